/*
 * Wraps the gym server's sport and body endpoints as POST calls: each method copies its arguments
 * into an HttpParams form under the server's key names, then passes the URL, that form, the
 * expected response bean class and the caller's callback to one shared OkGoWrapper. Methods return
 * void, so results reach the caller only through the callback. The single instance is created
 * lazily by a holder class and reached via get().
 */
package cn.ralvefen.zhihuijianshenfang.sports;

import cn.ralvefen.commonlibrary.okgo.OkGoWrapper;
import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.zhihuijianshenfang.base.BaseBean;
import cn.ralvefen.zhihuijianshenfang.sports.bean.BodyBean;
import cn.ralvefen.zhihuijianshenfang.sports.bean.DataStatisticsBean;
import cn.ralvefen.zhihuijianshenfang.sports.bean.DimensionalityBean;
import cn.ralvefen.zhihuijianshenfang.sports.bean.PostureAssessmentBean;
import cn.ralvefen.zhihuijianshenfang.sports.bean.SportRecordBean;
import cn.ralvefen.zhihuijianshenfang.sports.bean.SportsBean;
import cn.ralvefen.zhihuijianshenfang.sports.bean.SportsTypeBean;
import cn.ralvefen.zhihuijianshenfang.sports.bean.TendencyBean;
import cn.ralvefen.zhihuijianshenfang.sports.bean.shareTypeBean;
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;

import com.lzy.okgo.model.HttpParams;

public class SportsHttp {
    /**
     * Fetched once in the private constructor and reused by every request method below.
     */
    private final OkGoWrapper mOkGoWrapper;

    private SportsHttp() {
        mOkGoWrapper = OkGoWrapper.instance();
    }

    /**
     * The JVM initializes this nested class, and so builds the one SportsHttp, only on the first
     * call to get(). Class-initialization locking makes that creation thread-safe without
     * synchronized.
     */
    private static class InstanceHolder {
        public static final SportsHttp sInstance = new SportsHttp();
    }

    public static SportsHttp get() {
        return InstanceHolder.sInstance;
    }

    /**
     * Reads the token from UserHelper on every call instead of caching it in a field.
     */
    private String getToken() {
        return UserHelper.get().getToken();
    }

    /**
     * 运动记录
     */
    public void sportRecord(Bean01Callback<SportsBean> callback) {
        // Passes null for the params rather than an empty HttpParams, unlike getbodyInfo and the
        // other no-argument calls.
        mOkGoWrapper.post("https://www.gymserver.example/api/sport/sportRecord", null, null, SportsBean.class, callback);
    }

    /**
     * 运动方式
     */
    public void sportTypeList(int sportState, Bean01Callback<SportsTypeBean> callback) {
        HttpParams params = new HttpParams();
        // The sportState argument is sent under the key "sportType", not under its own name.
        params.put("sportType",sportState);
        mOkGoWrapper.post("https://www.gymserver.example/api/sport/sportTypeList", null, params, SportsTypeBean.class, callback);
    }

    /**
     * 获取运动数据
     */
    public void sportDataCount(int type,int count, Bean01Callback<DataStatisticsBean> callback) {
        HttpParams params = new HttpParams();
        params.put("sportType",type);
        // The count argument is sent as "countType", next to the type sent as "sportType".
        params.put("countType",count);
        mOkGoWrapper.post("https://www.gymserver.example/api/sport/sportDataCount", null, params, DataStatisticsBean.class, callback);
    }

    /**
     * 运动记录
     */
    public void userSportRecord(int page,String time, Bean01Callback<SportRecordBean> callback) {
        HttpParams params = new HttpParams();
        params.put("time", time);
        params.put("page",page);
        // The page size is fixed at 20. The page value is forwarded unchanged, so the caller
        // decides where numbering starts and when to advance.
        params.put("limit",20);
        mOkGoWrapper.post("https://www.gymserver.example/api/userInfo/userSportRecord", null, params, SportRecordBean.class, callback);
    }

    /**
     * 运动分享
     */
    public void share(int type, Bean01Callback<shareTypeBean> callback) {
        HttpParams params = new HttpParams();
        // The int type is sent as "shareType" and decoded into shareTypeBean.
        params.put("shareType", type);
        mOkGoWrapper.post("https://www.gymserver.example/api/store/share", null, params, shareTypeBean.class, callback);
    }

    /**
     * 身材管理
     */
    public void getbodyInfo(Bean01Callback<BodyBean> callback) {
        // No fields are added, so this sends an empty form.
        HttpParams params = new HttpParams();
        mOkGoWrapper.post("https://www.gymserver.example/api/userInfo/bodyInfo", null,params, BodyBean.class, callback);
    }

    /**
     *维度记录
     */
    public void getBodyDimension(Bean01Callback<DimensionalityBean> callback) {
        HttpParams params = new HttpParams();
        mOkGoWrapper.post("https://www.gymserver.example/api/userInfo/bodyDimension", null,params, DimensionalityBean.class, callback);
    }

    /**
     *趋势
     */
    public void getTrendComparison(String startTime,String endtTime,Bean01Callback<TendencyBean> callback) {
        HttpParams params = new HttpParams();
        params.put("startTime",startTime);
        // The endtTime argument is sent as "endTime". Both times pass through as strings with no
        // format check here.
        params.put("endTime",endtTime);
        mOkGoWrapper.post("https://www.gymserver.example/api/userInfo/trendComparison", null,params, TendencyBean.class, callback);
    }

    /**
     *体态评估
     */
    public void getBodyStatus(Bean01Callback<PostureAssessmentBean> callback) {
        HttpParams params = new HttpParams();
        mOkGoWrapper.post("https://www.gymserver.example/api/userInfo/bodyStatus", null,params, PostureAssessmentBean.class, callback);
    }


    /**
     *保存运动数据
     */
    public void saveSportData(int sportType,String sportStep,String distance,String sportTime,String energy, Bean01Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        // Only sportType is an int. Steps, distance, time and energy are strings sent exactly as
        // given, so any unit or number formatting is the caller's job.
        params.put("sportType",sportType);
        params.put("sportStep",sportStep);
        params.put("distance",distance);
        params.put("sportTime",sportTime);
        params.put("energy",energy);
        mOkGoWrapper.post("https://www.gymserver.example/api/sport/saveSportData", null,params, BaseBean.class, callback);
    }


}
