/*
 * Client for the user-account section's server endpoints. Each public method builds a URL by
 * appending a relative path to BASE_URL, fills an HttpParams with form fields, and passes both to
 * the shared OkGoWrapper post call, naming the bean class the reply is parsed into and the
 * caller's callback. Methods return void, so results arrive only through the callback. Many
 * methods also add the current user's id, read from UserHelper at call time, so a user must be set
 * before those calls. One instance is created lazily through the holder class and reached with
 * get().
 */
package cn.ralvefen.zhihuijianshenfang.mine;

import cn.ralvefen.commonlibrary.okgo.OkGoWrapper;
import cn.ralvefen.commonlibrary.okgo.callback.Bean01Callback;
import cn.ralvefen.zhihuijianshenfang.base.BaseBean;
import cn.ralvefen.zhihuijianshenfang.login.bean.SimpleBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.AddressListBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.AlipayBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.AppointClassBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.CoachAppointmentBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.CouponBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyCardBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyCenterBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyClassOrderBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyClassOrderDetail;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyDeviceBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyDynamicBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyLevelBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyOrderDetailBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyPointsBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyPrivateClassBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.MyTeamClassBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.PcStoreAdInfoBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.PointsExchangeBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.QueryMoneyBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.SettingBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.ShopOrderBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.SysMsgUnreadBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.SystemMsgBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.UpdateVersionBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.UploadPicBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.UserInfoBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.WalletBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.WalletDetailBean;
import cn.ralvefen.zhihuijianshenfang.mine.bean.saveOrUpdateBean;
import cn.ralvefen.zhihuijianshenfang.utils.UserHelper;
import cn.ralvefen.zhihuijianshenfang.wxapi.WxPaybean;

import com.lzy.okgo.model.HttpParams;

import java.io.File;

/**
 * The class holds no per-request state; its only field is the wrapper, so every method can be
 * called repeatedly and from separate screens without affecting the others.
 */
public class MineHttp {

    /**
     * This field is assigned once in the constructor and shared by every request method; each post
     * goes through this one wrapper rather than a fresh client.
     */
    private final OkGoWrapper mOkGoWrapper;

    /**
     * The constructor is private, so the only instance is the one built by InstanceHolder. Taking
     * the wrapper from OkGoWrapper.instance() here means it is resolved once, when the holder
     * class initializes.
     */
    private MineHttp() {
        mOkGoWrapper = OkGoWrapper.instance();
    }

    /**
     * This returns the holder's instance. The JVM initializes InstanceHolder the first time this
     * line runs, so the constructor runs exactly once even with concurrent callers.
     */
    public static MineHttp get() {
        return InstanceHolder.sInstance;
    }

    private String getToken() {
        return UserHelper.get().getToken();
    }

    /**
     * Every endpoint path is concatenated onto this base, which ends with a slash. For example,
     * "user/queryMyCentre" becomes the base followed directly by that path, so paths must not
     * begin with their own slash or a double slash results.
     */
    private static final String BASE_URL = "https://www.fitclub.example/api/";

    /**
     * 登录成功后获取我的详细资料
     */
    public void queryMyCentre(Bean01Callback<MyCenterBean> callback) {
        // The second argument to post is null in every call in this class; only the URL, params,
        // bean class and callback differ between methods.
        String url = BASE_URL + "user/queryMyCentre";
        HttpParams params = new HttpParams();
        // The id is fetched from UserHelper on each call rather than cached, so a change of
        // logged-in user is picked up by the next request.
        params.put("userId", UserHelper.get().getId());
        mOkGoWrapper.post(url, null, params, MyCenterBean.class, callback);

    }

    /**
     * 系统消息
     */
    public void querySystemMsg(Bean01Callback<SystemMsgBean> callback) {
        String url = BASE_URL + "user/querySystemMsg";
        HttpParams params = new HttpParams();
        params.put("userId", UserHelper.get().getId());
        mOkGoWrapper.post(url, null, params, SystemMsgBean.class, callback);
    }

    /**
     * 几个协议
     */
    public void settingsInfo(Bean01Callback<SettingBean> callback) {
        String url = BASE_URL + "settings/info";
        // A new, empty HttpParams is sent here. The request carries no fields of its own, so the
        // server gets nothing identifying the user from this method.
        mOkGoWrapper.post(url, null, new HttpParams(), SettingBean.class, callback);

    }

    /**
     * 更新
     */
    public void downVersion(Bean01Callback<UpdateVersionBean> callback) {
        String url = BASE_URL + "settings/downVersion";
        HttpParams params = new HttpParams();
        // The value 2 is fixed here and does not depend on any argument, so every caller sends the
        // same type.
        params.put("type", 2);
        mOkGoWrapper.post(url, null, params, UpdateVersionBean.class, callback);
    }

    /**
     * 我的晒单
     */
    public void queryMyDynamic(int page, int pagesize, Bean01Callback<MyDynamicBean> callback) {
        String url = BASE_URL + "dynamic/queryMyDynamic";
        HttpParams params = new HttpParams();
        params.put("userId", UserHelper.get().getId());
        // The page and pagesize values are passed through unchanged with no range check. Any
        // bounds or paging rules are left to the caller and the server.
        params.put("page", page);
        params.put("pagesize", pagesize);
        mOkGoWrapper.post(url, null, params, MyDynamicBean.class, callback);
    }

    /**
     * 个人信息
     */
    public void findUserInfo(Bean01Callback<UserInfoBean> callback) {
        String url = BASE_URL + "userInfo/findUserInfo";
        // Unlike querySystemMsg and queryMyCentre, no userId is added, so the params map is empty.
        mOkGoWrapper.post(url, null, new HttpParams(),  UserInfoBean.class, callback);
    }

    /**
     * 未读消息
     */
    public void querySysMsgUnread(Bean01Callback<SysMsgUnreadBean> callback) {
        String url = BASE_URL + "user/querySysMsgUnread";
        HttpParams params = new HttpParams();
        // This request has the same shape as querySystemMsg: one userId field, with only the path
        // and response bean differing.
        params.put("userId", UserHelper.get().getId());
        mOkGoWrapper.post(url, null, params, SysMsgUnreadBean.class, callback);
    }


    /**
     *
     * 上传图片
     */
    public void uploadPic(File files, Bean01Callback<UploadPicBean> callback) {
        String url = BASE_URL + "upload";
        HttpParams params = new HttpParams();
        // The File object itself is put into the params under the key "files", not a path string.
        // A null file reaches the wrapper as-is, because nothing here checks it.
        params.put("files", files);
        mOkGoWrapper.post(url, null, params, UploadPicBean.class, callback);
    }

    /**
     * 地址
     */
    public void addressList(Bean01Callback<AddressListBean> callback) {
        String url = BASE_URL + "address/list";
        // An empty params map is sent, so the list returned depends only on whatever the server
        // associates with the request beyond these fields.
        mOkGoWrapper.post(url, null, new HttpParams(), AddressListBean.class, callback);
    }

    /**
     * 新建地址
     */
    public void saveOrUpdate(String userAddressId ,String userName, String phone, String province, String city,
                             String zone, String addr,
                             Bean01Callback<saveOrUpdateBean> callback) {
        String url = BASE_URL + "address/saveOrUpdate";
        HttpParams params = new HttpParams();
        // userAddressId is sent even when the caller passes null or an empty value; that single
        // field is what separates an update of an existing address from the creation of a new one
        // in this one call.
        params.put("userAddressId", userAddressId);
        // The owner id comes from UserHelper, not from the arguments, so an address is always
        // saved for the current user.
        params.put("userId", UserHelper.get().getId());
        params.put("userName", userName);
        params.put("phone", phone);
        params.put("province", province);
        params.put("city", city);
        params.put("zone", zone);
        params.put("addr", addr);
        mOkGoWrapper.post(url, null, params, saveOrUpdateBean.class, callback);
    }

    /**
     * 设置默认地址
     */
    public void updateIsdefault(String userAddressId,
                           Bean01Callback<SimpleBean> callback) {
        // Only the address id is sent, without userId; the id alone selects which address becomes
        // the default.
        String url = BASE_URL + "address/updateIsdefault";
        HttpParams params = new HttpParams();
        params.put("userAddressId", userAddressId);
        mOkGoWrapper.post(url, null, params,  SimpleBean.class, callback);
    }

    /**
     * 删除地址
     */
    public void addressDelete( String userAddressId,
                            Bean01Callback<SimpleBean> callback) {
        // This has the same single-field shape as updateIsdefault; only the path differs, and the
        // reply is parsed as SimpleBean.
        String url = BASE_URL + "address/delete";
        HttpParams params = new HttpParams();
        params.put("userAddressId", userAddressId);
        mOkGoWrapper.post(url, null, params, SimpleBean.class, callback);
    }

    /**
     * 我的团课
     */
    public void queryMyTeamClass(int page, int pagesize,
                                Bean01Callback<MyTeamClassBean> callback) {
        // Team-class listing sends userId plus the caller's page and pagesize unchanged, the same
        // three fields as queryMyPrivateClass and queryAppointClass.
        String url = BASE_URL + "user/queryMyTeamClass";
        HttpParams params = new HttpParams();
        params.put("userId", UserHelper.get().getId());
        params.put("page", page);
        params.put("pagesize", pagesize);
        mOkGoWrapper.post(url, null, params, MyTeamClassBean.class, callback);
    }

    /**
     * 我的私教课
     */
    public void queryMyPrivateClass(int page, int pagesize,
                                 Bean01Callback<MyPrivateClassBean> callback) {
        // This request is identical in fields to queryMyTeamClass; only the path and the
        // MyPrivateClassBean result type differ.
        String url = BASE_URL + "user/queryMyPrivateClass";
        HttpParams params = new HttpParams();
        params.put("userId", UserHelper.get().getId());
        params.put("page", page);
        params.put("pagesize", pagesize);
        mOkGoWrapper.post(url, null, params, MyPrivateClassBean.class, callback);
    }

    /**
     * 教练预约课程
     */
    public void queryAppointClass(int page, int pagesize,
                                    Bean01Callback<AppointClassBean> callback) {
        // The three fields mirror the other paged class queries; callers distinguish them only by
        // which method they call.
        String url = BASE_URL + "user/queryAppointClass";
        HttpParams params = new HttpParams();
        params.put("userId", UserHelper.get().getId());
        params.put("page", page);
        params.put("pagesize", pagesize);
        mOkGoWrapper.post(url, null, params, AppointClassBean.class, callback);
    }

    /**
     * 我的钱包
     */
    public void queryMyWallet(Bean01Callback<MyPrivateClassBean> callback) {
        String url = BASE_URL + "wallet/queryMyWallet";
        // The response of this call is parsed into the class passed here, and the callback is
        // typed to match it.
        mOkGoWrapper.post(url, null, new HttpParams(), MyPrivateClassBean.class, callback);
    }

    /**
     * 我的积分
     */
    public void queryMyPoints(Bean01Callback<MyPointsBean> callback) {
        String url = BASE_URL + "points/queryMyPoints";
        // No fields are sent, so the points returned depend on the server identifying the user
        // some other way than a userId field.
        mOkGoWrapper.post(url, null, new HttpParams(), MyPointsBean.class, callback);
    }

    /**
     * 我的兑换
     */
    public void queryPointsExchange(Bean01Callback<PointsExchangeBean> callback) {
        String url = BASE_URL + "points/queryPointsExchange";
        mOkGoWrapper.post(url, null, new HttpParams(), PointsExchangeBean.class, callback);
    }

    /**
     * 音浪兑换中心
     */
    public void exchangePoints(String detailType, int exchangeMoney, int pointsCount, Bean01Callback<SimpleBean> callback) {
        // All four values are sent as given, with no check that exchangeMoney and pointsCount
        // agree or are positive; the server reply in SimpleBean reports the outcome.
        String url = BASE_URL + "points/exchangePoints";
        HttpParams params = new HttpParams();
        params.put("userId", UserHelper.get().getId());
        params.put("detailType", detailType);
        params.put("exchangeMoney", exchangeMoney);
        params.put("pointsCount", pointsCount);
        mOkGoWrapper.post(url, null, params, SimpleBean.class, callback);
    }

    /**
     * 按用户位置查询教练所在门店地址
     */
    public void pcStoreAdInfo(String userLng, String userLat, int coachId, Bean01Callback<PcStoreAdInfoBean> callback) {
        String url = BASE_URL + "storeAddress/pcStoreAdInfo";
        HttpParams params = new HttpParams();
        // The coordinates are passed as strings exactly as the caller formats them, so any number
        // formatting or precision is decided before this call.
        params.put("userLng", userLng);
        params.put("userLat", userLat);
        params.put("coachId", coachId);
        mOkGoWrapper.post(url, null, params, PcStoreAdInfoBean.class, callback);
    }

    /**
     * 查询教练预约位置
     */
    public void queryCoachAppointment(String dataTime, int coachId, Bean01Callback<CoachAppointmentBean> callback) {
        String url = BASE_URL + "coach/queryCoachAppointment";
        HttpParams params = new HttpParams();
        // dataTime is a caller-formatted string sent unchanged; this method does not parse or
        // validate it.
        params.put("dataTime", dataTime);
        params.put("coachId", coachId);
        mOkGoWrapper.post(url, null, params, CoachAppointmentBean.class, callback);
    }

    /**
     * 我的钱包
     */
    public void myWallet(Bean01Callback<WalletBean> callback) {
        String url = BASE_URL + "wallet/queryMyWallet";
        // This uses the same path as queryMyWallet, and differs only in parsing the reply as
        // WalletBean for its callback.
        mOkGoWrapper.post(url, null, new HttpParams(), WalletBean.class, callback);
    }

    /**
     * 收支明细
     */
    public void queryMyTradeDetail(int page, int pagesize, Bean01Callback<WalletDetailBean> callback) {
        // Trade details are paged with page and pagesize only; no userId is added here, unlike the
        // paged class queries above.
        String url = BASE_URL + "wallet/queryMyTradeDetail";
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("pagesize", pagesize);
        mOkGoWrapper.post(url, null, params, WalletDetailBean.class, callback);
    }

    /**
     * 电子卡券
     */
    public void queryMyCoupon(Bean01Callback<CouponBean> callback) {
        String url = BASE_URL + "wallet/queryMyCoupon";
        // The coupon list request carries an empty params map, the same shape as myWallet and
        // querySetting.
        mOkGoWrapper.post(url, null, new HttpParams(), CouponBean.class, callback);
    }

    /**
     * 提现设置
     */
    public void getMoneySetting(String alipay ,String realName, Bean01Callback<BaseBean> callback) {
        // The userId, alipay and realName fields are sent together in one request. The result is
        // only the generic BaseBean, so callers learn success or failure rather than receiving the
        // saved values.
        String url = BASE_URL + "wallet/getMoneySetting";
        HttpParams params = new HttpParams();
        params.put("userId", UserHelper.get().getId());
        params.put("alipay", alipay);
        params.put("realName", realName);
        mOkGoWrapper.post(url, null, params, BaseBean.class, callback);
    }

    /**
     * 查询提现设置
     */
    public void querySetting(Bean01Callback<QueryMoneyBean> callback) {
        String url = BASE_URL + "wallet/querySetting";
        // This reads back the values written by getMoneySetting, into QueryMoneyBean, without
        // sending any fields.
        mOkGoWrapper.post(url, null, new HttpParams(), QueryMoneyBean.class, callback);
    }

    /**
     * 音币提现
     */
    public void outMoney(Double money ,String aliAccount, Double leastMoney, Bean01Callback<BaseBean> callback) {
        // The boxed Double values money and leastMoney go into params as they are; this method
        // does not compare money against leastMoney, so any minimum is applied elsewhere.
        String url = BASE_URL + "walletPay/outMoney";
        HttpParams params = new HttpParams();
        params.put("userId", UserHelper.get().getId());
        params.put("money", money);
        params.put("aliAccount", aliAccount);
        params.put("leastMoney", leastMoney);
        mOkGoWrapper.post(url, null, params, BaseBean.class, callback);
    }

    /**
     * 音币充值微信支付
     */
    public void weChat(int payType ,Double money, Bean01Callback<WxPaybean> callback) {
        // This shares the inMoney path and the same two fields with alipay(); the caller's payType
        // selects the payment channel on the server, and the reply is parsed as WxPaybean.
        String url = BASE_URL + "walletPay/inMoney";
        HttpParams params = new HttpParams();
        params.put("payType", payType);
        params.put("money", money);
        mOkGoWrapper.post(url, null, params, WxPaybean.class, callback);
    }

    /**
     * 音币充值支付宝支付
     */
    public void alipay(int payType ,Double money, Bean01Callback<AlipayBean> callback) {
        // The request is identical to weChat() apart from the response class; passing a payType
        // that does not match AlipayBean would leave the callback expecting the wrong shape.
        String url = BASE_URL + "walletPay/inMoney";
        HttpParams params = new HttpParams();
        params.put("payType", payType);
        params.put("money", money);
        mOkGoWrapper.post(url, null, params, AlipayBean.class, callback);
    }

    /**
     * 预约私教课
     */
    public void appointClass(String classId, int coachId, String spsId, String storeAddrId, String storeName, String dataTime, String dataJsonArray,
      Bean01Callback<SimpleBean> callback) {
        // Booking sends seven fields; coachId is an int while the other ids are strings, so
        // callers must convert accordingly.
        String url = BASE_URL + "appointClass/appoint";
        HttpParams params = new HttpParams();
        params.put("classId", classId);
        params.put("coachId", coachId);
        params.put("spsId", spsId);
        params.put("storeAddrId", storeAddrId);
        params.put("storeName", storeName);
        params.put("dataTime", dataTime);
        // dataJsonArray is a single string field, so the caller must serialise the array to JSON
        // text before calling; nothing here builds or checks it.
        params.put("dataJsonArray", dataJsonArray);
        mOkGoWrapper.post(url, null, params, SimpleBean.class, callback);
    }

    /**
     * 查询会员卡
     */
    public void queryMyCard(Bean01Callback<MyCardBean> callback) {
        // Card lookup sends only the current userId, like queryMyDevice and queryMyLevel.
        String url = BASE_URL + "user/queryMyCard";
        HttpParams params = new HttpParams();
        params.put("userId", UserHelper.get().getId());
        mOkGoWrapper.post(url, null, params, MyCardBean.class, callback);
    }

    /**
     * 查询我的设备
     */
    public void queryMyDevice(Bean01Callback<MyDeviceBean> callback) {
        // This is the same one-field request as queryMyCard, with a different path and
        // MyDeviceBean as the result.
        String url = BASE_URL + "user/queryMyDevice";
        HttpParams params = new HttpParams();
        params.put("userId", UserHelper.get().getId());
        mOkGoWrapper.post(url, null, params, MyDeviceBean.class, callback);
    }

    /**
     * 取消约课
     */
    public void appointCancel(String arrangeClassId, Bean01Callback<SimpleBean> callback) {
        // Cancellation is keyed only by arrangeClassId; the user id is not sent with it.
        String url = BASE_URL + "appointClass/appointCancel";
        HttpParams params = new HttpParams();
        params.put("arrangeClassId", arrangeClassId);
        mOkGoWrapper.post(url, null, params, SimpleBean.class, callback);
    }

    /**
     * 查询商品订单
     */
    public void queryMyOrders(int orderType, String orderStatus, int page, int pagesize, Bean01Callback<ShopOrderBean> callback) {
        // This overload and the next share one path. Java picks between them by the argument list,
        // and this one adds orderStatus and parses into ShopOrderBean.
        String url = BASE_URL + "user/queryMyOrders";
        HttpParams params = new HttpParams();
        params.put("userId", UserHelper.get().getId());
        params.put("orderType", orderType);
        // orderStatus is a String while orderType is an int; a null status is still put into the
        // map as given.
        params.put("orderStatus", orderStatus);
        params.put("page", page);
        params.put("pagesize", pagesize);
        mOkGoWrapper.post(url, null, params, ShopOrderBean.class, callback);
    }

    /**
     * 订单列表
     */
    public void queryMyOrders(int orderType, int page, int pagesize,
                                         Bean01Callback<MyClassOrderBean> callback) {
        // Without orderStatus the request carries four fields and the reply is parsed as
        // MyClassOrderBean, so callers choose the result type by which overload they call.
        String url = BASE_URL + "user/queryMyOrders";
        HttpParams params = new HttpParams();
        params.put("userId", UserHelper.get().getId());
        params.put("orderType", orderType);
        params.put("page", page);
        params.put("pagesize", pagesize);
        mOkGoWrapper.post(url, null, params, MyClassOrderBean.class, callback);
    }

    /**
     * 取消订单
     */
    public void orderCancel(String orderNo, int orderType,
                             Bean01Callback<SimpleBean> callback) {
        // Cancelling needs both orderNo and orderType; orderType is passed through from the
        // caller.
        String url = BASE_URL + "user/orderCancel";
        HttpParams params = new HttpParams();
        params.put("orderNo", orderNo);
        params.put("orderType", orderType);
        mOkGoWrapper.post(url, null, params, SimpleBean.class, callback);
    }

    /**
     * 确认订单
     */
    public void orderConfirm(String orderNo,
                            Bean01Callback<SimpleBean> callback) {
        // Confirmation sends only orderNo; the reply is the generic SimpleBean.
        String url = BASE_URL + "user/orderConfirm";
        HttpParams params = new HttpParams();
        params.put("orderNo", orderNo);
        mOkGoWrapper.post(url, null, params, SimpleBean.class, callback);
    }

    /**
     * 删除订单
     */
    public void orderDel(String orderNo,
                             Bean01Callback<BaseBean> callback) {
        // Deletion also sends only orderNo, but its reply is parsed as BaseBean rather than
        // SimpleBean, so its callback type differs from orderCancel and orderConfirm.
        String url = BASE_URL + "user/orderDel";
        HttpParams params = new HttpParams();
        params.put("orderNo", orderNo);
        mOkGoWrapper.post(url, null, params, BaseBean.class, callback);
    }

    /**
     * 我的等级
     */
    public void queryMyLevel(Bean01Callback<MyLevelBean> callback) {
        // The level query follows the single-userId pattern used by queryMyCard.
        String url = BASE_URL + "user/queryMyLevel";
        HttpParams params = new HttpParams();
        params.put("userId", UserHelper.get().getId());
        mOkGoWrapper.post(url, null, params, MyLevelBean.class, callback);
    }

    /**
     * 订单详情 私教课
     */
    public void queryMyOrderDetail(String orderNo, int orderType,
                             Bean01Callback<MyClassOrderDetail> callback) {
        // This overload takes orderType from the caller and parses into MyClassOrderDetail; the
        // other overload below uses the same path.
        String url = BASE_URL + "user/queryMyOrderDetail";
        HttpParams params = new HttpParams();
        params.put("orderNo", orderNo);
        params.put("orderType", orderType);
        mOkGoWrapper.post(url, null, params, MyClassOrderDetail.class, callback);
    }

    /**
     * 订单详情 商品
     */
    public void queryMyOrderDetail(String orderNo,
                             Bean01Callback<MyOrderDetailBean> callback) {
        String url = BASE_URL + "user/queryMyOrderDetail";
        HttpParams params = new HttpParams();
        params.put("orderNo", orderNo);
        // The type is fixed to 0 here, so this overload always asks for the same order type and
        // parses the reply into MyOrderDetailBean.
        params.put("orderType", 0);
        mOkGoWrapper.post(url, null, params, MyOrderDetailBean.class, callback);
    }

    /**
     * 私教课评价
     */
    public void evaluatePriClass(String coachId, String privateClassId, String orderNo, String className, int evLevel,
                                 String evContent, String evaluatImgUrl,
                                    Bean01Callback<SimpleBean> callback) {
        // All seven fields are sent as passed. evLevel is an int with no range check here, and
        // evaluatImgUrl is a single string, so any image URLs must already be uploaded and
        // combined by the caller.
        String url = BASE_URL + "evaluate/evaluatePriClass";
        HttpParams params = new HttpParams();
        params.put("coachId", coachId);
        params.put("privateClassId", privateClassId);
        params.put("orderNo", orderNo);
        params.put("className", className);
        params.put("evLevel", evLevel);
        params.put("evContent", evContent);
        params.put("evaluatImgUrl", evaluatImgUrl);
        mOkGoWrapper.post(url, null, params, SimpleBean.class, callback);
    }

    /**
     * 商品评论
     */
    public void evaluateGoods(String orderNo, int evLevel, String evContent, String evaluatImgUrl,
                                 Bean01Callback<SimpleBean> callback) {
        // Goods reviews send the same rating, text and image fields as evaluatePriClass, keyed by
        // orderNo alone.
        String url = BASE_URL + "goodsEvaluate/evaluateGoods";
        HttpParams params = new HttpParams();
        params.put("orderNo", orderNo);
        params.put("evLevel", evLevel);
        params.put("evContent", evContent);
        params.put("evaluatImgUrl", evaluatImgUrl);
        mOkGoWrapper.post(url, null, params, SimpleBean.class, callback);
    }

    /**
     * 教练评论
     */
    public void evaluateStoreCoach(String coachId, int evLevel,
                                 String evContent, String evaluatImgUrl,
                                 Bean01Callback<SimpleBean> callback) {
        // Coach reviews are keyed by coachId only, with no order number, and otherwise carry the
        // same three review fields.
        String url = BASE_URL + "evaluate/evaluateStoreCoach";
        HttpParams params = new HttpParams();
        params.put("coachId", coachId);
        params.put("evLevel", evLevel);
        params.put("evContent", evContent);
        params.put("evaluatImgUrl", evaluatImgUrl);
        mOkGoWrapper.post(url, null, params, SimpleBean.class, callback);
    }


    /**
     * Holder-class idiom: this nested class is not initialized until get() first touches
     * sInstance, which gives lazy creation without explicit locking.
     */
    private static class InstanceHolder {
        /**
         * The instance is assigned during class initialization, which the JVM performs once, so
         * every call to get() returns this same object.
         */
        public static final MineHttp sInstance = new MineHttp();
    }
}
