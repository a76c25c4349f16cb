/*
 * Keeps the signed-in user's profile in memory as one UserInfo and stores it as a single JSON
 * string under one preference key. The eager singleton reads that string when the class is
 * initialized. Every setter changes a field and rewrites the whole JSON. Most getters reload from
 * preferences when their field is empty, then return the value with null turned into an empty
 * string. logout clears the login fields and stores the cleared state.
 */
package cn.ralvefen.zhihuijianshenfang.utils;

import android.support.annotation.NonNull;

import cn.ralvefen.commonlibrary.utils.PrefUtil;
import cn.ralvefen.zhihuijianshenfang.main.bean.LoginBean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

/**
 * 用户信息帮助类
 */
public class UserHelper {

    private static final String USER_INFO = "user_info";

    /**
     * Created at class initialization, so the stored profile is read the first time UserHelper is
     * used.
     */
    private static UserHelper instance = new UserHelper();

    private UserInfo mUserInfo;

    /**
     * serializeNulls writes null fields into the JSON, so a field cleared by reset is reloaded as
     * null.
     */
    private final Gson mGson = new GsonBuilder()
            .serializeNulls()
            .create();

    /**
     * Gson returns null for the empty default string, so with nothing stored the in-memory profile
     * starts from UserInfo's defaults.
     */
    private UserHelper() {
        loadUserInfoFromFile();
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
    }

    public static UserHelper get() {
        return instance;
    }

    /**
     * Merges the login response into the current profile, then stores it. Fields the response does
     * not carry, such as token or location, keep their values.
     */
    public void saveUserInfo(LoginBean bean) {
        mUserInfo.updateFrom(bean);
        saveUserInfoToFile();
    }

    private void saveUserInfoToFile() {
        // apply writes asynchronously, and the full object replaces the previous JSON each time.
        PrefUtil.getDefault().putString(USER_INFO, mGson.toJson(mUserInfo)).apply();
    }

    /**
     * On success the loaded object replaces mUserInfo entirely. Malformed JSON or a null result
     * leaves the current profile in place.
     */
    private void loadUserInfoFromFile() {
        try {
            String json = PrefUtil.getDefault().getString(USER_INFO, "");
            UserInfo info = mGson.fromJson(json, UserInfo.class);
            // 防止报错
            if (info != null) {
                mUserInfo = info;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * reset leaves phone, birth, bonusPoints and level as they are, so those survive logout.
     */
    public void logout() {
        mUserInfo.reset();
        saveUserInfoToFile();
    }

    /**
     * String fields use this overload, where a null field triggers a reload from preferences.
     * Callers read mUserInfo again afterwards, so they see the reloaded object.
     */
    private void checkEmptyAndLoad(Object o) {
        if (o == null) {
            loadUserInfoFromFile();
        }
    }

    /**
     * Zero counts as empty for int fields, so a faceStatus of 0 causes a reload on every call.
     */
    private void checkEmptyAndLoad(int i) {
        if (i == 0) {
            loadUserInfoFromFile();
        }
    }


    /**
     * Float counterpart, where 0 or -0 counts as empty.
     */
    private void checkEmptyAndLoad(float f) {
        if (f == 0) {
            loadUserInfoFromFile();
        }
    }

    /**
     * Example: if id is null both in memory and in the stored JSON, the reload still gives null
     * and the getter returns an empty string.
     */
    public String getId() {
        checkEmptyAndLoad(mUserInfo.id);

        return returnNotNull(mUserInfo.id);
    }

    public String getToken() {
        checkEmptyAndLoad(mUserInfo.token);

        return returnNotNull(mUserInfo.token);
    }

    public String getNickname() {
        checkEmptyAndLoad(mUserInfo.nickname);

        return returnNotNull(mUserInfo.nickname);
    }

    public String getUserCover() {
        checkEmptyAndLoad(mUserInfo.userCover);

        return returnNotNull(mUserInfo.userCover);
    }

    public String getSex() {
        checkEmptyAndLoad(mUserInfo.sex);

        return returnNotNull(mUserInfo.sex);
    }

    public String getLevel() {
        checkEmptyAndLoad(mUserInfo.level);

        return returnNotNull(mUserInfo.level);
    }

    public String getBonusPoints() {
        checkEmptyAndLoad(mUserInfo.bonusPoints);

        return returnNotNull(mUserInfo.bonusPoints);
    }

    public String getRongCloudId() {
        checkEmptyAndLoad(mUserInfo.rongCloudId);

        return returnNotNull(mUserInfo.rongCloudId);
    }

    public String getRongCloudToken() {
        checkEmptyAndLoad(mUserInfo.rongCloudToken);

        return returnNotNull(mUserInfo.rongCloudToken);
    }

    public String getHeight() {
        checkEmptyAndLoad(mUserInfo.height);

        return returnNotNull(mUserInfo.height);
    }

    public String getWeight() {
        checkEmptyAndLoad(mUserInfo.weight);

        return returnNotNull(mUserInfo.weight);
    }

    public String getBirth() {
        checkEmptyAndLoad(mUserInfo.birth);

        return returnNotNull(mUserInfo.birth);
    }

    public void savePhone(String phone) {
        mUserInfo.phone = phone;

        saveUserInfoToFile();
    }

    public String getPhone() {
        checkEmptyAndLoad(mUserInfo.phone);

        return returnNotNull(mUserInfo.phone);
    }

    public String getLng() {
        checkEmptyAndLoad(mUserInfo.lng);

        return returnNotNull(mUserInfo.lng);
    }

    public void saveLng(String lng) {
        mUserInfo.lng = lng;
        saveUserInfoToFile();
    }

    public String getLat() {
        checkEmptyAndLoad(mUserInfo.lat);

        return returnNotNull(mUserInfo.lat);
    }

    public void saveLat(String lat) {
        mUserInfo.lat = lat;
        saveUserInfoToFile();
    }

    public String getWristId() {
        checkEmptyAndLoad(mUserInfo.wristId);

        return returnNotNull(mUserInfo.wristId);
    }

    public void saveWristId(String wristId) {
        mUserInfo.wristId = wristId;

        saveUserInfoToFile();
    }

    public String getCurrentProvince() {
        checkEmptyAndLoad(mUserInfo.currentCity);

        return returnNotNull(mUserInfo.currentProvince);
    }

    public void saveCurrentProvince(String currentProvince) {
        mUserInfo.currentProvince = currentProvince;
        saveUserInfoToFile();
    }

    public String getCurrentCity() {
        checkEmptyAndLoad(mUserInfo.currentCity);

        return returnNotNull(mUserInfo.currentCity);
    }

    public void saveCurrentCity(String currentCity) {
        mUserInfo.currentCity = currentCity;
        saveUserInfoToFile();
    }

    public void saveFaceStatus(int faceStatus) {
        mUserInfo.faceStatus = faceStatus;
        saveUserInfoToFile();
    }

    /**
     * faceStatus is copied from the login response and set to 0 by reset.
     */
    public int getFaceStatus() {
        checkEmptyAndLoad(mUserInfo.faceStatus);

        return mUserInfo.faceStatus;
    }

    /**
     * Sets the four profile fields together and stores the profile once.
     */
    public void perfectInformation(String height, String weight,String sex, String birth) {
        mUserInfo.height = height;
        mUserInfo.weight = weight;
        mUserInfo.sex = sex;
        mUserInfo.birth = birth;
        saveUserInfoToFile();
    }

    /**
     * These wrappers store single values under their own keys, separate from the JSON kept under
     * USER_INFO.
     */
    private void saveInt(String key, int value) {
        PrefUtil.getDefault().saveInt(key, value);
    }

    private int getInt(String key, int defValue) {
        return PrefUtil.getDefault().getInt(key, defValue);
    }

    private void saveLong(String key, long value) {
        PrefUtil.getDefault().saveLong(key, value);
    }

    private long getLong(String key, long defValue) {
        return PrefUtil.getDefault().getLong(key, defValue);
    }

    private void saveFloat(String key, float value) {
        PrefUtil.getDefault().saveFloat(key, value);
    }

    private float getFloat(String key, float defValue) {
        return PrefUtil.getDefault().getFloat(key, defValue);
    }

    private void saveString(String key, String value) {
        PrefUtil.getDefault().saveString(key, value);
    }

    private String getString(String key, String defValue) {
        return PrefUtil.getDefault().getString(key, defValue);
    }

    private void saveBoolean(String key, boolean value) {
        PrefUtil.getDefault().saveBoolean(key, value);
    }

    private boolean getBoolean(String key, boolean defValue) {
        return PrefUtil.getDefault().getBoolean(key, defValue);
    }

    /**
     * Maps null to an empty string so the String getters never return null.
     */
    @NonNull
    private static String returnNotNull(String nullable) {
        return nullable == null ? "" : nullable;
    }


    /**
     * Plain field holder serialized by Gson. The private auditStatus and openId are written and
     * read like the public fields, since Gson works on fields regardless of access.
     */
    public static class UserInfo {

        public String id;
        public String token;
        public String phone;
        public String nickname;
        public String userCover;
        public String sex;
        /**
         * These starting values apply to a new profile. updateFrom and reset never touch
         * bonusPoints or level.
         */
        public String bonusPoints = "5000";
        public String level = "1";
        public String rongCloudId;
        public String rongCloudToken;
        private String auditStatus;
        private String openId;
        public String birth;

        public String height;
        public String weight;

        public String lat;
        public String lng;
        public String wristId;
        public String currentCity;
        public String currentProvince;

        public int faceStatus;

        /**
         * Defaults for a profile that was never saved. Gson also runs this no-argument constructor
         * before filling fields, so keys missing from the JSON keep these values.
         */
        public UserInfo() {
            nickname = "I AM YOU";
            sex = "1";
            userCover = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1531108987387&di=9ca40c643747c59488ed173d5b221a4a&imgtype=0&src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F01bcc755bc2dcd6ac7253f3682e341.jpg%402o.jpg";
        }

        /**
         * bean.data must be non-null. A null userInfo leaves every field unchanged, and userId and
         * sex are stored through String.valueOf.
         */
        public void updateFrom(LoginBean bean) {
            LoginBean.DataBean.UserInfoBean userInfo = bean.data.userInfo;
            if (userInfo != null) {
                this.id = String.valueOf(userInfo.userId);
                this.phone = userInfo.phone;
                this.nickname = userInfo.nickname;
                this.userCover = userInfo.headImgUrl;
                this.sex = String.valueOf(userInfo.sex);
                this.rongCloudId = userInfo.rongCloudId;
                this.rongCloudToken = userInfo.rongCloudToken;
                this.auditStatus = userInfo.auditStatus;
                this.openId = userInfo.openId;
                this.wristId = userInfo.wristId;
                this.weight = userInfo.weight;
                this.height = userInfo.height;
                this.faceStatus = userInfo.faceStatus;
            }
        }

        /**
         * Clears the login and location fields and sets faceStatus to 0.
         */
        public void reset() {
            token = null;
            id = null;
            nickname = null;
            userCover = null;
            sex = null;
            rongCloudId = null;
            rongCloudToken = null;

            auditStatus = null;
            openId = null;

            lat = null;
            lng = null;
            wristId = null;
            currentCity = null;
            currentProvince = null;

            weight = null;
            height = null;
            faceStatus = 0;
        }

    }

}
