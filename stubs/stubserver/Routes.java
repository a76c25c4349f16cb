// Stand-in for the app's backend, which can't be had here: the table of the stand-in server,
// mapping each path the app's XxxHttp classes post to (whatever the host) to a rule.
package stubserver;

import java.util.HashMap;
import java.util.Map;

import stubserver.Rule.Action;

final class Routes {

    static final Map<String, Rule> TABLE = new HashMap<>();

    private static Rule put(String path, Rule rule) {
        TABLE.put(path, rule);
        return rule;
    }

    private static Rule list(String path, String coll, String shape, String... filters) {
        return put(path, new Rule(Action.LIST, coll, shape, filters));
    }

    private static Rule detail(String path, String coll, String shape, String... filters) {
        return put(path, new Rule(Action.DETAIL, coll, shape, filters));
    }

    private static Rule add(String path, String coll, String idField) {
        return put(path, new Rule(Action.ADD, coll, idField));
    }

    private static Rule save(String path, String coll, String idField) {
        return put(path, new Rule(Action.SAVE, coll, idField));
    }

    private static Rule update(String path, String coll, String... filters) {
        return put(path, new Rule(Action.UPDATE, coll, null, filters));
    }

    private static Rule delete(String path, String coll, String... filters) {
        return put(path, new Rule(Action.DELETE, coll, null, filters));
    }

    private static Rule toggle(String path, String relation, String field) {
        return put(path, new Rule(Action.TOGGLE, relation, field));
    }

    private static Rule count(String path, String coll, String field, String... filters) {
        return put(path, new Rule(Action.COUNT, coll, field, filters));
    }

    /** An unpaid order of the given type for the source record the filters name. */
    private static Rule order(String path, String source, String orderType, String... filters) {
        return put(path, new Rule(Action.ORDER, source, orderType, filters));
    }

    private static Rule fail(String path, String msg) {
        return put(path, new Rule(Action.FAIL, null, msg));
    }

    private static Rule custom(String path, String name, String coll, String... filters) {
        return put(path, new Rule(Action.CUSTOM, coll, name, filters));
    }

    static {
        // login: LoginHttp
        custom("/api/userInfo/sendCode", "sendCode", "codes");
        custom("/api/userInfo/register", "register", "users");
        custom("/api/userInfo/login", "login", "users");
        custom("/api/userInfo/wxLogin", "thirdLogin", "users");
        custom("/api/userInfo/zfbLogin", "thirdLogin", "users");
        custom("/api/userInfo/updateUserInfo", "updateUserInfo", "users");
        custom("/api/userInfo/forgetPassword", "forgetPassword", "users");
        custom("/api/userInfo/updatePwd", "updatePwd", "users");
        list("/api/user/queryHobbies", "hobbies", "data").pluck("name");
        fail("/api/userInfo/getPrivateKeyAndPid", "支付宝授权登录在此不可用");

        // found: FoundHttp
        list("/api/find/queryFind", "topics", "data.hotTopic");
        list("/api/find/queryFindDynamic", "posts", "data.list").posts();
        list("/api/find/queryMyAttention", "posts", "data.list")
                .in("publishId", "follows", "attentedId", "userId", "@me").posts();
        list("/api/find/queryDyList", "posts", "data.list", "topicId=topicIds", "storeGroupId=socialGroupId").posts();
        list("/api/dynamic/queryMyDynamic", "posts", "data.list", "userId=publishId").posts();
        custom("/api/dynamic/queryDyDetail", "postDetail", "posts").posts();
        custom("/api/dynamic/publishDynamic", "publish", "posts");
        delete("/api/dynamic/deleteDynamic", "posts", "dynamicId", "@me=publishId");
        toggle("/api/evaluate/dz", "likes", "dynamicId");
        toggle("/api/find/addAttention", "follows", "attentedId");
        list("/api/dynamic/queryDyPlList", "comments", "data.list", "dynamicId");
        add("/api/evaluate/evaluateDynamic", "comments", "commentId").set("reviewerId", "@me").set("evaluatDate", "@now");
        custom("/api/find/queryFansAttend", "fans", "follows");
        list("/api/topic/queryTopicMemberList", "users", "data.list")
                .in("userId", "topicFollows", "userId", "topicId", "topicId").mark("attentionStatus", "follows", "attentedId", "userId");
        list("/api/storeGroup/queryGroupMemberList", "users", "data.list")
                .in("userId", "groupMembers", "userId", "storeGroupId", "storeGroupId").mark("attentionStatus", "follows", "attentedId", "userId");
        list("/api/dynamic/queryDzMemberList", "users", "data.list")
                .in("userId", "likes", "userId", "dynamicId", "dynamicId").mark("attentionStatus", "follows", "attentedId", "userId");
        detail("/api/user/queryMyCentre", "users", "data", "userId")
                .mark("attentionStatus", "follows", "attentedId", "userId").count("attentions", "follows", "userId", "userId")
                .count("fans", "follows", "attentedId", "userId").count("groups", "groupMembers", "userId", "userId");
        custom("/api/user/queryMyLevel", "myLevel", "levels");
        list("/api/topic/queryTopicList", "topics", "data.list").mark("attentionStatus", "topicFollows", "topicId", "topicId");
        list("/api/dynamic/getTopicList", "topics", "data");
        custom("/api/topic/queryTopicDetail", "topicDetail", "topics")
                .mark("attentionStatus", "topicFollows", "topicId", "topicId")
                .count("attentionNum", "topicFollows", "topicId", "topicId").count("dyNum", "posts", "topicIds", "topicId");
        toggle("/api/topic/attendTopic", "topicFollows", "topicId");
        list("/api/dynamic/getGroupList", "groups", "data");
        custom("/api/storeGroup/queryGroup", "queryGroup", "groups");
        list("/api/storeGroup/queryGroupByUid", "groups", "data.list")
                .in("storeGroupId", "groupMembers", "storeGroupId", "userId", "userId").groups();
        custom("/api/storeGroup/queryGroupDetail", "groupDetail", "groups").groups();
        toggle("/api/storeGroup/attendGroup", "groupMembers", "storeGroupId");
        list("/api/find/queryReportType", "reportTypes", "data");
        add("/api/find/report", "reports", "reportId");
        custom("/api/upload", "upload", null);

        // shop: ShopHttp
        custom("/api/store/recommendedStores", "nearestStore", "stores");
        list("/api/coach/recommendCoach", "coaches", "data", "storeId").where("approveStatus", "1");
        list("/api/coach/list", "coaches", "page.list", "storeId").where("approveStatus", "1");
        list("/api/teamClass/storeTeamClassList", "teamClasses", "page.list", "storeId");
        detail("/api/teamClass/info", "teamClasses", "data", "id=teamClassId");
        order("/api/teamClassOrder/createOrder", "teamClasses", "1", "teamClassId");
        custom("/api/teamClassOrder/freeTeamClassOrder", "bookTeamClass", "teamClasses");

        // main: MainHttp (stores, cards, mall, guides, news, coach area)
        custom("/api/storeAddress/list", "cityStores", "stores", "zone");
        detail("/api/store/info", "stores", "data", "storeId");
        list("/api/fitCard/list", "cards", "data");
        detail("/api/fitCard/info", "cards", "data", "id=fitCardId");
        order("/api/cardOrder/createOrder", "cards", "3", "fitCardId");
        custom("/api/pay/rechargePay", "pay", "orders");
        list("/api/advertising/advertisingList", "ads", "data", "advType");
        detail("/api/advertising/customizationAdv", "ads", "data").where("advType", "3");
        detail("/api/advertising/advertisingDetails", "ads", "data", "advId");
        list("/api/goods/goodsCateList", "goodsCategories", "data");
        list("/api/goods/cateDetailName", "goodsSubCategories", "data", "goodsCategoryId");
        list("/api/goods/goodsCateDetail", "goods", "data.list", "goodsCategoryId", "id");
        detail("/api/goods/goodsDetails", "goods", "data", "goodsId");
        list("/api/goodsEvaluate/evaluateList", "goodsEvaluations", "data.list", "goodsId");
        add("/api/shoppingCar/addShoppingCar", "cart", "pkId");
        list("/api/shoppingCar/shoppingCarList", "cart", "data", "@me=userId")
                .join("goodsId", "goods", "goodsId", "freight", "categoryId", "categoryName");
        delete("/api/shoppingCar/delShoppingCar", "cart", "pkIds=pkId", "@me=userId");
        custom("/api/goodsOrder/addGoodsOrder", "goodsOrder", "orders");
        list("/api/gymEngine/list", "gymTypes", "page.list");
        list("/api/gymEngine/gymSecondList", "gymEngines", "page.list", "gtId");
        detail("/api/gymEngine/info", "gymEngines", "data", "id=gymEngineId");
        list("/api/activityTrain/list", "trainTypes", "page.list");
        list("/api/activityTrain/trainSecondList", "trains", "page.list", "atId");
        detail("/api/activityTrain/info", "trains", "data", "id=activityTrainId");
        list("/api/coupon/couponList", "coupons", "data", "@me=userId", "couponStatus");
        list("/api/wallet/queryMyCoupon", "coupons", "data.list", "@me=userId");
        list("/api/information/list", "news", "page.list", "infType");
        detail("/api/information/info", "news", "data", "id=informationId");
        detail("/api/information/sowingMap", "newsBanners", "data", "infType");
        list("/api/address/list", "addresses", "data", "@me=userId");
        save("/api/address/saveOrUpdate", "addresses", "userAddressId");
        custom("/api/address/updateIsdefault", "defaultAddress", "addresses");
        delete("/api/address/delete", "addresses", "userAddressId", "@me=userId");
        detail("/api/share/queryProtocol", "protocols", "data", "type");
        fail("/api/face/search", "人脸识别在此不可用");
        fail("/api/face/register", "人脸识别在此不可用");

        custom("/api/coach/queryCoachStatus", "coachStatus", "coaches");
        custom("/api/coach/sumbitCoachInfo", "applyCoach", "coaches").set("approveStatus", "0").set("level", "1")
                .set("score", "5").set("grade", "1").set("classCount", "0").set("accountBalance", "0")
                .set("money", "0").set("totalIncome", "0").set("withdrawCash", "0").set("lowPrice", "10");
        detail("/api/coach/info", "coaches", "data", "coachId");
        detail("/api/coach/queryCoachInfo", "coaches", "data", "coachId");
        update("/api/coach/editCoachInfo", "coaches", "coachId").set("approveStatus", "0");
        list("/api/coach/servePlaceList", "stores", "data").in("storeId", "coachStores", "storeId", "coachId", "coachId");
        list("/api/storeAddress/pcStoreAdInfo", "stores", "data").in("storeId", "coachStores", "storeId", "coachId", "coachId");
        custom("/api/coach/updateCoachStore", "coachStores", "coachStores");
        count("/api/coachEva/countCoachEva", "evaluations", "EvaNum", "coachId");
        list("/api/coachEva/coachEvaList", "evaluations", "page.list", "coachId");
        custom("/api/coach/queryCoachAppointment", "coachDay", "coachDays");
        custom("/api/coach/editCoachAppointment", "saveCoachDay", "coachDays");
        list("/api/coach/queryCoachPrivateClass", "coachClasses", "data.list", "coachId");
        list("/api/coach/queryPrivateClass", "privateClasses", "data")
                .notIn("classId", "coachClasses", "classId", "coachId", "coachId");
        custom("/api/coach/addCoachClass", "addCoachClass", "coachClasses");
        update("/api/coach/editCoachClass", "coachClasses", "coachClassShipId");
        detail("/api/pClass/courseInfo", "coachClasses", "data", "privateClassId", "coachId");
        order("/api/pClass/createCourseOrder", "coachClasses", "2", "privateClassId", "coachId");
        list("/api/coach/queryStuPrivateClass", "appointments", "data", "coachId")
                .join("studentId", "users", "userId", "nickname", "headImgUrl", "phone", "sex", "rongCloudId", "rongCloudToken");
        detail("/api/coach/coachWalletDetail", "coaches", "data", "coachId");
        detail("/api/coach/coachAlipayCount", "coaches", "data", "coachId");
        update("/api/coach/editAlipayCount", "coaches", "coachId");
        custom("/api/coach/withdrawCash", "coachWithdraw", "withdrawals");
        list("/api/coach/withdrawCashList", "withdrawals", "data.list", "coachId");
        list("/api/coach/coachOrderList", "orders", "data.list", "coachId").where("orderType", "2").millis("createdDate");
        detail("/api/coach/coachOrderDetail", "orders", "data", "privateClassOrderId").millis("createdDate", "payTime", "finish");

        // mine: MineHttp
        detail("/api/userInfo/findUserInfo", "users", "data", "@me=userId");
        list("/api/user/querySystemMsg", "messages", "data.msgList").set("read", "1");
        count("/api/user/querySysMsgUnread", "messages", "unRead").where("read", "0");
        detail("/api/settings/info", "settings", "data");
        detail("/api/settings/downVersion", "versions", "data", "type");
        list("/api/user/queryMyTeamClass", "teamBookings", "data.list", "@me=studentId");
        list("/api/user/queryMyPrivateClass", "myPrivateClasses", "data.list", "@me=studentId");
        list("/api/user/queryAppointClass", "appointments", "data.list", "@me=studentId");
        custom("/api/appointClass/appoint", "appoint", "appointments");
        update("/api/appointClass/appointCancel", "appointments", "arrangeClassId", "@me=studentId")
                .set("classStatus", "2").set("cancelFlag", "0");
        detail("/api/user/queryMyCard", "myCards", "data", "@me=userId").orNull();
        list("/api/user/queryMyDevice", "devices", "data", "@me=userId");
        list("/api/user/queryMyOrders", "orders", "data.list", "@me=userId", "orderType", "orderStatus=status");
        detail("/api/user/queryMyOrderDetail", "orders", "data", "orderNo", "@me=userId");
        custom("/api/user/orderCancel", "cancelOrder", "orders");
        update("/api/user/orderConfirm", "orders", "orderNo", "@me=userId").set("status", "3");
        delete("/api/user/orderDel", "orders", "orderNo", "@me=userId");
        custom("/api/evaluate/evaluatePriClass", "evaluate", "evaluations").set("evaluatDate", "@now");
        custom("/api/evaluate/evaluateStoreCoach", "evaluate", "evaluations").set("evaluatDate", "@now");
        custom("/api/goodsEvaluate/evaluateGoods", "evaluate", "goodsEvaluations").set("evaluatDate", "@time");
        detail("/api/wallet/queryMyWallet", "users", "data", "@me=userId");
        list("/api/wallet/queryMyTradeDetail", "trades", "data.list", "@me=userId");
        detail("/api/wallet/querySetting", "users", "data", "@me=userId");
        update("/api/wallet/getMoneySetting", "users", "@me=userId");
        custom("/api/walletPay/outMoney", "withdraw", "users");
        custom("/api/walletPay/inMoney", "recharge", "orders");
        custom("/api/points/queryMyPoints", "myPoints", "pointRules");
        list("/api/points/queryPointsExchange", "pointsExchanges", "data", "@me=userId");
        custom("/api/points/exchangePoints", "exchangePoints", "pointsExchanges");

        // sports: SportsHttp
        add("/api/sport/saveSportData", "sportRecords", "recordId").set("startTime", "@time");
        custom("/api/sport/sportTypeList", "sportTotals", "sportRecords");
        custom("/api/sport/sportDataCount", "sportCount", "sportRecords");
        custom("/api/userInfo/userSportRecord", "sportRecordPage", "sportRecords");
        custom("/api/sport/sportRecord", "sportSummary", "orders");
        detail("/api/store/share", "shares", "data", "shareType");
        detail("/api/userInfo/bodyInfo", "bodyInfo", "data", "@me=userId").orNull();
        detail("/api/userInfo/bodyDimension", "bodyDimension", "data", "@me=userId").orNull();
        custom("/api/userInfo/trendComparison", "bodyTrend", "bodyTrend");
        detail("/api/userInfo/bodyStatus", "bodyStatus", "data", "@me=userId").orNull();
    }

    private Routes() {
    }
}
