// Stand-in for the app's backend, which can't be had here: the actions of the stand-in server
// that no generic rule covers (sign-up and login with SMS codes, orders and wallet payments,
// posts, coach time tables and a few joined answers).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import static stubserver.Rule.fail;
import static stubserver.Rule.needMe;
import static stubserver.Rule.ok;
import static stubserver.Rule.wrap;
import static stubserver.Store.copy;
import static stubserver.Store.number;
import static stubserver.Store.text;

final class Custom {

    private static final Random RANDOM = new Random();

    /** Orders, by the orderType the app's order lists send. */
    private static final String GOODS = "0", TEAM_CLASS = "1", PRIVATE_CLASS = "2", CARD = "3", RECHARGE = "4";

    private Custom() {
    }

    static JsonObject run(String name, Req r, Rule rule) {
        Store s = r.store;
        switch (name) {
            case "sendCode": {
                String phone = phone(r);
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                s.all("codes").removeAll(s.find("codes", "phone", phone));
                JsonObject c = new JsonObject();
                c.addProperty("phone", phone);
                c.addProperty("code", code);
                s.add("codes", null, c);
                // where an SMS would go
                System.out.println("[stubserver] SMS to " + phone + ": verification code " + code);
                return ok("验证码已发送");
            }
            case "register": {
                String phone = phone(r);
                if (!r.has("password")) {
                    throw fail(400, "请输入密码");
                }
                if (s.first("users", "phone", phone) != null) {
                    throw fail(400, "该手机号已注册");
                }
                checkCode(r, phone);
                JsonObject u = newUser(s);
                u.addProperty("phone", phone);
                u.addProperty("password", r.p("password"));
                u.addProperty("nickname", "用户" + phone.substring(7));
                return ok("注册成功");
            }
            case "login": {
                JsonObject u = r.has("phone") ? s.first("users", "phone", r.p("phone")) : null;
                if (u == null || !r.has("password") || !text(u, "password").equals(r.p("password"))) {
                    throw fail(400, "手机号或密码错误");
                }
                return loggedIn(r, u);
            }
            case "thirdLogin": {
                String key = r.has("openId") ? "openId" : "zfbUserId";
                if (!r.has(key)) {
                    throw fail(400, "缺少参数" + key);
                }
                JsonObject u = s.first("users", key, r.p(key));
                if (u == null) {
                    u = newUser(s);
                    u.addProperty(key, r.p(key));
                    u.addProperty("nickname", r.has("nickname") ? r.p("nickname") : "新用户");
                    u.addProperty("headImgUrl", r.p("headImgUrl"));
                    u.addProperty("sex", r.has("sex") ? r.p("sex") : "1");
                }
                return loggedIn(r, u);
            }
            case "updateUserInfo": {
                JsonObject u = me(r);
                if (r.has("phone")) {
                    String phone = phone(r);
                    JsonObject other = s.first("users", "phone", phone);
                    if (other != null && other != u) {
                        throw fail(400, "该手机号已被绑定");
                    }
                    checkCode(r, phone);
                    u.addProperty("phone", phone);
                }
                for (String f : new String[]{"headImgUrl", "height", "interest", "userSign", "nickname", "sex"}) {
                    if (r.has(f)) {
                        u.addProperty(f, r.p(f));
                    }
                }
                if (r.has("weight")) {
                    // the profile bean reads weight as a whole number
                    u.addProperty("weight", Math.round(r.n("weight")));
                }
                if (r.has("birthday")) {
                    try {
                        u.addProperty("birthday", new SimpleDateFormat("yyyy-M-d").parse(r.p("birthday")).getTime());
                    } catch (ParseException e) {
                        throw fail(400, "生日格式不对");
                    }
                }
                return ok("修改成功");
            }
            case "forgetPassword": {
                String phone = phone(r);
                JsonObject u = s.first("users", "phone", phone);
                if (u == null) {
                    throw fail(400, "该手机号未注册");
                }
                if (!r.has("password")) {
                    throw fail(400, "请输入密码");
                }
                checkCode(r, phone);
                u.addProperty("password", r.p("password"));
                return ok("密码已重置，请重新登录");
            }
            case "updatePwd": {
                JsonObject u = me(r);
                if (!text(u, "password").equals(r.p("password"))) {
                    throw fail(400, "原密码错误");
                }
                if (!r.has("newPassword") || !r.p("newPassword").equals(r.p("rePassword"))) {
                    throw fail(400, "两次输入的新密码不一致");
                }
                u.addProperty("password", r.p("newPassword"));
                return ok("密码已修改");
            }
            case "fans": {
                // type 2: whom the user follows; otherwise: who follows the user
                String target = r.has("userId") ? r.p("userId") : needMe(r);
                boolean following = "2".equals(r.p("type"));
                JsonArray users = users(s, "follows", following ? "userId" : "attentedId", target, following ? "attentedId" : "userId");
                Rule marks = new Rule(Rule.Action.LIST, "users", "data.list").mark("attentionStatus", "follows", "attentedId", "userId");
                return marks.list(r, "data.list", marks.decorate(r, users));
            }
            case "postDetail": {
                JsonObject post = one(s, "posts", "dynamicId", r.p("dynamicId"));
                post.addProperty("readCount", (int) number(post, "readCount") + 1);
                JsonObject info = (JsonObject) rule.decorate(r, copy(post));
                if (Store.matches(post.get("publishId"), r.me())) {
                    // 2: the reader's own post, which the detail offers to delete
                    info.addProperty("attentionStatus", 2);
                }
                info.add("dzUsers", users(s, "likes", "dynamicId", r.p("dynamicId"), "userId"));
                JsonObject data = new JsonObject();
                data.add("dynamicInfo", info);
                return wrap(ok("成功"), "data", data);
            }
            case "publish": {
                JsonObject u = me(r);
                JsonObject post = new JsonObject();
                post.add("publishId", u.get("userId"));
                post.add("userId", u.get("userId"));
                for (String f : new String[]{"nickname", "headImgUrl", "sex"}) {
                    if (u.has(f)) {
                        post.add(f, u.get(f));
                    }
                }
                post.addProperty("content", r.p("content"));
                JsonArray images = new JsonArray();
                for (String url : r.p("publishImgUrl").split(",")) {
                    if (!url.trim().isEmpty()) {
                        images.add(url.trim());
                    }
                }
                post.add("publishImgUrl", images);
                JsonObject group = r.has("socialGroupId") ? s.first("groups", "storeGroupId", r.p("socialGroupId")) : null;
                if (group != null) {
                    post.add("socialGroupId", group.get("storeGroupId"));
                    post.add("groupName", group.get("groupName"));
                }
                JsonArray topics = new JsonArray();
                JsonArray topicIds = new JsonArray();
                if (r.has("dynamicTopic")) {
                    for (JsonElement e : new JsonParser().parse(r.p("dynamicTopic")).getAsJsonArray()) {
                        JsonObject t = new JsonObject();
                        t.add("topicId", e.getAsJsonObject().get("topicId"));
                        t.add("topicName", e.getAsJsonObject().get("topicName"));
                        topics.add(t);
                        topicIds.add(t.get("topicId"));
                    }
                }
                post.add("topicList", topics);
                post.add("topicIds", topicIds);
                post.addProperty("publishDate", Rule.now());
                post.addProperty("readCount", 0);
                // 1: the feed shows the post's group, 0: a link to all groups
                post.addProperty("moreFlag", group != null ? 1 : 0);
                s.add("posts", "dynamicId", post);
                return ok("发布成功");
            }
            case "topicDetail": {
                JsonObject topic = one(s, "topics", "topicId", r.p("topicId"));
                JsonObject data = new JsonObject();
                JsonArray members = users(s, "topicFollows", "topicId", r.p("topicId"), "userId");
                data.addProperty("memberTotal", members.size());
                data.add("topicDetail", rule.decorate(r, copy(topic)));
                data.add("topicMenbers", members);
                return wrap(ok("成功"), "data", data);
            }
            case "groupDetail": {
                JsonObject group = one(s, "groups", "storeGroupId", r.p("storeGroupId"));
                JsonObject data = new JsonObject();
                JsonArray members = users(s, "groupMembers", "storeGroupId", r.p("storeGroupId"), "userId");
                data.add("groupDetail", rule.decorate(r, copy(group)));
                data.addProperty("memberTotal", String.valueOf(members.size()));
                data.add("groupMembers", members);
                return wrap(ok("成功"), "data", data);
            }
            case "queryGroup": {
                // tab 2 is "my groups"; the other tabs list them all
                Rule groups = new Rule(Rule.Action.LIST, "groups", "data.list").groups();
                if ("2".equals(r.p("type"))) {
                    groups.in("storeGroupId", "groupMembers", "storeGroupId", "userId", "@me");
                }
                return groups.list(r, "data.list", groups.decorate(r, Store.copies(groups.select(r))));
            }
            case "myLevel": {
                JsonObject u = r.has("userId") ? one(s, "users", "userId", r.p("userId")) : me(r);
                double energy = 0;
                for (JsonObject record : s.find("sportRecords", "userId", text(u, "userId"))) {
                    energy += number(record, "energy");
                }
                // the highest level whose energy the member's records reach; a level held is kept
                JsonObject level = s.first("levels", "level", text(u, "level").isEmpty() ? "1" : text(u, "level"));
                for (JsonObject l : s.all("levels")) {
                    if (energy >= number(l, "energy") && number(l, "level") > number(level, "level")) {
                        level = l;
                    }
                }
                JsonObject data = level == null ? new JsonObject() : copy(level);
                if (level != null) {
                    u.add("level", level.get("level"));
                    // proEnergy: what the next level still needs; percent: how far into this level's span
                    double span = number(level, "proEnergy");
                    double left = Math.max(0, number(level, "energy") + span - energy);
                    data.addProperty("proEnergy", (int) Math.ceil(left));
                    data.addProperty("percent", span > 0 ? Math.min(1, Math.max(0, 1 - left / span)) : 1);
                    data.remove("energy");
                }
                data.add("userId", u.get("userId"));
                return wrap(ok("成功"), "data", data);
            }
            case "myPoints": {
                JsonObject u = me(r);
                JsonObject rules = s.first("pointRules");
                JsonObject data = rules == null ? new JsonObject() : copy(rules);
                int points = (int) number(u, "points");
                data.addProperty("points", points);
                data.addProperty("pointsCount", points);
                double perPoint = number(data, "rulePoint") > 0 ? number(data, "ruleMoney") / number(data, "rulePoint") : 0;
                data.addProperty("pointMoney", (int) (points * perPoint));
                return wrap(ok("成功"), "data", data);
            }
            case "exchangePoints": {
                JsonObject u = me(r);
                int cost = Rule.toInt(r.p("pointsCount"), 0);
                if (cost <= 0 || cost > number(u, "points")) {
                    throw fail(400, "积分不足");
                }
                double money = r.n("exchangeMoney");
                u.addProperty("points", (int) number(u, "points") - cost);
                u.addProperty("money", round(number(u, "money") + money));
                JsonObject x = new JsonObject();
                x.add("userId", u.get("userId"));
                x.addProperty("detailType", r.p("detailType"));
                x.addProperty("moneyType", "+");
                x.addProperty("exchangeDate", Rule.now());
                x.addProperty("exchangeMoney", (int) money);
                s.add("pointsExchanges", null, x);
                trade(s, u, "+", money, "积分兑换", 4, 1);
                return ok("兑换成功");
            }
            case "upload": {
                if (r.files.isEmpty()) {
                    throw fail(400, "请选择文件");
                }
                List<String> urls = new ArrayList<>();
                for (Req.Upload f : r.files) {
                    String ext = f.fileName.contains(".") ? f.fileName.substring(f.fileName.lastIndexOf('.')) : ".jpg";
                    String stored = (s.files.size() + 1) + ext;
                    s.files.put(stored, f.bytes);
                    urls.add(r.base + "/files/" + stored);
                }
                JsonObject data = new JsonObject();
                data.addProperty("imgPath", String.join(",", urls));
                return wrap(ok("上传成功"), "data", data);
            }
            case "goodsOrder": {
                JsonObject u = me(r);
                JsonElement sent = new JsonParser().parse(r.p("jsonArray"));
                JsonObject spec = sent.isJsonArray() ? sent.getAsJsonArray().get(0).getAsJsonObject() : sent.getAsJsonObject();
                JsonObject o = new JsonObject();
                for (String f : new String[]{"goodsSum", "fare", "couponMoney", "messages", "buyCount", "couponId", "receiveAddrId"}) {
                    if (spec.has(f)) {
                        o.add(f, spec.get(f));
                    }
                }
                JsonArray goods = spec.has("orderDetailList") ? spec.getAsJsonArray("orderDetailList") : new JsonArray();
                o.add("goodsInfo", goods);
                if (goods.size() > 0) {
                    o.add("goodsId", goods.get(0).getAsJsonObject().get("goodsId"));
                }
                JsonObject address = s.first("addresses", "userAddressId", text(spec, "receiveAddrId"));
                if (address != null) {
                    o.addProperty("receiveAddr", text(address, "province") + text(address, "city") + text(address, "zone") + text(address, "addr"));
                    o.add("userName", address.get("userName"));
                    o.add("phone", address.get("phone"));
                }
                double pay = number(spec, "realPayment");
                newOrder(s, u, o, GOODS, pay);
                if (r.has("pkIds")) {
                    for (String pk : r.p("pkIds").split(",")) {
                        s.all("cart").removeAll(s.find("cart", "pkId", pk.trim(), "userId", text(u, "userId")));
                    }
                }
                JsonObject data = new JsonObject();
                data.add("orderNo", o.get("orderNo"));
                data.addProperty("realPayment", pay);
                return wrap(ok("下单成功"), "data", data);
            }
            case "pay": {
                JsonObject u = me(r);
                JsonObject o = s.first("orders", "orderNo", r.p("orderNo"), "userId", text(u, "userId"));
                if (o == null) {
                    throw fail(404, "订单不存在");
                }
                if (number(o, "status") != 0) {
                    throw fail(400, "订单已支付或已取消");
                }
                double amount = number(o, "paySum");
                if ("1".equals(r.p("payType")) || amount <= 0) {
                    if (number(u, "money") < amount) {
                        throw fail(402, "余额不足");
                    }
                    fulfil(s, u, o);
                    u.addProperty("money", round(number(u, "money") - amount));
                    o.addProperty("status", 1);
                    o.addProperty("payType", 1);
                    o.addProperty("payTime", Rule.now());
                    trade(s, u, "-", amount, orderName(o), 2, 1);
                    if (o.has("couponId")) {
                        for (JsonObject c : s.find("coupons", "couponId", text(o, "couponId"), "userId", text(u, "userId"))) {
                            c.addProperty("couponStatus", 1);
                        }
                    }
                    return ok("支付成功");
                }
                return payOrder(r, o);
            }
            case "recharge": {
                JsonObject u = me(r);
                double money = r.n("money");
                if (money <= 0) {
                    throw fail(400, "请输入充值金额");
                }
                JsonObject o = new JsonObject();
                o.addProperty("className", "钱包充值");
                newOrder(s, u, o, RECHARGE, money);
                return payOrder(r, o);
            }
            case "withdraw": {
                JsonObject u = me(r);
                double money = r.n("money");
                if (money <= 0 || money < number(u, "leastMoney")) {
                    throw fail(400, "最低提现" + text(u, "leastMoney") + "元");
                }
                if (money > number(u, "money")) {
                    throw fail(402, "余额不足");
                }
                u.addProperty("money", round(number(u, "money") - money));
                trade(s, u, "-", money, "提现", 3, 3);
                return ok("提现申请已提交");
            }
            case "nearestStore": {
                // the store nearest to the point the app sends; without a point, the first one
                JsonObject nearest = null;
                double nearestKm = 0;
                for (JsonObject store : s.all("stores")) {
                    double km = km(r, store);
                    if (nearest == null || km < nearestKm) {
                        nearest = store;
                        nearestKm = km;
                    }
                }
                return wrap(ok("成功"), "data", nearest == null ? null : withDistance(r, nearest));
            }
            case "cityStores": {
                // the stores of the zone and city sent; a located city comes without "市", a picked one with it
                String city = r.p("city").replace("市", "");
                JsonArray stores = new JsonArray();
                for (JsonObject store : rule.select(r)) {
                    if (city.isEmpty() || text(store, "city").replace("市", "").equals(city)) {
                        stores.add(withDistance(r, store));
                    }
                }
                return rule.list(r, "page.list", stores);
            }
            case "cancelOrder": {
                JsonObject o = one(s, "orders", "orderNo", r.p("orderNo"));
                if (!Store.matches(o.get("userId"), needMe(r))) {
                    throw fail(404, "数据不存在");
                }
                // cancelled: 4 for shop orders, 2 for class orders
                o.addProperty("status", GOODS.equals(text(o, "orderType")) ? 4 : 2);
                return ok("修改成功");
            }
            case "sportSummary": {
                // the member's paid team and private lessons, and workouts since Monday
                String me = needMe(r);
                int team = 0, lessons = 0, workouts = 0;
                for (JsonObject o : s.find("orders", "userId", me)) {
                    int status = (int) number(o, "status");
                    if (status == 1 || status == 3) {
                        int count = Math.max(1, (int) number(o, "buyCount"));
                        team += TEAM_CLASS.equals(text(o, "orderType")) ? count : 0;
                        lessons += PRIVATE_CLASS.equals(text(o, "orderType")) ? count : 0;
                    }
                }
                long monday = daysAgo((Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7);
                for (JsonObject record : s.find("sportRecords", "userId", me)) {
                    workouts += number(record, "startTime") >= monday ? 1 : 0;
                }
                JsonObject data = new JsonObject();
                data.addProperty("userId", Rule.toInt(me, 0));
                data.addProperty("teamClassCount", String.valueOf(team));
                data.addProperty("privateClassCount", String.valueOf(lessons));
                data.addProperty("activity", String.valueOf(workouts));
                return wrap(ok("成功"), "data", data);
            }
            case "bookTeamClass":
                bookTeamClass(s, me(r), r.p("teamClassId"));
                return ok("预约成功");
            case "coachStatus": {
                JsonObject c = s.first("coaches", "userId", needMe(r));
                if (c == null) {
                    // MainFragment opens the coach application on this code
                    throw fail(100001, "您还不是教练，请先申请");
                }
                int status = (int) number(c, "approveStatus");
                JsonObject answer = ok("成功");
                answer.addProperty("status", status);
                answer.addProperty("result", status == 1 ? "审核通过" : status == 2 ? "审核未通过" : "审核中");
                answer.add("data", copy(c));
                return answer;
            }
            case "applyCoach": {
                JsonObject u = me(r);
                for (JsonObject c : s.find("coaches", "userId", text(u, "userId"))) {
                    if (number(c, "approveStatus") != 2) {
                        throw fail(400, "您已提交过申请");
                    }
                }
                JsonObject c = s.add("coaches", "coachId", rule.fill(r, new JsonObject()));
                // the form sends the picked stores as "id,id"
                for (String id : r.p("storeId").split(",")) {
                    if (!id.trim().isEmpty()) {
                        JsonObject rel = new JsonObject();
                        rel.add("coachId", c.get("coachId"));
                        rel.addProperty("storeId", id.trim());
                        s.add("coachStores", null, rel);
                    }
                }
                return ok("提交成功，请等待审核");
            }
            case "coachStores": {
                if (!r.has("coachId")) {
                    throw fail(400, "缺少参数coachId");
                }
                s.all("coachStores").removeAll(s.find("coachStores", "coachId", r.p("coachId")));
                for (String id : r.p("ids").split(",")) {
                    if (!id.trim().isEmpty()) {
                        JsonObject rel = new JsonObject();
                        rel.addProperty("coachId", r.p("coachId"));
                        rel.addProperty("storeId", id.trim());
                        s.add("coachStores", null, rel);
                    }
                }
                return ok("保存成功");
            }
            case "coachDay": {
                JsonObject day = s.first("coachDays", "coachId", r.p("coachId"), "dayName", r.p("dataTime"));
                if (day == null) {
                    // a day the coach has not set yet: every slot is free
                    day = new JsonObject();
                    day.addProperty("dayName", r.p("dataTime"));
                    JsonArray times = new JsonArray();
                    for (JsonObject slot : s.all("timeSlots")) {
                        JsonObject t = copy(slot);
                        t.addProperty("bookType", 0);
                        times.add(t);
                    }
                    day.add("timeData", times);
                }
                day = copy(day);
                if (new SimpleDateFormat("yyyy-MM-dd").format(new Date()).equals(r.p("dataTime"))) {
                    // hours already past today can't be booked
                    String now = new SimpleDateFormat("HH:mm").format(new Date());
                    for (JsonElement t : day.getAsJsonArray("timeData")) {
                        if (text(t.getAsJsonObject(), "timeName").compareTo(now) <= 0) {
                            t.getAsJsonObject().addProperty("bookType", 1);
                        }
                    }
                }
                JsonArray days = new JsonArray();
                days.add(day);
                return wrap(ok("成功"), "data", days);
            }
            case "saveCoachDay": {
                if (!r.has("coachId") || !r.has("dataJsonArray")) {
                    throw fail(400, "缺少参数");
                }
                keepDays(s, r.p("coachId"), r.p("dataJsonArray"), r.p("dataTime"));
                return ok("保存成功");
            }
            case "addCoachClass": {
                one(s, "coaches", "coachId", r.p("coachId"));
                for (JsonElement e : new JsonParser().parse(r.p("privateClassJsonArray")).getAsJsonArray()) {
                    JsonObject item = e.getAsJsonObject();
                    JsonObject course = s.first("privateClasses", "classId", text(item, "classId"));
                    if (course != null) {
                        JsonObject c = copy(course);
                        c.addProperty("coachId", r.p("coachId"));
                        if (item.has("classFee")) {
                            c.add("classFee", item.get("classFee"));
                        }
                        s.add("coachClasses", "coachClassShipId", c);
                    }
                }
                return ok("添加成功");
            }
            case "coachWithdraw": {
                JsonObject c = one(s, "coaches", "coachId", r.p("coachId"));
                double money = r.n("money");
                if (money <= 0) {
                    throw fail(400, "请输入提现金额");
                }
                if (money > number(c, "accountBalance")) {
                    throw fail(402, "余额不足");
                }
                double left = round(number(c, "accountBalance") - money);
                c.addProperty("accountBalance", left);
                c.addProperty("money", left);
                c.addProperty("withdrawCash", round(number(c, "withdrawCash") + money));
                JsonObject w = new JsonObject();
                w.add("coachId", c.get("coachId"));
                w.addProperty("money", money);
                w.addProperty("alipay", r.p("alipay"));
                // 1: 审核中
                w.addProperty("status", 1);
                w.addProperty("createTime", System.currentTimeMillis());
                s.add("withdrawals", null, w);
                return ok("提现申请已提交");
            }
            case "appoint": {
                String me = needMe(r);
                JsonObject coach = one(s, "coaches", "coachId", r.p("coachId"));
                JsonObject bought = r.has("spsId") ? s.first("myPrivateClasses", "spsId", r.p("spsId"), "studentId", me) : null;
                // askNumber is the lessons still to book (the app's "可约")
                if (bought != null && number(bought, "askNumber") <= 0) {
                    throw fail(400, "课时已用完");
                }
                JsonObject a = new JsonObject();
                for (String f : new String[]{"coachName", "headImgUrl", "phone", "grade", "rongCloudId", "rongCloudToken"}) {
                    if (coach.has(f)) {
                        a.add(f, coach.get(f));
                    }
                }
                rule.fill(r, a);
                a.remove("dataJsonArray");
                JsonObject course = bought != null ? bought : s.first("privateClasses", "classId", r.p("classId"));
                a.addProperty("className", text(course, "className"));
                a.addProperty("studentId", me);
                a.addProperty("classTime", r.p("dataTime"));
                a.addProperty("classPlace", r.p("storeName"));
                a.addProperty("classStatus", 0);
                a.addProperty("cancelFlag", 1);
                s.add("appointments", "arrangeClassId", a);
                if (bought != null) {
                    bought.addProperty("askNumber", String.valueOf((int) number(bought, "askNumber") - 1));
                }
                if (r.has("dataJsonArray")) {
                    // the coach's day as the app sends it, the booked slot marked taken
                    keepDays(s, r.p("coachId"), r.p("dataJsonArray"), r.p("dataTime").split(" ")[0]);
                }
                return ok("预约成功");
            }
            case "defaultAddress": {
                String me = needMe(r);
                one(s, "addresses", "userAddressId", r.p("userAddressId"));
                for (JsonObject a : s.find("addresses", "userId", me)) {
                    a.addProperty("isDefault", Store.matches(a.get("userAddressId"), r.p("userAddressId")) ? 1 : 0);
                }
                return ok("设置成功");
            }
            case "evaluate": {
                JsonObject u = me(r);
                JsonObject e = rule.fill(r, new JsonObject());
                JsonObject o = r.has("orderNo") ? s.first("orders", "orderNo", r.p("orderNo"), "userId", text(u, "userId")) : null;
                if (o != null) {
                    // rated: 5 for shop orders, 3 for class orders
                    o.addProperty("status", GOODS.equals(text(o, "orderType")) ? 5 : 3);
                    if (!e.has("goodsId") && o.has("goodsId")) {
                        e.add("goodsId", o.get("goodsId"));
                    }
                }
                s.add(rule.collection, null, e);
                return ok("评价成功");
            }
            case "bodyTrend": {
                // the user's scans from startTime to endTime (yyyy-MM-dd, both days in; unsent: no bound)
                JsonObject t = s.first("bodyTrend", "userId", needMe(r));
                if (t == null) {
                    return wrap(ok("成功"), "data", null);
                }
                JsonArray points = new JsonArray();
                try {
                    SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
                    long from = r.has("startTime") ? day.parse(r.p("startTime")).getTime() : Long.MIN_VALUE;
                    long to = r.has("endTime") ? day.parse(r.p("endTime")).getTime() + 24 * 3600 * 1000L : Long.MAX_VALUE;
                    for (JsonElement e : t.getAsJsonArray("bodyInfoTrend")) {
                        double time = number(e.getAsJsonObject(), "createTime");
                        if (time >= from && time < to) {
                            points.add(e);
                        }
                    }
                } catch (ParseException e) {
                    throw fail(400, "时间格式不对");
                }
                JsonObject data = copy(t);
                data.add("bodyInfoTrend", points);
                return wrap(ok("成功"), "data", data);
            }
            case "sportRecordPage": {
                // the user's workouts (newest first) as SportRecordBean reads them: time in
                // seconds, energy as calorie, and whole-number totals
                List<JsonObject> records = s.find("sportRecords", "userId", needMe(r));
                JsonArray list = new JsonArray();
                double calorie = 0, distance = 0;
                long time = 0;
                for (JsonObject record : records) {
                    JsonObject o = copy(record);
                    int sec = seconds(text(o, "sportTime"));
                    o.addProperty("sportTime", sec);
                    o.addProperty("calorie", text(o, "energy"));
                    if (!o.has("deviceName")) {
                        o.addProperty("deviceName", "手机");
                    }
                    list.add(o);
                    calorie += number(o, "energy");
                    distance += number(o, "distance");
                    time += sec;
                }
                JsonObject answer = rule.list(r, "page.list", list);
                JsonObject total = new JsonObject();
                total.addProperty("sportCount", records.size());
                total.addProperty("totalDistance", Math.round(distance));
                total.addProperty("totalSportTime", time);
                total.addProperty("totalCalorie", Math.round(calorie));
                answer.add("sportTotal", total);
                return answer;
            }
            case "sportTotals":
            case "sportCount": {
                String me = needMe(r);
                List<JsonObject> records = "0".equals(r.p("sportType")) || !r.has("sportType")
                        ? s.find("sportRecords", "userId", me) : s.find("sportRecords", "userId", me, "sportType", r.p("sportType"));
                if (name.equals("sportCount")) {
                    // the period countType names: 1 today, 2 the last 7 days, 3 the last 30 days
                    long since = daysAgo("2".equals(r.p("countType")) ? 6 : "3".equals(r.p("countType")) ? 29 : 0);
                    List<JsonObject> inPeriod = new ArrayList<>();
                    for (JsonObject o : records) {
                        if (number(o, "startTime") >= since) {
                            inPeriod.add(o);
                        }
                    }
                    records = inPeriod;
                }
                double energy = 0, distance = 0, steps = 0;
                int seconds = 0;
                for (JsonObject o : records) {
                    energy += number(o, "energy");
                    distance += number(o, "distance");
                    steps += number(o, "sportStep");
                    seconds += seconds(text(o, "sportTime"));
                }
                String time = String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
                JsonObject data = new JsonObject();
                if (name.equals("sportTotals")) {
                    data.addProperty("energy", plain(energy));
                    data.addProperty("distance", plain(distance));
                    data.addProperty("sportStep", plain(steps));
                    data.addProperty("sportTime", time);
                    data.addProperty("oxyKcal", plain(energy));
                    data.addProperty("unoxyKcal", "0");
                    data.addProperty("privateClassKcal", "0");
                    data.addProperty("teamClassKcal", "0");
                } else {
                    JsonObject map = new JsonObject();
                    map.addProperty("sumDistance", round(distance));
                    map.addProperty("cishu", String.valueOf(records.size()));
                    map.addProperty("sumSportStep", round(steps));
                    map.addProperty("sumST", time);
                    map.addProperty("sumEnergy", plain(energy));
                    JsonArray list = Store.copies(records);
                    for (JsonElement e : list) {
                        // the entry's date, as the statistics list shows it
                        e.getAsJsonObject().addProperty("data",
                                new SimpleDateFormat("yyyy-MM-dd HH:mm").format((long) number(e.getAsJsonObject(), "startTime")));
                    }
                    map.add("list", list);
                    data.add("mapInfo", map);
                }
                return wrap(ok("成功"), "data", data);
            }
            default:
                throw fail(404, "接口不存在");
        }
    }

    /** An unpaid order for the record the rule's filters name (a team class, private class or card). */
    static JsonObject order(Req r, Rule rule) {
        JsonObject u = me(r);
        List<JsonObject> source = rule.select(r);
        if (source.isEmpty() || !r.has(rule.filters[0])) {
            throw fail(404, "数据不存在");
        }
        JsonObject o = copy(source.get(0));
        o.remove("createdDate");
        o.remove("userId");
        rule.fill(r, o);
        o.addProperty("classId", r.p(rule.filters[0]));
        // the order screens read the class's name, price and place under these names
        if (o.has("teamClassName")) {
            o.add("className", o.get("teamClassName"));
            o.add("classRoom", o.get("room"));
            o.add("classAddress", o.get("place"));
        }
        if (r.has("price")) {
            o.addProperty("classPrice", r.n("price"));
        }
        if (r.has("storeName")) {
            o.addProperty("classAddress", r.p("storeName"));
        }
        // the user's coupon the order names comes off the sum the app sent
        JsonObject coupon = r.has("couponId") ? r.store.first("coupons", "couponId", r.p("couponId"), "userId", text(u, "userId")) : null;
        double pay = r.n("paySum") - (coupon == null ? 0 : number(coupon, "couponPrice"));
        newOrder(r.store, u, o, rule.arg, Math.max(0, round(pay)));
        JsonObject data = new JsonObject();
        data.add("orderNo", o.get("orderNo"));
        data.add("paySum", o.get("paySum"));
        data.add("realPayment", o.get("paySum"));
        return wrap(ok("下单成功"), "data", data);
    }

    private static void newOrder(Store s, JsonObject u, JsonObject o, String orderType, double pay) {
        int id = s.nextId("orders", "privateClassOrderId");
        o.addProperty("privateClassOrderId", id);
        o.addProperty("orderNo", String.valueOf(System.currentTimeMillis()) + id);
        o.addProperty("orderType", Integer.parseInt(orderType));
        o.addProperty("status", 0);
        o.add("userId", u.get("userId"));
        o.addProperty("paySum", pay);
        o.addProperty("realPayment", pay);
        o.addProperty("totalPrice", pay);
        o.addProperty("createdDate", Rule.now());
        s.add("orders", null, o);
    }

    /**
     * Alipay (and WeChat) requests get an order string for the pay stand-in on the client, which
     * answers unpaid; the order stays unpaid.
     */
    private static JsonObject payOrder(Req r, JsonObject o) {
        String orderString = "stand-in-order:orderNo=" + text(o, "orderNo") + "&total_amount=" + text(o, "paySum");
        if ("2".equals(r.p("payType"))) {
            JsonObject data = new JsonObject();
            data.addProperty("orderString", orderString);
            return wrap(ok("成功"), "data", data);
        }
        JsonObject answer = ok("成功");
        answer.addProperty("data", orderString);
        return answer;
    }

    /** What a paid order gives: the card, the booked team class or the private-class lessons. */
    private static void fulfil(Store s, JsonObject u, JsonObject o) {
        String me = text(u, "userId");
        switch (text(o, "orderType")) {
            case CARD: {
                JsonObject card = copy(one(s, "cards", "fitCardId", text(o, "fitCardId")));
                JsonObject held = s.first("myCards", "userId", me);
                s.all("myCards").removeAll(s.find("myCards", "userId", me));
                card.add("userId", u.get("userId"));
                // the card's term runs on from the held validity, or from today when that is past
                Calendar until = Calendar.getInstance();
                try {
                    Calendar heldUntil = Calendar.getInstance();
                    heldUntil.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(text(held, "validityDate")));
                    if (heldUntil.after(until)) {
                        until = heldUntil;
                    }
                } catch (ParseException noCard) {
                    // no card held: the term starts today
                }
                until.add(Calendar.DAY_OF_MONTH, (int) number(card, "validDays"));
                card.addProperty("validityDate", new SimpleDateFormat("yyyy-MM-dd").format(until.getTime()));
                card.add("orderNo", o.get("orderNo"));
                s.add("myCards", null, card);
                break;
            }
            case TEAM_CLASS:
                bookTeamClass(s, u, text(o, "teamClassId"));
                break;
            case PRIVATE_CLASS: {
                JsonObject coach = one(s, "coaches", "coachId", text(o, "coachId"));
                JsonObject lessons = new JsonObject();
                for (String f : new String[]{"coachId", "coachName", "headImgUrl", "phone", "grade", "rongCloudId", "rongCloudToken"}) {
                    if (coach.has(f)) {
                        lessons.add(f, coach.get(f));
                    }
                }
                lessons.add("classId", o.get("classId"));
                lessons.add("className", o.get("className"));
                lessons.addProperty("studentId", me);
                lessons.addProperty("buyNumber", text(o, "buyCount").isEmpty() ? "1" : text(o, "buyCount"));
                lessons.add("askNumber", lessons.get("buyNumber"));
                lessons.addProperty("classValidityDay", inAYear());
                lessons.addProperty("appointStatus", 0);
                lessons.addProperty("classStatus", 0);
                lessons.add("orderNo", o.get("orderNo"));
                s.add("myPrivateClasses", "spsId", lessons);
                break;
            }
            default:
                break;
        }
    }

    private static void bookTeamClass(Store s, JsonObject u, String teamClassId) {
        JsonObject c = one(s, "teamClasses", "teamClassId", teamClassId);
        if (s.first("teamBookings", "classId", teamClassId, "studentId", text(u, "userId")) != null) {
            throw fail(400, "您已预约过该课程");
        }
        if (number(c, "actulNum") >= number(c, "totalNum")) {
            throw fail(400, "预约已满");
        }
        c.addProperty("actulNum", (int) number(c, "actulNum") + 1);
        JsonObject b = new JsonObject();
        for (String f : new String[]{"teamClassName", "teamClassType", "classTime", "classLabel", "classImgUrl", "classPrice"}) {
            if (c.has(f)) {
                b.add(f, c.get(f));
            }
        }
        b.add("classId", c.get("teamClassId"));
        b.addProperty("studentId", text(u, "userId"));
        b.addProperty("classStatus", 4);
        s.add("teamBookings", null, b);
    }

    private static void trade(Store s, JsonObject u, String sign, double money, String name, int tradeType, int payType) {
        JsonObject t = new JsonObject();
        t.add("userId", u.get("userId"));
        t.addProperty("moneyType", sign);
        t.addProperty("money", money);
        t.addProperty("typeName", name);
        t.addProperty("tradeType", tradeType);
        t.addProperty("payType", payType);
        t.addProperty("tradeDate", Rule.now());
        s.add("trades", null, t);
    }

    private static String orderName(JsonObject o) {
        switch (text(o, "orderType")) {
            case GOODS:
                return "商城购物";
            case CARD:
                return "购买会员卡";
            default:
                return text(o, "className").isEmpty() ? "购买课程" : text(o, "className");
        }
    }

    private static String phone(Req r) {
        String phone = r.p("phone");
        if (!phone.matches("1\\d{10}")) {
            throw fail(400, "请输入正确的手机号码");
        }
        return phone;
    }

    /** The code sent to the phone must be the one the request carries; it is used up once it matches. */
    private static void checkCode(Req r, String phone) {
        JsonObject c = r.store.first("codes", "phone", phone);
        if (c == null || !text(c, "code").equals(r.p("code"))) {
            throw fail(400, "验证码错误");
        }
        r.store.all("codes").remove(c);
    }

    private static JsonObject newUser(Store s) {
        JsonObject defaults = s.first("userDefaults");
        JsonObject u = defaults == null ? new JsonObject() : defaults.deepCopy();
        u.addProperty("createdDate", System.currentTimeMillis());
        s.add("users", "userId", u);
        // the code the app's scanner reads as this user
        u.addProperty("qrCode", "zhjsf_" + text(u, "userId"));
        return u;
    }

    private static JsonObject loggedIn(Req r, JsonObject u) {
        if (r.has("deviceToken")) {
            u.addProperty("deviceToken", r.p("deviceToken"));
        }
        r.store.sessionUserId = text(u, "userId");
        JsonObject data = new JsonObject();
        data.add("userInfo", copy(u));
        return wrap(ok("登录成功"), "data", data);
    }

    /** The acting user's stored record. */
    private static JsonObject me(Req r) {
        return r.store.first("users", "userId", needMe(r));
    }

    private static JsonObject one(Store s, String coll, String field, String value) {
        JsonObject o = value.isEmpty() ? null : s.first(coll, field, value);
        if (o == null) {
            throw fail(404, "数据不存在");
        }
        return o;
    }

    /** Copies of the users named by userField in the relation's records whose keyField is value. */
    private static JsonArray users(Store s, String relation, String keyField, String value, String userField) {
        JsonArray out = new JsonArray();
        for (JsonObject rel : s.find(relation, keyField, value)) {
            JsonObject u = s.first("users", "userId", text(rel, userField));
            if (u != null) {
                out.add(copy(u));
            }
        }
        return out;
    }

    /** Keeps the coach's time table for each day the JSON array holds, in place of the one kept. */
    private static void keepDays(Store s, String coachId, String json, String dayName) {
        for (JsonElement e : new JsonParser().parse(json).getAsJsonArray()) {
            JsonObject day = e.getAsJsonObject().deepCopy();
            if (!day.has("dayName")) {
                day.addProperty("dayName", dayName);
            }
            day.addProperty("coachId", coachId);
            s.all("coachDays").removeAll(s.find("coachDays", "coachId", coachId, "dayName", text(day, "dayName")));
            s.add("coachDays", null, day);
        }
    }

    /** The store's distance in km from the point the app sends (userLat, userLng); 0 without one. */
    private static double km(Req r, JsonObject store) {
        if (!r.has("userLat") || !r.has("userLng")) {
            return 0;
        }
        double lat1 = Math.toRadians(r.n("userLat")), lat2 = Math.toRadians(number(store, "lat"));
        double dLat = lat2 - lat1, dLng = Math.toRadians(number(store, "lng") - r.n("userLng"));
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    /** A copy of the store with its distance from the point sent, to 0.1 km. */
    private static JsonObject withDistance(Req r, JsonObject store) {
        JsonObject c = copy(store);
        if (r.has("userLat") && r.has("userLng")) {
            c.addProperty("distance", plain(Math.round(km(r, store) * 10) / 10.0));
        }
        return c;
    }

    /** The start of the day the given number of days before today, in ms. */
    private static long daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, -days);
        return c.getTimeInMillis();
    }

    private static String inAYear() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static int seconds(String hms) {
        int total = 0;
        for (String part : hms.split(":")) {
            total = total * 60 + Rule.toInt(part, 0);
        }
        return total;
    }

    private static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    private static String plain(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(round(d));
    }
}
