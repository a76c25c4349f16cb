/*
 * Collects the endpoint addresses for the app's requests as String constants, each built by
 * appending a path to the shared BaseUrl. The groups cover accounts and login, information feeds,
 * cards and classes, the user centre, shop, cart and addresses, coach functions, and wallet and
 * payment. The constants hold no state and need no call order, so a caller just reads a field when
 * it builds a request.
 */
package cn.ralvefen.zhihuijianshenfang;

/**
 * Every field in an interface is implicitly public, static and final, so the written modifiers
 * change nothing. Each value is a compile-time constant expression, and Java inlines it into any
 * class that reads it, so a class that uses a value must be recompiled after that value is edited.
 */
public interface Urls {
        /**
         * Every other constant is this prefix plus a path, so changing it moves the whole set to
         * another host. For example, Login becomes this value followed by /api/userInfo/login. The
         * prefix has no trailing slash, so each path starts with one.
         */
        public static final String BaseUrl = "https://www.fitness-api.example";
    /**
     * The account calls from here down to wxLogin share the /api/userInfo prefix, as do
     * updateUserInfo, both password paths, updatePwd, GET_PRIVATEKEY_AND_PID and FIND_USER_INFO.
     */
    public static final String getcode = BaseUrl + "/api/userInfo/sendCode";
    public static final String regist = BaseUrl + "/api/userInfo/register";
    public static final String Login = BaseUrl + "/api/userInfo/login";
    public static final String zfbLogin = BaseUrl + "/api/userInfo/zfbLogin";
    public static final String wxLogin = BaseUrl + "/api/userInfo/wxLogin";
    public static final String updateUserInfo = BaseUrl + "/api/userInfo/updateUserInfo";
    public static final String queryHobbies = BaseUrl + "/api/user/queryHobbies";
    public static final String S_LIVE = BaseUrl + "/api/information/list";
    public static final String S_LIVE_DETAIL = BaseUrl + "/api/information/info";
    public static final String RECOMMENDEDSTORES = BaseUrl + "/api/store/recommendedStores";
    public static final String S_LIVE_BANNER = BaseUrl + "/api/information/sowingMap";
    /**
     * Holds the same URL as forgetPassword further down, and the two names differ only in the
     * capital P. Either name reaches the same endpoint, and both must change together if the path
     * moves.
     */
    public static final String forgetpassword = BaseUrl + "/api/userInfo/forgetPassword";
    /**
     * List and detail endpoints come in pairs that share a prefix and end in list and info.
     * Examples are CARD_LIST with CARD_DETAIL, ACTION_GUIDE with ACTION_DETAIL, APPARATUS_GUIDE
     * with APPARATUS_GUIDE_DETAIL, and S_LIVE with S_LIVE_DETAIL above.
     */
    public static final String CARD_LIST = BaseUrl + "/api/fitCard/list";
    public static final String CARD_DETAIL = BaseUrl + "/api/fitCard/info";
    public static final String ACTION_GUIDE = BaseUrl + "/api/activityTrain/list";
    public static final String ACTION_DETAIL = BaseUrl + "/api/activityTrain/info";
    public static final String APPARATUS_GUIDE = BaseUrl + "/api/gymEngine/list";
    public static final String APPARATUS_GUIDE_DETAIL = BaseUrl + "/api/gymEngine/info";
    /**
     * NEW_CARD and CREATEORDER both end in createOrder, but one sits under /api/cardOrder and the
     * other under /api/teamClassOrder, so they are separate endpoints.
     */
    public static final String NEW_CARD = BaseUrl + "/api/cardOrder/createOrder";
    public static final String STORE_LIST = BaseUrl + "/api/storeAddress/list";
    public static final String QUERY_MY_DYNAMIC = BaseUrl + "/api/dynamic/queryMyDynamic";
    public static final String UPLOAD_PIC = BaseUrl + "/api/upload";
    /**
     * Most QUERY_MY_ names sit under /api/user, but QUERY_MY_DYNAMIC, QUERY_MY_POINTS,
     * QUERY_MY_COUPON and QUERY_MY_WALLET use other prefixes. Check the value rather than the name
     * before assuming a path.
     */
    public static final String QUERY_SYSMSG_UNREAD = BaseUrl + "/api/user/querySysMsgUnread";
    public static final String QUERY_APPOINT_CLASS = BaseUrl + "/api/user/queryAppointClass";
    public static final String QUERY_SYSTEM_MSG = BaseUrl + "/api/user/querySystemMsg";
    public static final String QUERY_MY_CENTRE = BaseUrl + "/api/user/queryMyCentre";
    public static final String QUERY_MY_PRIVATE_CLASS = BaseUrl + "/api/user/queryMyPrivateClass";
    public static final String QUERY_MY_CARD = BaseUrl + "/api/user/queryMyCard";
    public static final String QUERY_MY_LEVEL = BaseUrl + "/api/user/queryMyLevel";
    public static final String QUERY_MY_DEVICE = BaseUrl + "/api/user/queryMyDevice";
    public static final String QUERY_MY_ORDERS = BaseUrl + "/api/user/queryMyOrders";
    public static final String QUERY_MY_ORDER_DETAIL = BaseUrl + "/api/user/queryMyOrderDetail";
    public static final String QUERY_MY_POINTS = BaseUrl + "/api/points/queryMyPoints";
    public static final String QUERY_POINTS_EXCHANGE = BaseUrl + "/api/points/queryPointsExchange";
    public static final String APPOINT_CLASS = BaseUrl + "/api/appointClass/appoint";
    public static final String EVALUATE_PRI_CLASS = BaseUrl + "/api/evaluate/evaluatePriClass";
    public static final String APPOINT_CANCEL = BaseUrl + "/api/appointClass/appointCancel";
    public static final String RECOMMENDCOACH = BaseUrl + "/api/coach/recommendCoach";
    public static final String TEAMCLASSINFO = BaseUrl + "/api/teamClass/info";
    public static final String CREATEORDER = BaseUrl + "/api/teamClassOrder/createOrder";
    public static final String GOODS_COMMENT = BaseUrl + "/api/goodsEvaluate/evaluateList";
    public static final String forgetPassword = BaseUrl + "/api/userInfo/forgetPassword";
    public static final String updatePwd = BaseUrl + "/api/userInfo/updatePwd";
    public static final String EDIT_COACH_TIME = BaseUrl + "/api/coach/editCoachAppointment";//修改约课时间
    /**
     * Holds the same path as COACH_TIME in the coach section, so both names resolve to one
     * endpoint.
     */
    public static final String QUERY_COACH_APPOINTMENT = BaseUrl + "/api/coach/queryCoachAppointment";
    public static final String SHOP_TYPE = BaseUrl + "/api/goods/goodsCateList";
    public static final String SHOP_CHILD_TYPE = BaseUrl + "/api/goods/cateDetailName";
    public static final String SHOP_CHILD_GOODS = BaseUrl + "/api/goods/goodsCateDetail";
    public static final String DOWN_VERSION = BaseUrl + "/api/settings/downVersion";
    public static final String GOODS_DETAIL = BaseUrl + "/api/goods/goodsDetails";
    public static final String ADDRESS_LIST = BaseUrl + "/api/address/list";
    public static final String NEW_GOODS = BaseUrl + "/api/goods/latestgoodsList";
    public static final String ADDRESS_DELETE = BaseUrl + "/api/address/delete";
    public static final String SAVE_OR_UPDATE = BaseUrl + "/api/address/saveOrUpdate";
    public static final String UPDATE_IS_DEFAULT = BaseUrl + "/api/address/updateIsdefault";
    public static final String SETTINGS_INFO = BaseUrl + "/api/settings/info";
    public static final String EVALUATE_GOODS = BaseUrl + "/api/goodsEvaluate/evaluateGoods";
    public static final String ALLCOACH = BaseUrl + "/api/coach/list";
    public static final String GET_PRIVATEKEY_AND_PID = BaseUrl + "/api/userInfo/getPrivateKeyAndPid";
    public static final String ADVERTISING_DETAILS = BaseUrl + "/api/advertising/advertisingDetails";
    public static final String SHOP_BANNER = BaseUrl + "/api/advertising/advertisingList";
    public static final String SHOPPING_CART = BaseUrl + "/api/shoppingCar/shoppingCarList";
    public static final String ADD_SHOPPING_CART = BaseUrl + "/api/shoppingCar/addShoppingCar";
    public static final String ADD_GOODS_ORDER = BaseUrl + "/api/goodsOrder/addGoodsOrder";
    public static final String QUERY_MY_COUPON = BaseUrl + "/api/wallet/queryMyCoupon";
    public static final String EXCHANGE_POINTS = BaseUrl + "/api/points/exchangePoints";
    public static final String CUSTOM_ADV = BaseUrl + "/api/advertising/customizationAdv";
    public static final String QUERY_MY_WALLET = BaseUrl + "/api/wallet/queryMyWallet";
    public static final String DELETE_SHOPPING_CART = BaseUrl + "/api/shoppingCar/delShoppingCar";
    public static final String COUPON_LIST = BaseUrl + "/api/coupon/couponList";
    //coach begin
    public static final String APPLY_COACH = BaseUrl + "/api/coach/sumbitCoachInfo";  //申请入驻
    public static final String CHECK_COACH_STATUS = BaseUrl + "/api/coach/queryCoachStatus";  //查看入驻状态
    public static final String COACH_INFO = BaseUrl + "/api/coach/queryCoachInfo"; //教练信息
    public static final String GET_NOT_ADD_COACH_CLASS = BaseUrl + "/api/coach/queryPrivateClass";//未入驻获取课程分类list
    public static final String GET_ADD_COACH_CLASS = BaseUrl + "/api/coach/queryCoachPrivateClass";//入驻后获取课程分类list
    public static final String ADD_COACH_CLASS = BaseUrl + "/api/coach/addCoachClass"; //添加私教类型
    public static final String MODIFY_COACH_CLASS = BaseUrl + "/api/coach/editCoachClass";  //编辑私教类型
    public static final String MODIFY_COACH_INFO = BaseUrl + "/api/coach/editCoachInfo";  //编辑个人信息
    public static final String COACH_TIME = BaseUrl + "/api/coach/queryCoachAppointment"; //获取可约时间
    public static final String GET_COACH_STORE = BaseUrl + "/api/coach/servePlaceList"; //获取场地
    public static final String ADD_COACH_STORE = BaseUrl + "/api/coach/updateCoachStore"; //编辑场地
    public static final String COACH_MY_CLASS = BaseUrl + "/api/coach/queryStuPrivateClass"; //查询上课记录
    public static final String COACH_ORDER_LIST = BaseUrl + "/api/coach/coachOrderList";
    public static final String COACH_ORDER_DETAIL = BaseUrl + "/api/coach/coachOrderDetail";
    //coach end
    //交易中心
    public static final String QUERYMYWALLET = BaseUrl + "/api/wallet/queryMyWallet";
    public static final String QUERYMYTRADEDETAIL = BaseUrl + "/api/wallet/queryMyTradeDetail";
    public static final String GETMONEYSETTING = BaseUrl + "/api/wallet/getMoneySetting";
    public static final String QUERYMYCOUPON = BaseUrl + "/api/wallet/queryMyCoupon";
    public static final String FIND_USER_INFO = BaseUrl + "/api/userInfo/findUserInfo";
    public static final String ORDER_PAY = BaseUrl + "/api/pay/rechargePay";
    public static final String QUERYSETTING = BaseUrl + "/api/wallet/querySetting";

    public static final String STORETEAMCLASSLIST = BaseUrl + "/api/teamClass/storeTeamClassList";
    public static final String zfbNotify = BaseUrl + "/api/walletPay/zfbNotify";

    public static final String wxNotify = BaseUrl + "/api/walletPay/wxNotify";
    public static final String QUERY_PROTOCOL = BaseUrl + "/api/share/queryProtocol";

    public static final String QUERY_MY_TEAM_CLASS = BaseUrl + "/api/user/queryMyTeamClass";
    public static final String COACH_WALLET_DETAIL = BaseUrl + "/api/coach/coachWalletDetail";
    public static final String COACH_ALIPAY = BaseUrl + "/api/coach/coachAlipayCount";
    //coach

    public static final String SET_COACH_ALIPAY = BaseUrl + "/api/coach/editAlipayCount";
    public static final String COACH_WITHDRAW = BaseUrl + "/api/coach/withdrawCash";
    public static final String COACH_WITHDRAW_RECORD = BaseUrl + "/api/coach/withdrawCashList";
    public static final String ORDER_CANCEL = BaseUrl + "/api/user/orderCancel";

    public static final String ORDER_CONFIRM = BaseUrl + "/api/user/orderConfirm";
    public static final String PC_STORE_AD_INFO = BaseUrl + "/api/storeAddress/pcStoreAdInfo";
    /**
     * Unlike every other constant, found and evaluate end in a slash, so they act as prefixes. A
     * caller appends a segment, and appending x to found gives BaseUrl followed by /api/find/x.
     */
    public static final String found = BaseUrl + "/api/find/";
    /**
     * Appending evaluatePriClass here gives exactly the value of EVALUATE_PRI_CLASS.
     */
    public static final String evaluate = BaseUrl + "/api/evaluate/";


    public static final String OUTMONEY = BaseUrl + "/api/walletPay/outMoney";
    public static final String INMONEY = BaseUrl + "/api/walletPay/inMoney";
    public static final String REGISTER_FACE = BaseUrl + "/api/face/register";
    public static final String SEACH_FACE = BaseUrl + "/api/face/search";
}
