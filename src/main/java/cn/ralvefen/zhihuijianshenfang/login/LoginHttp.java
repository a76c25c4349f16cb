/*
 * Wraps the account endpoints used by the login screens: each public method packs its arguments
 * into an OkGo HttpParams under the field names the server expects, posts them through the shared
 * OkGoWrapper and hands the parsed bean to the caller's Bean01Callback. One instance is shared
 * through get() and is created lazily by a nested holder class. The login calls also attach the
 * device token from App. rxPhoneRegist is the one call that returns an RxJava Observable instead
 * of taking a callback, so scheduling and subscription are left to the caller, as testRxRequst
 * shows.
 */
package cn.ralvefen.zhihuijianshenfang.login;

import cn.ralvefen.commonlibrary.okgo.OkGoWrapper;
import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.commonlibrary.okgo.rx.OkObserver;
import cn.ralvefen.commonlibrary.ui.base.BaseCommonActivity;
import cn.ralvefen.zhihuijianshenfang.App;
import cn.ralvefen.zhihuijianshenfang.login.bean.AliPrivateKeyBean;
import cn.ralvefen.zhihuijianshenfang.login.bean.HobbyBean;
import cn.ralvefen.zhihuijianshenfang.login.bean.SimpleBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.LoginBean;
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;

import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginHttp {

    /**
     * Touching InstanceHolder here makes the JVM run its static initializer once, on the first
     * call, so every later call returns the same object without any locking.
     */
    public static LoginHttp get() {
        return InstanceHolder.sInstance;
    }

    /**
     * Taken from OkGoWrapper.instance() when the singleton is built; every request below goes
     * through this one wrapper.
     */
    private final OkGoWrapper mOkGoWrapper = OkGoWrapper.instance();

    /**
     * Private so that the holder's static field is the only place an instance is made.
     */
    private LoginHttp() {
    }

    /**
     * Reads the token from UserHelper each time instead of storing it, so it reflects the user
     * saved at the moment of the call.
     */
    private String getToken() {
        return UserHelper.get().getToken();
    }

    /**
     * Sends to the same register path as regist(), but names the fields user_login and user_pass
     * instead of phone and password, and returns an Observable instead of taking a callback.
     */
    public Observable<LoginBean> rxPhoneRegist(String account, String pwd, String verificationCode){
        HttpParams params = new HttpParams();
        // The empty boolean array passes no replace flag, so HttpParams applies its default for
        // the key; every put in this class does the same.
        params.put("user_login", account, new boolean[0]);
        params.put("user_pass", pwd, new boolean[0]);
        params.put("code", verificationCode, new boolean[0]);
        // The first argument is the full registration address, like the other requests.
        return mOkGoWrapper.rxPostBean01("https://www.fitness.example/api/userInfo/register", params, LoginBean.class);
    }

    /**
     * Shows how to consume rxPhoneRegist: the dialog is shown first, the request runs on the IO
     * scheduler, and results are observed on the main thread, where the dialog has to be
     * dismissed.
     */
    private void testRxRequst(BaseCommonActivity activity) {
        activity.showWaitingDialog("正在请求", false);
        rxPhoneRegist("账号1", "账号密码", "验证码")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OkObserver<Object>() {
                    @Override
                    public void onSuccess(Object bean) {
                        activity.dismissWaitingDialog();
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        // Dismissing on failure as well keeps the dialog from staying up when the
                        // request errors.
                        activity.dismissWaitingDialog();
                    }
                });

    }

    /**
     * 注册
     *
     * @param phone    电话
     * @param password 密码
     * @param code     验证码
     * @param callback 回调
     */
    public void regist(String phone, String password, String code, Bean01Callback<SimpleBean> callback) {
        // Sends phone, password and code; the reply is parsed as SimpleBean rather than the
        // LoginBean that rxPhoneRegist expects.
        HttpParams params = new HttpParams();
        params.put("phone", phone, new boolean[0]);
        params.put("password", password, new boolean[0]);
        params.put("code", code, new boolean[0]);
        // Each call sends its own full address and null as the second argument.
        mOkGoWrapper.post("https://www.fitness.example/api/userInfo/register", null, params, SimpleBean.class, callback);
    }

    /**
     * 获取验证码
     *
     * @param phone    电话
     * @param callback 回调
     */
    public void getCode(String phone, Bean01Callback<SimpleBean> callback) {
        HttpParams params = new HttpParams();
        params.put("phone", phone, new boolean[0]);
        mOkGoWrapper.post("https://www.fitness.example/api/userInfo/sendCode", null, params, SimpleBean.class, callback);
    }

    /**
     * 登录
     *
     * @param phone    电话
     * @param password 密码
     * @param callback 回调
     */
    public void login(String phone, String password, Bean01Callback<LoginBean> callback) {
        HttpParams params = new HttpParams();
        params.put("phone", phone, new boolean[0]);
        params.put("password", password, new boolean[0]);
        // login, wxLogin and zfbLogin all attach App.getDeviceToken(), unlike the registration and
        // password calls.
        params.put("deviceToken", App.getDeviceToken(), new boolean[0]);
        mOkGoWrapper.post("https://www.fitness.example/api/userInfo/login", null, params, LoginBean.class, callback);
    }

    /**
     * 微信登录
     *
     * @param openId   微信openId
     * @param nickName 昵称
     * @param portrait 头像
     * @param sex      性别
     * @param callback 回调
     */
    public void wxLogin(String openId, String nickName, String portrait, String sex, Bean01Callback<LoginBean> callback) {
        HttpParams params = new HttpParams();
        params.put("openId", openId, new boolean[0]);
        params.put("nickname", nickName, new boolean[0]);
        params.put("headImgUrl", portrait, new boolean[0]);
        params.put("deviceToken", App.getDeviceToken(), new boolean[0]);
        params.put("sex", sex, new boolean[0]);
        mOkGoWrapper.post("https://www.fitness.example/api/userInfo/wxLogin", null, params, LoginBean.class, callback);
    }

    /**
     * 支付宝登录
     *
     * @param authCode 支付宝authCode
     * @param alipayId 支付宝id
     * @param callback 回调
     */
    public void zfbLogin(String authCode,  String alipayId, Bean01Callback<LoginBean> callback) {
        HttpParams params = new HttpParams();
        params.put("authCode", authCode, new boolean[0]);
        params.put("zfbUserId", alipayId, new boolean[0]);
        params.put("deviceToken", App.getDeviceToken(), new boolean[0]);
        mOkGoWrapper.post("https://www.fitness.example/api/userInfo/zfbLogin", null, params, LoginBean.class, callback);

    }

    /**
     * 完善用户信息
     *
     * @param portrait  头像
     * @param height    身高
     * @param interests 兴趣
     * @param signature 个性签名
     * @param weight    体重
     * @param nickName  昵称
     * @param gender    性别
     * @param birthday  生日
     * @param phone     电话
     * @param code      验证码
     * @param callback  回调
     */
    public void updateUserInfo(String portrait, String height, String interests, String signature, String weight, String nickName, String gender, String birthday, String phone, String code, Bean01Callback<SimpleBean> callback) {
        // BindingPhoneActivity calls this with every argument null except phone and code, using it
        // to bind a phone number.
        HttpParams params = new HttpParams();
        params.put("headImgUrl", portrait, new boolean[0]);
        params.put("height", height, new boolean[0]);
        params.put("interest", interests, new boolean[0]);
        params.put("userSign", signature, new boolean[0]);
        params.put("weight", weight, new boolean[0]);
        params.put("nickname", nickName, new boolean[0]);
        params.put("sex", gender, new boolean[0]);
        params.put("birthday", birthday, new boolean[0]);
        params.put("phone", phone, new boolean[0]);
        params.put("code", code, new boolean[0]);
        mOkGoWrapper.post("https://www.fitness.example/api/userInfo/updateUserInfo", null, params, SimpleBean.class, callback);
    }

    /**
     * 查询兴趣
     *
     * @param callback 回调
     */
    public void queryHobbies(Bean01Callback<HobbyBean> callback) {
        // No fields are added; the empty params object is still passed with the post, as in
        // getPrivateKeyAndPid.
        HttpParams params = new HttpParams();
        mOkGoWrapper.post("https://www.fitness.example/api/user/queryHobbies", null, params, HobbyBean.class, callback);
    }

    /**
     * 忘记密码
     *
     * @param phone    电话
     * @param code     验证码
     * @param password 密码
     * @param callback 回调
     */
    public void forgetPassword(String phone, String code, String password, Bean01Callback<SimpleBean> callback) {
        HttpParams params = new HttpParams();
        params.put("phone", phone, new boolean[0]);
        params.put("code", code, new boolean[0]);
        params.put("password", password, new boolean[0]);
        mOkGoWrapper.post("https://www.fitness.example/api/userInfo/forgetPassword", null, params, SimpleBean.class, callback);
    }

    /**
     * 修改登录密码
     *
     * @param password    旧密码
     * @param newPassword 新密码
     * @param rePassword  重复密码
     * @param callback    回调
     */
    public void updatePwd(String password, String newPassword, String rePassword, Bean01Callback<SimpleBean> callback) {
        // newPassword and rePassword are sent as given; nothing here compares them before the
        // request.
        HttpParams params = new HttpParams();
        params.put("password", password, new boolean[0]);
        params.put("newPassword", newPassword, new boolean[0]);
        params.put("rePassword", rePassword, new boolean[0]);
        mOkGoWrapper.post("https://www.fitness.example/api/userInfo/updatePwd", null, params, SimpleBean.class, callback);
    }

    /**
     * 获取支付宝的密钥和pid
     *
     * @param callback 回调
     */
    public void getPrivateKeyAndPid(Bean01Callback<AliPrivateKeyBean> callback) {
        HttpParams params = new HttpParams();
        mOkGoWrapper.post("https://www.fitness.example/api/userInfo/getPrivateKeyAndPid", null, params, AliPrivateKeyBean.class, callback);
    }

    private static class InstanceHolder {
        public static final LoginHttp sInstance = new LoginHttp();
    }
}
