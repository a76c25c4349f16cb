/*
 * Sends the app's POST requests to the fitness backend and routes each typed response back to the
 * caller. Every public method puts its arguments into an OkGo HttpParams map under the server's
 * key names. It then hands the endpoint, those params, a response bean class and the caller's
 * callback to one shared OkGoWrapper. Methods return nothing, so results arrive only through the
 * callback, and no per-call state is kept between requests. A few methods leave a key out when an
 * argument holds an "unset" value such as -1, 0 or an empty string. Several endpoints are reached
 * by more than one method that differ only in the keys sent or in the bean used to parse the
 * reply.
 */
package cn.ralvefen.zhihuijianshenfang.main;

import android.text.TextUtils;

import cn.ralvefen.commonlibrary.okgo.OkGoWrapper;
import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.zhihuijianshenfang.base.BaseBean;
import cn.ralvefen.zhihuijianshenfang.login.bean.SimpleBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.ActionDetailBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.AdDetailsBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.AddCoachClassBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.AllShopBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.ApparatusAndActionBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.ApparatusGuideDetailBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.AppraiseBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.BannerBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.CardBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.CardDetailBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.CheckCoachStatusBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.ClassBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.ClassDetailBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.ClassNoTimeBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.ClassPlaceBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.CoachALiPayInfoBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.CoachBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.CoachDetailBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.CoachInfoBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.CoachMyClass;
import cn.ralvefen.zhihuijianshenfang.main.bean.CoachOrderBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.CoachOrderDetailBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.CoachStoreBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.CoachTimeBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.CoachWalletDetailBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.CoachWithdrawRecordBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.CouponBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.CustomAdvBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.GoodsCommentBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.GoodsDetailBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.NotAddCoachListBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.OrderBeforePayBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.OrderBeforePayBean2;
import cn.ralvefen.zhihuijianshenfang.main.bean.Pingjiabean;
import cn.ralvefen.zhihuijianshenfang.main.bean.PlaceBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.SLiveBannerBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.SLiveBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.SLiveDetailBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.ShopActivityBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.ShopChildGoodsBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.ShopChildTypeBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.ShopDetailBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.ShopTypeBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.ShoppingCartBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.StoreBean;
import cn.ralvefen.zhihuijianshenfang.main.bean.gymSecondListBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.AddressListBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyCouponBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.QueryProtocolBean;
import cn.ralvefen.zhihuijianshenfang.shop.bean.CreateOrderBean;
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;
import cn.ralvefen.zhihuijianshenfang.wxapi.WxPaybean;
import cn.ralvefen.zhihuijianshenfang.wxapi.ZfbPaybean;

import com.lzy.okgo.model.HttpParams;

public class MainHttp {

    /**
     * Set once in the constructor and never reassigned. Every request in this class goes through
     * this wrapper, so changing how requests are sent means changing the wrapper rather than each
     * method.
     */
    private final OkGoWrapper mOkGoWrapper;

    /**
     * The constructor is private, so the only instance is the one built by InstanceHolder.
     */
    private MainHttp() {
        mOkGoWrapper = OkGoWrapper.instance();
    }

    /**
     * Returns the single shared instance. The holder class is initialised by the JVM on the first
     * call here, and class initialisation runs once even when several threads call at the same
     * time.
     */
    public static MainHttp get() {
        return InstanceHolder.sInstance;
    }

    /**
     * Takes no filters, so null is passed where other methods pass their HttpParams.
     */
    public void getCardList(Bean01Callback<CardBean> callback) {
        mOkGoWrapper.post("http://www.fitness-api.example/api/fitCard/list", null, null, CardBean.class, callback);
    }

    /**
     * The card id goes out under the generic key "id", not "fitCardId"; the card-order methods
     * below use "fitCardId".
     */
    public void getCardDetail(int fitCardtId, Bean01Callback<CardDetailBean> callback) {
        HttpParams params = new HttpParams();
        params.put("id", fitCardtId);
        mOkGoWrapper.post("http://www.fitness-api.example/api/fitCard/info", null, params, CardDetailBean.class, callback);
    }

    /**
     * The advType value picks which advertising list the server returns. Only the number is sent,
     * so callers must pass a value the server accepts.
     */
    public void getShopBanner(int advType, Bean01Callback<BannerBean> callback) {
        HttpParams params = new HttpParams();
        params.put("advType", advType);
        mOkGoWrapper.post("http://www.fitness-api.example/api/advertising/advertisingList", null, params, BannerBean.class, callback);
    }

    public void getShopType(Bean01Callback<ShopTypeBean> callback) {
        mOkGoWrapper.post("http://www.fitness-api.example/api/goods/goodsCateList", null, null, ShopTypeBean.class, callback);
    }

    /**
     * Hits the same goods endpoint as getShopChildGoods but sends only paging. There is no
     * goodsCategoryId or id, so the server applies no category filter from this side.
     */
    public void getNewGoods(int pagex, int limit, Bean01Callback<ShopChildGoodsBean> callback) {
        HttpParams params = new HttpParams();
        params.put("page", pagex);
        params.put("limit", limit);
        mOkGoWrapper.post("http://www.fitness-api.example/api/goods/goodsCateDetail", null, params, ShopChildGoodsBean.class, callback);
    }

    public void getShopChildType(int goodsCategoryId, Bean01Callback<ShopChildTypeBean> callback) {
        HttpParams params = new HttpParams();
        params.put("goodsCategoryId", goodsCategoryId);
        mOkGoWrapper.post("http://www.fitness-api.example/api/goods/cateDetailName", null, params, ShopChildTypeBean.class, callback);
    }

    /**
     * isCateDateName uses -1 to mean "no sub-category". For example, (page 1, limit 10, category
     * 5, -1) sends page=1, limit=10 and goodsCategoryId=5. Passing 7 instead of -1 also adds id=7.
     * Any value other than -1, including 0, is sent.
     */
    public void getShopChildGoods(int page, int limit, int goodsCategoryId, int isCateDateName, Bean01Callback<ShopChildGoodsBean> callback) {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("limit", limit);
        params.put("goodsCategoryId", goodsCategoryId);
        // Compared against -1 exactly, so other negative numbers still go out as an "id" key.
        if (isCateDateName!=-1){
            params.put("id", isCateDateName);
        }
        mOkGoWrapper.post("http://www.fitness-api.example/api/goods/goodsCateDetail", null, params, ShopChildGoodsBean.class, callback);
    }

    /**
     * The goods id is taken as a String here, while addShoppingCart takes it as an int. Callers
     * holding one form must convert before calling.
     */
    public void getGoodsDetail(String goodsId, Bean01Callback<GoodsDetailBean> callback) {
        HttpParams params = new HttpParams();
        params.put("goodsId", goodsId);
        mOkGoWrapper.post("http://www.fitness-api.example/api/goods/goodsDetails", null, params, GoodsDetailBean.class, callback);
    }

    /**
     * Paged comment list for one goods item. page and limit are passed through unchanged, so their
     * base and bounds are whatever the server expects.
     */
    public void getGoodsComment(int page, int limit, String goodsId, Bean01Callback<GoodsCommentBean> callback) {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("limit", limit);
        params.put("goodsId", goodsId);
        mOkGoWrapper.post("http://www.fitness-api.example/api/goodsEvaluate/evaluateList", null, params, GoodsCommentBean.class, callback);
    }

    /**
     * All eight fields are always put, with no empty checks. goodsNum travels as a String and
     * price as a double, so the caller formats the quantity and the price is sent as a Java double
     * value.
     */
    public void addShoppingCart(int goodsId, String goodsNum, String goodsName, double price, String color, String goodsImgUrl, String size, String style, Bean01Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("goodsId", goodsId);
        params.put("goodsNum", goodsNum);
        params.put("goodsName", goodsName);
        params.put("price", price);
        params.put("color", color);
        params.put("goodsImgUrl", goodsImgUrl);
        params.put("size", size);
        params.put("style", style);
        mOkGoWrapper.post("http://www.fitness-api.example/api/shoppingCar/addShoppingCar", null, params, BaseBean.class, callback);
    }


    /**
     * The cart list is keyed only by the logged-in session the wrapper carries, since no user id
     * is passed here.
     */
    public void getShoppingCart(Bean01Callback<ShoppingCartBean> callback) {
        mOkGoWrapper.post("http://www.fitness-api.example/api/shoppingCar/shoppingCarList", null, null, ShoppingCartBean.class, callback);
    }

    /**
     * Shares ApparatusAndActionBean with getActionGuide, so both lists must keep the same response
     * shape for one bean to parse them.
     */
    public void getApparatusGuide(int page, int limit, Bean01Callback<ApparatusAndActionBean> callback) {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("limit", limit);
        mOkGoWrapper.post("http://www.fitness-api.example/api/gymEngine/list", null, params, ApparatusAndActionBean.class, callback);
    }

    /**
     * Second-level list under one first-level apparatus entry, selected by gtId. It parses into
     * the same gymSecondListBean that trainSecondList uses.
     */
    public void gymSecondList(int gtId, int page, int limit, Bean01Callback<gymSecondListBean> callback) {
        HttpParams params = new HttpParams();
        params.put("gtId", gtId);
        params.put("page", page);
        params.put("limit", limit);
        mOkGoWrapper.post("http://www.fitness-api.example/api/gymEngine/gymSecondList", null, params, gymSecondListBean.class, callback);
    }


    /**
     * Same bean and paging keys as gymSecondList, but a different endpoint, with the parent id
     * under "atId".
     */
    public void trainSecondList(int atId, int page, int limit, Bean01Callback<gymSecondListBean> callback) {
        HttpParams params = new HttpParams();
        params.put("atId", atId);
        params.put("page", page);
        params.put("limit", limit);
        mOkGoWrapper.post("http://www.fitness-api.example/api/activityTrain/trainSecondList", null, params, gymSecondListBean.class, callback);
    }

    /**
     * The engine id is sent under "id", matching the detail lookups for cards, actions and
     * information.
     */
    public void getApparatusGuideDetail(int engineId, Bean01Callback<ApparatusGuideDetailBean> callback) {
        HttpParams params = new HttpParams();
        params.put("id", engineId);
        mOkGoWrapper.post("http://www.fitness-api.example/api/gymEngine/info", null, params, ApparatusGuideDetailBean.class, callback);
    }

    public void getActionGuide(int page, int limit, Bean01Callback<ApparatusAndActionBean> callback) {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("limit", limit);
        mOkGoWrapper.post("http://www.fitness-api.example/api/activityTrain/list", null, params, ApparatusAndActionBean.class, callback);
    }

    /**
     * Action detail lookup by train id, sent under "id" like the other detail calls in this class.
     */
    public void getActionDetail(int trainId, Bean01Callback<ActionDetailBean> callback) {
        HttpParams params = new HttpParams();
        params.put("id", trainId);
        mOkGoWrapper.post("http://www.fitness-api.example/api/activityTrain/info", null, params, ActionDetailBean.class, callback);
    }

    /**
     * cityCode is sent as "province" and districtCode as "city", one level shifted from the
     * parameter names. Coordinates are Strings, so callers format them before the call.
     */
    public void getStoreList(String userLng, String userLat, int page, int limit, String cityCode, String districtCode, Bean01Callback<StoreBean> callback) {
        HttpParams params = new HttpParams();
        params.put("userLng", userLng);
        params.put("userLat", userLat);
        params.put("page", page);
        params.put("limit", limit);
        params.put("province", cityCode);
        params.put("city", districtCode);
        mOkGoWrapper.post("http://www.fitness-api.example/api/storeAddress/list", null, params, StoreBean.class, callback);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either value sends the request with an
     * empty params map and no status filter.
     */
    public void getCouponList(String couponStatus, Bean01Callback<CouponBean> callback) {
        HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(couponStatus)) {
            params.put("couponStatus", couponStatus);
        }
        mOkGoWrapper.post("http://www.fitness-api.example/api/coupon/couponList", null, params, CouponBean.class, callback);
    }

    /**
     * Uses the key "pagesize" rather than the "limit" used by the other paged calls, so the two
     * are not interchangeable.
     */
    public void queryMyCoupon(int page, int pagesize, Bean01Callback<MyCouponBean> callback) {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("pagesize", pagesize);
        mOkGoWrapper.post("http://www.fitness-api.example/api/wallet/queryMyCoupon", null, params, MyCouponBean.class, callback);
    }


    /**
     * No params; the customised advertising content depends only on the server side and the
     * session.
     */
    public void getCustomAdv(Bean01Callback<CustomAdvBean> callback) {
        mOkGoWrapper.post("http://www.fitness-api.example/api/advertising/customizationAdv", null, null, CustomAdvBean.class, callback);
    }

    /**
     * Same information endpoint as getSliveList but without "infType". This asks the server for
     * its unfiltered list.
     */
    public void getTwoSlive(int page, int limit, Bean01Callback<SLiveBean> callback) {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("limit", limit);
        mOkGoWrapper.post("http://www.fitness-api.example/api/information/list", null, params, SLiveBean.class, callback);
    }

    /**
     * infType narrows the information list; the same key is used by getSLiveBanner.
     */
    public void getSliveList(int page, int limit, int infType, Bean01Callback<SLiveBean> callback) {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("limit", limit);
        params.put("infType", infType);
        mOkGoWrapper.post("http://www.fitness-api.example/api/information/list", null, params, SLiveBean.class, callback);
    }

    /**
     * Builds a new-card order, and three keys depend on other arguments. wristPrice is sent only
     * when wrist is 2. userAddressId is sent only when sendType is 1. couponId is sent only when
     * it is not 0. For example, wrist=1, sendType=2, couponId=0 sends fitCardId, paySum, wrist,
     * storeAddressId and sendType. storeAddressId is always sent.
     */
    public void getNewCard(int fitCardId, double paySum, int wrist, int wristPrice, AddressListBean.DataBean address, int storeAddressId, int sendType, int couponId, Bean01Callback<OrderBeforePayBean> callback) {
        HttpParams params = new HttpParams();
        params.put("fitCardId", fitCardId);
        params.put("paySum", paySum);
        params.put("wrist", wrist);
        // Any wrist value other than 2 drops wristPrice, even a non-zero one the caller passed.
        if (wrist == 2) {
            params.put("wristPrice", wristPrice);
        }
        params.put("storeAddressId", storeAddressId);
        params.put("sendType", sendType);
        // When sendType is 1, address is dereferenced, so a null address then throws
        // NullPointerException before any request goes out. Other sendType values never touch
        // address, so null is allowed there.
        if (sendType == 1) {
            params.put("userAddressId", address.userAddressId);
        }
        // 0 is the "no coupon" value here; a real coupon id of 0 could not be sent.
        if (couponId != 0) {
            params.put("couponId", couponId);
        }
        mOkGoWrapper.post("http://www.fitness-api.example/api/cardOrder/createOrder", null, params, OrderBeforePayBean.class, callback);
    }

    /**
     * Uses the same create-order endpoint as getNewCard but sends only the card, the amount and an
     * optional coupon. There are no wrist, store or delivery keys.
     */
    public void getRenewCard(int fitCardId, double paySum, int couponId, Bean01Callback<OrderBeforePayBean> callback) {
        HttpParams params = new HttpParams();
        params.put("fitCardId", fitCardId);
        params.put("paySum", paySum);
        if (couponId != 0) {
            params.put("couponId", couponId);
        }
        mOkGoWrapper.post("http://www.fitness-api.example/api/cardOrder/createOrder", null, params, OrderBeforePayBean.class, callback);
    }

    /**
     * walletPay, wxPay and aLiPay send the same three keys to the same endpoint. They differ only
     * in the bean class used to parse the reply, because each payment route returns a different
     * response body. The caller's type goes out as "payType".
     */
    public void walletPay(double money, String orderNo, int type, Bean01Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("money", money);
        params.put("orderNo", orderNo);
        params.put("payType", type);
        mOkGoWrapper.post("http://www.fitness-api.example/api/pay/rechargePay", null, params, BaseBean.class, callback);
    }

    /**
     * The parameters match walletPay; the reply is parsed into WxPaybean.
     */
    public void wxPay(double money, String orderNo, int type, Bean01Callback<WxPaybean> callback) {
        HttpParams params = new HttpParams();
        params.put("money", money);
        params.put("orderNo", orderNo);
        params.put("payType", type);
        mOkGoWrapper.post("http://www.fitness-api.example/api/pay/rechargePay", null, params, WxPaybean.class, callback);
    }

    /**
     * The parameters match walletPay; the reply is parsed into ZfbPaybean.
     */
    public void aLiPay(double money, String orderNo, int type, Bean01Callback<ZfbPaybean> callback) {
        HttpParams params = new HttpParams();
        params.put("money", money);
        params.put("orderNo", orderNo);
        params.put("payType", type);
        mOkGoWrapper.post("http://www.fitness-api.example/api/pay/rechargePay", null, params, ZfbPaybean.class, callback);
    }

    /**
     * ids is passed through as one String under "pkIds". Joining several cart ids into that string
     * is the caller's job.
     */
    public void deleteShoppingCart(String ids, Bean01Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("pkIds", ids);
        mOkGoWrapper.post("http://www.fitness-api.example/api/shoppingCar/delShoppingCar", null, params, BaseBean.class, callback);
    }

    /**
     * The order lines travel as a pre-serialised JSON string under "jsonArray". orderSource, when
     * not null or empty, is sent under "pkIds", the same key deleteShoppingCart uses for cart ids.
     */
    public void addGoodsOrder(String shoppingCarOrderJsonArrar, String orderSource, Bean01Callback<OrderBeforePayBean2> callback) {
        HttpParams params = new HttpParams();
        params.put("jsonArray", shoppingCarOrderJsonArrar);
        if (!TextUtils.isEmpty(orderSource)) {
            params.put("pkIds", orderSource);
        }
        mOkGoWrapper.post("http://www.fitness-api.example/api/goodsOrder/addGoodsOrder", null, params, OrderBeforePayBean2.class, callback);
    }

    /**
     * No params; the coach status returned is for the current session.
     */
    public void checkCoachStatus(Bean01Callback<CheckCoachStatusBean> callback) {
        mOkGoWrapper.post("http://www.fitness-api.example/api/coach/queryCoachStatus", null, null, CheckCoachStatusBean.class, callback);
    }

    /**
     * Same store-list endpoint as getStoreList, but limit is fixed at 20 and a "zone" key is
     * added. The reply is parsed into AllShopBean. As in getStoreList, cityCode goes out as
     * "province" and districtCode as "city".
     */
    public void getAllShopList(String userLng, String userLat, int page, String cityCode, String districtCode, String areaCode, Bean01Callback<AllShopBean> callback) {
        HttpParams params = new HttpParams();
        params.put("userLng", userLng);
        params.put("userLat", userLat);
        params.put("page", page);
        params.put("limit", 20);
        params.put("province", cityCode);
        params.put("city", districtCode);
        params.put("zone", areaCode);
        mOkGoWrapper.post("http://www.fitness-api.example/api/storeAddress/list", null, params, AllShopBean.class, callback);
    }

    /**
     * Maps form fields to server keys: city to "province", certificateType to "identity", workTime
     * to "employTime", licenseUrl to "diplomaImgUrl" and storeAddrId to "storeId". Image arguments
     * are URLs, so uploads must finish before this call. Every key is sent even if empty.
     */
    public void applyCoach(String name, String phone, int sex, String city, String certificateType, String certificateUrl, String certificateBackUrl, String workTime, String licenseUrl, String storeAddrId, Bean01Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("coachName", name);
        params.put("phone", phone);
        params.put("sex", sex);
        params.put("province", city);
        params.put("identity", certificateType);
        params.put("identImgUrl", certificateUrl);
        params.put("identBackImgUrl", certificateBackUrl);
        params.put("employTime", workTime);
        params.put("diplomaImgUrl", licenseUrl);
        params.put("storeId", storeAddrId);
        mOkGoWrapper.post("http://www.fitness-api.example/api/coach/sumbitCoachInfo", null, params, BaseBean.class, callback);
    }

    /**
     * The caller's coordinates go with the store id so the reply can be computed relative to that
     * position. The store id is an int here but a String in applyCoach.
     */
    public void getStoreDeatil(String userLng, String userLat, int storeAddrId, Bean01Callback<ShopDetailBean> callback) {
        HttpParams params = new HttpParams();
        params.put("userLng", userLng);
        params.put("userLat", userLat);
        params.put("storeId", storeAddrId);
        mOkGoWrapper.post("http://www.fitness-api.example/api/store/info", null, params, ShopDetailBean.class, callback);
    }

    /**
     * Paged coach list for one store; the int store id goes out as "storeId".
     */
    public void getCoachList(int limit, int page, int storeAddrId, Bean01Callback<CoachBean> callback) {
        HttpParams params = new HttpParams();
        params.put("limit", limit);
        params.put("page", page);
        params.put("storeId", storeAddrId);
        mOkGoWrapper.post("http://www.fitness-api.example/api/coach/list", null, params, CoachBean.class, callback);
    }

    /**
     * Same paging and store keys as getCoachList, but it returns the store's team classes.
     */
    public void storeTeamClassList(int limit, int page, int storeAddrId, Bean01Callback<ShopActivityBean> callback) {
        HttpParams params = new HttpParams();
        params.put("limit", limit);
        params.put("page", page);
        params.put("storeId", storeAddrId);
        mOkGoWrapper.post("http://www.fitness-api.example/api/teamClass/storeTeamClassList", null, params, ShopActivityBean.class, callback);
    }

    /**
     * Coach detail is scoped to a store, so both coachId and storeId are sent.
     */
    public void coachDeatil(int coachId, int storeId, Bean01Callback<CoachDetailBean> callback) {
        HttpParams params = new HttpParams();
        params.put("coachId", coachId);
        params.put("storeId", storeId);
        mOkGoWrapper.post("http://www.fitness-api.example/api/coach/info", null, params, CoachDetailBean.class, callback);
    }

    /**
     * Same endpoint as getCoachStore, parsed into PlaceBean instead of CoachStoreBean.
     */
    public void servePlaceList(int coachId, Bean01Callback<PlaceBean> callback) {
        HttpParams params = new HttpParams();
        params.put("coachId", coachId);
        mOkGoWrapper.post("http://www.fitness-api.example/api/coach/servePlaceList", null, params, PlaceBean.class, callback);
    }

    /**
     * id2 is the coach id and is sent under "coachId".
     */
    public void countCoachEva(int id2, Bean01Callback<Pingjiabean> callback) {
        HttpParams params = new HttpParams();
        params.put("coachId", id2);
        mOkGoWrapper.post("http://www.fitness-api.example/api/coachEva/countCoachEva", null, params, Pingjiabean.class, callback);
    }

    /**
     * Same endpoint and keys as getCoachTime, parsed into ClassNoTimeBean. The date string goes
     * out under "dataTime" as given, so the caller formats it.
     */
    public void queryCoachAppointment(int id, String currentTime, Bean01Callback<ClassNoTimeBean> callback) {
        HttpParams params = new HttpParams();
        params.put("coachId", id);
        params.put("dataTime", currentTime);
        mOkGoWrapper.post("http://www.fitness-api.example/api/coach/queryCoachAppointment", null, params, ClassNoTimeBean.class, callback);
    }

    /**
     * limit is fixed at 20, so the caller only advances page. getAddCoachClassList calls the same
     * endpoint with a caller-chosen limit.
     */
    public void queryCoachPrivateClass(int page, int coachId, Bean01Callback<ClassBean> callback) {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("coachId", coachId);
        params.put("limit", 20);
        mOkGoWrapper.post("http://www.fitness-api.example/api/coach/queryCoachPrivateClass", null, params, ClassBean.class, callback);
    }

    /**
     * Paged coach evaluations with limit fixed at 20; the summary counts come from countCoachEva.
     */
    public void coachEvaList(int page, int coachId, Bean01Callback<AppraiseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("coachId", coachId);
        params.put("limit", 20);
        mOkGoWrapper.post("http://www.fitness-api.example/api/coachEva/coachEvaList", null, params, AppraiseBean.class, callback);
    }

    /**
     * A course detail needs both the private class id and the coach, since the same class can be
     * offered by several coaches.
     */
    public void pClass(int privateClassId, int coachId, Bean01Callback<ClassDetailBean> callback) {
        HttpParams params = new HttpParams();
        params.put("privateClassId", privateClassId);
        params.put("coachId", coachId);
        mOkGoWrapper.post("http://www.fitness-api.example/api/pClass/courseInfo", null, params, ClassDetailBean.class, callback);

    }

    /**
     * Unlike the other location-based calls, the coordinates are read from UserHelper at the
     * moment of the call instead of from arguments. Whatever location UserHelper holds then is
     * what the server sees.
     */
    public void pcStoreAdInfo(int coachId, Bean01Callback<ClassPlaceBean> callback) {
        HttpParams params = new HttpParams();
        params.put("userLng", UserHelper.get().getLng());
        params.put("userLat", UserHelper.get().getLat());
        params.put("coachId", coachId);
        mOkGoWrapper.post("http://www.fitness-api.example/api/storeAddress/pcStoreAdInfo", null, params, ClassPlaceBean.class, callback);
    }

    /**
     * The first seven keys are always sent; imageUrl goes as "imgUrl", coursePrice as "price" and
     * courseName as "className". The four trailing Strings are each dropped when null or empty, so
     * a call without a store, date or time slots sends only the seven fixed keys.
     */
    public void createCourseOrder(int coachId, int privateClassId, int buyCount, String imageUrl, double paySum, double coursePrice, String courseName, String storeAddrId, String dateTime, String dataJsonArray, String storeName, Bean01Callback<CreateOrderBean> callback) {

        HttpParams params = new HttpParams();
        params.put("coachId", coachId);
        params.put("privateClassId", privateClassId);
        params.put("buyCount", buyCount);
        params.put("imgUrl", imageUrl);
        params.put("paySum", paySum);
        params.put("price", coursePrice);
        params.put("className", courseName);
        if (!TextUtils.isEmpty(storeAddrId)) {
            params.put("storeAddrId", storeAddrId);
        }
        if (!TextUtils.isEmpty(dateTime)) {
            params.put("dataTime", dateTime);
        }
        // dataJsonArray is already serialised by the caller and is sent as one string value.
        if (!TextUtils.isEmpty(dataJsonArray)) {
            params.put("dataJsonArray", dataJsonArray);
        }
        if (!TextUtils.isEmpty(storeName)) {
            params.put("storeName", storeName);
        }
        mOkGoWrapper.post("http://www.fitness-api.example/api/pClass/createCourseOrder", null, params, CreateOrderBean.class, callback);
    }

    /**
     * Reads the same appointment endpoint as queryCoachAppointment, with the reply parsed into
     * CoachTimeBean.
     */
    public void getCoachTime(int coachId,String dateTime,Bean01Callback<CoachTimeBean> callback){
        HttpParams params = new HttpParams();
        params.put("coachId", coachId);
        params.put("dataTime",dateTime);
        mOkGoWrapper.post("http://www.fitness-api.example/api/coach/queryCoachAppointment", null, params, CoachTimeBean.class, callback);
    }

    /**
     * Writes a coach's available time slots for one date. timeJson is a JSON string built by the
     * caller and sent under "dataJsonArray".
     */
    public void modifyCoachTime(int coachId,String dateTime,String timeJson,Bean01Callback<BaseBean> callback){
        HttpParams params = new HttpParams();
        params.put("coachId", coachId);
        params.put("dataTime",dateTime);
        params.put("dataJsonArray",timeJson);
        mOkGoWrapper.post("http://www.fitness-api.example/api/coach/editCoachAppointment", null, params, BaseBean.class, callback);
    }

    /**
     * Reads back the coach profile that modifyCoachInfo writes.
     */
    public void getCoachInfo(int coachId,Bean01Callback<CoachInfoBean> callback){
        HttpParams params = new HttpParams();
        params.put("coachId", coachId);
        mOkGoWrapper.post("http://www.fitness-api.example/api/coach/queryCoachInfo", null, params, CoachInfoBean.class, callback);
    }

    /**
     * Same key mapping as applyCoach plus "coachId", posted to the edit endpoint. Every field is
     * resent, so callers pass the full profile, not only the changed values.
     */
    public void modifyCoachInfo(int coachId,String name, String phone, int sex, String city, String certificateType, String certificateUrl, String certificateBackUrl, String workTime, String licenseUrl, String storeAddrId, Bean01Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("coachId",coachId);
        params.put("coachName", name);
        params.put("phone", phone);
        params.put("sex", sex);
        params.put("province", city);
        params.put("identity", certificateType);
        params.put("identImgUrl", certificateUrl);
        params.put("identBackImgUrl", certificateBackUrl);
        params.put("employTime", workTime);
        params.put("diplomaImgUrl", licenseUrl);
        params.put("storeId", storeAddrId);
        mOkGoWrapper.post("http://www.fitness-api.example/api/coach/editCoachInfo", null, params, BaseBean.class, callback);
    }

    /**
     * Same endpoint as queryCoachPrivateClass, but the caller picks limit and the reply is parsed
     * into AddCoachClassBean.
     */
    public void getAddCoachClassList(int limit,int page,int coachId,Bean01Callback<AddCoachClassBean> callback){
        HttpParams params = new HttpParams();
        params.put("limit",limit);
        params.put("page",page);
        params.put("coachId",coachId);
        mOkGoWrapper.post("http://www.fitness-api.example/api/coach/queryCoachPrivateClass", null, params, AddCoachClassBean.class, callback);
    }

    /**
     * Lists the private classes a coach can still add; a selection from this list feeds
     * addCoachClass.
     */
    public void getNotAddCoachClaaList(int coachId,Bean01Callback<NotAddCoachListBean> callback){
        HttpParams params = new HttpParams();
        params.put("coachId",coachId);
        mOkGoWrapper.post("http://www.fitness-api.example/api/coach/queryPrivateClass", null, params, NotAddCoachListBean.class, callback);
    }

    /**
     * The chosen classes go up as one JSON string under "privateClassJsonArray".
     */
    public void addCoachClass(int coachId, String json, Bean01Callback<BaseBean> callback){
        HttpParams params = new HttpParams();
        params.put("coachId", coachId);
        params.put("privateClassJsonArray", json);
        mOkGoWrapper.post("http://www.fitness-api.example/api/coach/addCoachClass", null, params, BaseBean.class, callback);
    }

    /**
     * id is the coach-class link id ("coachClassShipId"). price goes out as an int under
     * "lowestClass", so fractional prices cannot be sent.
     */
    public void modifyCoachClass(int id,int price,Bean01Callback<BaseBean> callback){
        HttpParams params = new HttpParams();
        params.put("coachClassShipId", id);
        params.put("lowestClass", price);
        mOkGoWrapper.post("http://www.fitness-api.example/api/coach/editCoachClass", null, params, BaseBean.class, callback);
    }

    /**
     * The coach id selects the students' private classes the coach teaches.
     */
    public void getCoachMyClass(int coachId,Bean01Callback<CoachMyClass> callback){
        HttpParams params = new HttpParams();
        params.put("coachId", coachId);
        mOkGoWrapper.post("http://www.fitness-api.example/api/coach/queryStuPrivateClass", null, params, CoachMyClass.class, callback);
    }

    /**
     * storeIdJsonArray replaces the coach's store list through the update endpoint and is sent as
     * one string under "ids".
     */
    public void addCoachStore(int coachId,String storeIdJsonArray,Bean01Callback<BaseBean> callback){
        HttpParams params = new HttpParams();
        params.put("coachId", coachId);
        params.put("ids", storeIdJsonArray);
        mOkGoWrapper.post("http://www.fitness-api.example/api/coach/updateCoachStore", null, params, BaseBean.class, callback);
    }

    /**
     * Same endpoint as servePlaceList; only the response bean differs.
     */
    public void getCoachStore(int id,Bean01Callback<CoachStoreBean> callback) {
        HttpParams params = new HttpParams();
        params.put("coachId", id);
        mOkGoWrapper.post("http://www.fitness-api.example/api/coach/servePlaceList", null, params, CoachStoreBean.class, callback);
    }

    /**
     * Reads the coach wallet figures that coachWithdraw draws on.
     */
    public void getCoachWalletDetail(int coachId,Bean01Callback<CoachWalletDetailBean> callback){
        HttpParams params = new HttpParams();
        params.put("coachId", coachId);
        mOkGoWrapper.post("http://www.fitness-api.example/api/coach/coachWalletDetail", null, params, CoachWalletDetailBean.class, callback);
    }

    /**
     * Reads the payout account that setCoachALiPay writes.
     */
    public void getCoachALiPay(int coachId,Bean01Callback<CoachALiPayInfoBean> callback){
        HttpParams params = new HttpParams();
        params.put("coachId", coachId);
        mOkGoWrapper.post("http://www.fitness-api.example/api/coach/coachAlipayCount", null, params, CoachALiPayInfoBean.class, callback);
    }

    /**
     * name is sent as "realName" and account as "alipay", the keys coachWithdraw also uses for the
     * account.
     */
    public void setCoachALiPay(int coachId,String name,String account,Bean01Callback<BaseBean> callback){
        HttpParams params = new HttpParams();
        params.put("coachId", coachId);
        params.put("realName", name);
        params.put("alipay", account);
        mOkGoWrapper.post("http://www.fitness-api.example/api/coach/editAlipayCount", null, params, BaseBean.class, callback);
    }

    /**
     * The amount is a String, so it is sent exactly as the caller formatted it; no parsing or
     * range check happens here.
     */
    public void coachWithdraw(int coachId,String money,String account,Bean01Callback<BaseBean> callback){
        HttpParams params = new HttpParams();
        params.put("coachId", coachId);
        params.put("money", money);
        params.put("alipay", account);
        mOkGoWrapper.post("http://www.fitness-api.example/api/coach/withdrawCash", null, params, BaseBean.class, callback);
    }

    /**
     * Paged history of withdrawals made through coachWithdraw.
     */
    public void coachWithdrawRecord(int coachId,int page,int limit,Bean01Callback<CoachWithdrawRecordBean> callback){
        HttpParams params = new HttpParams();
        params.put("coachId", coachId);
        params.put("page", page);
        params.put("limit", limit);
        mOkGoWrapper.post("http://www.fitness-api.example/api/coach/withdrawCashList", null, params, CoachWithdrawRecordBean.class, callback);
    }

    /**
     * Paged order list for one coach; the detail for one row comes from coachOrderDetail.
     */
    public void coachOrderList(int coachId,int page,int limit,Bean01Callback<CoachOrderBean> callback){
        HttpParams params = new HttpParams();
        params.put("coachId", coachId);
        params.put("page", page);
        params.put("limit", limit);
        mOkGoWrapper.post("http://www.fitness-api.example/api/coach/coachOrderList", null, params, CoachOrderBean.class, callback);
    }

    /**
     * The order number argument is sent under "privateClassOrderId".
     */
    public void coachOrderDetail(String orderNo,Bean01Callback<CoachOrderDetailBean> callback){
        HttpParams params = new HttpParams();
        params.put("privateClassOrderId", orderNo);
        mOkGoWrapper.post("http://www.fitness-api.example/api/coach/coachOrderDetail", null, params, CoachOrderDetailBean.class, callback);
    }

    /**
     * type uses the same "infType" key as getSliveList, so the banner set matches the list
     * category.
     */
    public void getSLiveBanner(int type,Bean01Callback<SLiveBannerBean> callback){
        HttpParams params = new HttpParams();
        params.put("infType", type);
        mOkGoWrapper.post("http://www.fitness-api.example/api/information/sowingMap", null, params, SLiveBannerBean.class, callback);
    }

    /**
     * Information detail by id, under the same generic "id" key as the other detail lookups.
     */
    public void getSLiveDetail(int id,Bean01Callback<SLiveDetailBean> callback){
        HttpParams params = new HttpParams();
        params.put("id", id);
        mOkGoWrapper.post("http://www.fitness-api.example/api/information/info", null, params, SLiveDetailBean.class, callback);
    }

    /**
     * Advertising detail uses "advId", not the generic "id".
     */
    public void advertisingDetails(int advId, Bean01Callback<AdDetailsBean> callback){
        HttpParams params = new HttpParams();
        params.put("advId", advId);
        mOkGoWrapper.post("http://www.fitness-api.example/api/advertising/advertisingDetails", null, params, AdDetailsBean.class, callback);
    }

    /**
     * Declares the image as "BASE64", so image must already be a Base64-encoded string. The
     * deviceNo value is a fixed literal here, not an argument.
     */
    public void searchFace(String image, Bean01Callback<SimpleBean> callback){
        HttpParams params = new HttpParams();
        params.put("imageType", "BASE64");
        params.put("deviceNo", "12345");
        params.put("image", image);
        mOkGoWrapper.post("http://www.fitness-api.example/api/face/search", null, params, SimpleBean.class, callback);
    }

    /**
     * Sends the same image format declaration as searchFace but no deviceNo.
     */
    public void registerFace(String image, Bean01Callback<SimpleBean> callback) {
        HttpParams params = new HttpParams();
        params.put("imageType", "BASE64");
        params.put("image", image);
        mOkGoWrapper.post("http://www.fitness-api.example/api/face/register", null, params, SimpleBean.class, callback);
    }

    /**
     * Passes an empty HttpParams instead of null, unlike the other no-argument calls.
     */
    public void checkAdress(Bean01Callback<AddressListBean> callback) {
        mOkGoWrapper.post("http://www.fitness-api.example/api/address/list", null, new HttpParams(), AddressListBean.class, callback);
    }

    /**
     * The type number picks which protocol text the server returns.
     */
    public void queryProtocol(int type, Bean01Callback<QueryProtocolBean> callback) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        mOkGoWrapper.post("http://www.fitness-api.example/api/share/queryProtocol", null, params, QueryProtocolBean.class, callback);
    }

    /**
     * Holds the singleton so it is built only when get() first reads sInstance, not when MainHttp
     * itself is loaded.
     */
    private static class InstanceHolder {
        public static final MainHttp sInstance = new MainHttp();
    }
}
