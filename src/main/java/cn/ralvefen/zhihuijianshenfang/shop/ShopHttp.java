/*
 * Turns the shop screens' requests into POST calls made through one shared OkGoWrapper. Each
 * method puts its arguments into HttpParams under the server's field names and posts them to a
 * fixed endpoint with null as the second argument. It passes the response class and the caller's
 * callback to the wrapper, which returns a typed bean. The single instance is created by a holder
 * class the first time get() is called.
 */
package cn.ralvefen.zhihuijianshenfang.shop;

import cn.ralvefen.commonlibrary.okgo.OkGoWrapper;
import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.zhihuijianshenfang.base.BaseBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.AllCoachBean;
import cn.ralvefen.zhihuijianshenfang.shop.bean.CreateOrderBean;
import cn.ralvefen.zhihuijianshenfang.shop.bean.RecommendedStoresBean;
import cn.ralvefen.zhihuijianshenfang.shop.bean.ShopCoachBean;
import cn.ralvefen.zhihuijianshenfang.shop.bean.StoreTeamClassListBean;
import cn.ralvefen.zhihuijianshenfang.shop.bean.TeamClassBean;
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;

import com.lzy.okgo.model.HttpParams;

public class ShopHttp {
    /**
     * Taken once from OkGoWrapper.instance() when the singleton is built, and shared by every
     * request.
     */
    private final OkGoWrapper mOkGoWrapper;

    private ShopHttp() {
        mOkGoWrapper = OkGoWrapper.instance();
    }

    public static ShopHttp get() {
        return InstanceHolder.sInstance;
    }

    /**
     * Class initialisation runs once, so every get() returns the same instance without explicit
     * locking.
     */
    private static class InstanceHolder {
        public static final ShopHttp sInstance = new ShopHttp();
    }

    private String getToken() {
        // Reads the current user's token from UserHelper each time it is called.
        return UserHelper.get().getToken();
    }

    // 精品数  推荐门店列表 获取推广门店(userLng 和 userLat 是经度和纬度)
    public void recommendedStores(String userLng, String userLat, Bean01Callback<RecommendedStoresBean> callback) {
        // The coordinates are sent as the strings the caller passes, without parsing.
        HttpParams params = new HttpParams();
        params.put("userLng", userLng);
        params.put("userLat", userLat);
        mOkGoWrapper.post("http://www.fitness-backend.example/api/store/recommendedStores", null, params,RecommendedStoresBean.class,callback);
    }

    //精品课 推荐精品教练 /api/coach/recommendCoach
    public void recommendCoach(int storeId, Bean01Callback<ShopCoachBean> callback) {
        HttpParams params = new HttpParams();
        params.put("storeId", storeId);
        mOkGoWrapper.post("http://www.fitness-backend.example/api/coach/recommendCoach", null, params, ShopCoachBean.class,callback);
    }

    //精品课 所有精品教练
    public void allCoach(int storeId, int page, int pageSize, Bean01Callback<AllCoachBean> callback) {
        HttpParams params = new HttpParams();
        // The page size goes out under the key "limit"; for example allCoach(5, 2, 10, cb) sends
        // page=2, limit=10 and storeId=5.
        params.put("page", page);
        params.put("limit", pageSize);
        params.put("storeId", storeId);
        mOkGoWrapper.post("http://www.fitness-backend.example/api/coach/list", null, params, AllCoachBean.class,callback);
    }

    //精品课 门店团体课列表 /api/teamClass/storeTeamClassList
    public void storeTeamClassList(int storeId, int page, int limit, Bean01Callback<StoreTeamClassListBean>  callback) {
        HttpParams params = new HttpParams();
        params.put("storeId", storeId);
        params.put("page", page);
        params.put("limit", limit);
        mOkGoWrapper.post("http://www.fitness-backend.example/api/teamClass/storeTeamClassList", null, params, StoreTeamClassListBean.class,callback);
    }

    //精品课 获取课程信息 /api/teamClass/info
    public void teamClass(int teamClassId, Bean01Callback<TeamClassBean> callback) {
        HttpParams params = new HttpParams();
        // The class id is sent under the plain key "id".
        params.put("id", teamClassId);
        mOkGoWrapper.post("http://www.fitness-backend.example/api/teamClass/info", null, params, TeamClassBean.class,callback);
    }

    //精品课 创建精品课订单 /api/teamClassOrder/createOrder
    public void createOrder(int teamClassId, String paySum, String coachName, String classTime, String classRoom,
                            String classAddress, Bean01Callback<CreateOrderBean> callback) {
        // Price, coach, time, room and address are sent as plain strings, exactly as given,
        // alongside the class id.
        HttpParams params = new HttpParams();
        params.put("teamClassId", teamClassId);
        params.put("paySum", paySum);
        params.put("coachName", coachName);
        params.put("classTime", classTime);
        params.put("classRoom", classRoom);
        params.put("classAddress", classAddress);
        mOkGoWrapper.post("http://www.fitness-backend.example/api/teamClassOrder/createOrder", null, params, CreateOrderBean.class,callback);
    }

    //精品课 记录免费预约的精品课 /api/teamClassOrder/freeTeamClassOrder
    public void freeTeamClassOrder(int teamClassId, String classTime, String classRoom,
                                   String classAddress, Bean01Callback<BaseBean> callback) {
        // Unlike createOrder, no price or coach name is sent, and the reply is parsed only as a
        // BaseBean.
        HttpParams params = new HttpParams();
        params.put("teamClassId", teamClassId);
        params.put("classTime", classTime);
        params.put("classRoom", classRoom);
        params.put("classAddress", classAddress);
        mOkGoWrapper.post("http://www.fitness-backend.example/api/teamClassOrder/freeTeamClassOrder", null, params, BaseBean.class,callback);
    }

}
