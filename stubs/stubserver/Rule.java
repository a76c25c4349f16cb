// Stand-in for the app's backend, which can't be had here: one rule of the stand-in server. A
// rule names a collection of the store and an action (list, detail, add, update, delete, save,
// toggle, count, order, fail or a custom one); the generic actions are carried out here.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class Rule {

    enum Action { LIST, DETAIL, ADD, UPDATE, DELETE, SAVE, TOGGLE, COUNT, ORDER, FAIL, CUSTOM }

    /** A failure (or any early answer) thrown out of a rule and sent as it is. */
    static final class Answer extends RuntimeException {
        final JsonObject body;

        Answer(JsonObject body) {
            super(body.toString(), null, false, false);
            this.body = body;
        }
    }

    final Action action;
    final String collection;
    /**
     * LIST/DETAIL: where the answer puts the records ("data", "data.list", "page.list", ...);
     * ADD/SAVE: the id field; TOGGLE: the field the request names; COUNT: the answer's field;
     * ORDER: the order type; FAIL: the message; CUSTOM: the handler's name.
     */
    final String arg;
    /** "param", "param=field" or "@me=field": a record must match each one the request sends. */
    final String[] filters;

    final List<String[]> where = new ArrayList<>();
    final List<String[]> sets = new ArrayList<>();
    final List<String[]> marks = new ArrayList<>();
    final List<String[]> counts = new ArrayList<>();
    final List<String[]> ins = new ArrayList<>();
    final List<String[]> joins = new ArrayList<>();
    final List<String> millis = new ArrayList<>();
    String pluck;
    boolean orNull;

    Rule(Action action, String collection, String arg, String... filters) {
        this.action = action;
        this.collection = collection;
        this.arg = arg;
        this.filters = filters;
    }

    /** Only records whose field has this value. */
    Rule where(String field, String value) {
        where.add(new String[]{field, value});
        return this;
    }

    /** A fixed value written on add/update; "@me" is the acting user, "@now" the time as text, "@time" in ms. */
    Rule set(String field, String value) {
        sets.add(new String[]{field, value});
        return this;
    }

    /** field = 1 when the acting user has a record in relation with relField equal to the record's recField. */
    Rule mark(String field, String relation, String relField, String recField) {
        marks.add(new String[]{field, relation, relField, recField});
        return this;
    }

    /** field = how many records of coll have collField equal to the record's recField. */
    Rule count(String field, String coll, String collField, String recField) {
        counts.add(new String[]{field, coll, collField, recField});
        return this;
    }

    /**
     * Only records whose recField is among the relField values of relation's records that belong
     * to the owner: ownerParam names the request field holding the owner ("@me" or unsent: the
     * acting user), matched against the relation's ownerField.
     */
    Rule in(String recField, String relation, String relField, String ownerField, String ownerParam) {
        ins.add(new String[]{recField, relation, relField, ownerField, ownerParam, ""});
        return this;
    }

    /** As in(), but only the records that are not among them. */
    Rule notIn(String recField, String relation, String relField, String ownerField, String ownerParam) {
        ins.add(new String[]{recField, relation, relField, ownerField, ownerParam, "not"});
        return this;
    }

    /** The named fields of the record of coll whose collField equals the record's recField, over the record's own. */
    Rule join(String recField, String coll, String collField, String... fields) {
        for (String f : fields) {
            joins.add(new String[]{recField, coll, collField, f});
        }
        return this;
    }

    /** These fields are answered in ms: a time kept as text ("yyyy-MM-dd HH:mm", see now()) is turned into ms. */
    Rule millis(String... fields) {
        for (String f : fields) {
            millis.add(f);
        }
        return this;
    }

    /** Lists answer this field's values instead of whole records. */
    Rule pluck(String field) {
        pluck = field;
        return this;
    }

    /** A detail that finds nothing answers data null instead of a failure. */
    Rule orNull() {
        orNull = true;
        return this;
    }

    /** The likes, follows and counts every list of posts carries. */
    Rule posts() {
        return mark("dzStatus", "likes", "dynamicId", "dynamicId")
                .mark("attentionStatus", "follows", "attentedId", "publishId")
                .count("dzCount", "likes", "dynamicId", "dynamicId")
                .count("plCount", "comments", "dynamicId", "dynamicId");
    }

    /** The membership and counts every list of groups carries. */
    Rule groups() {
        return mark("attentionStatus", "groupMembers", "storeGroupId", "storeGroupId")
                .count("menberNum", "groupMembers", "storeGroupId", "storeGroupId")
                .count("dynamicNum", "posts", "socialGroupId", "storeGroupId")
                .count("dyNum", "posts", "socialGroupId", "storeGroupId");
    }

    JsonObject run(Req r) {
        Store s = r.store;
        switch (action) {
            case LIST: {
                List<JsonObject> found = select(r);
                JsonObject answer = list(r, arg, decorate(r, Store.copies(found)));
                for (JsonObject o : found) {
                    applySets(r, o);
                }
                return answer;
            }
            case DETAIL: {
                List<JsonObject> found = select(r);
                if (found.isEmpty() && !orNull) {
                    throw fail(404, "数据不存在");
                }
                JsonElement data = found.isEmpty() ? null : decorate(r, Store.copy(found.get(0)));
                return wrap(ok("成功"), arg, data);
            }
            case ADD: {
                JsonObject rec = s.add(collection, arg, fill(r, new JsonObject()));
                JsonObject data = new JsonObject();
                data.add(arg, rec.get(arg));
                data.add("userId", rec.get("userId"));
                return wrap(ok("提交成功"), "data", data);
            }
            case UPDATE:
                for (JsonObject o : selectRequired(r)) {
                    merge(r, o);
                }
                return ok("修改成功");
            case DELETE:
                s.all(collection).removeAll(selectRequired(r));
                return ok("删除成功");
            case SAVE: {
                JsonObject old = r.has(arg) ? s.first(collection, arg, r.p(arg)) : null;
                JsonObject rec = old != null ? merge(r, old) : s.add(collection, arg, fill(r, new JsonObject()));
                JsonObject data = new JsonObject();
                data.add(arg, rec.get(arg));
                data.add("userId", rec.get("userId"));
                return wrap(ok("保存成功"), "data", data);
            }
            case TOGGLE: {
                String me = needMe(r);
                List<JsonObject> have = s.find(collection, "userId", me, arg, r.p(arg));
                if ("2".equals(r.p("type"))) {
                    s.all(collection).removeAll(have);
                } else if (have.isEmpty()) {
                    JsonObject rel = new JsonObject();
                    rel.addProperty("userId", me);
                    rel.addProperty(arg, r.p(arg));
                    s.add(collection, null, rel);
                }
                JsonObject answer = ok("操作成功");
                answer.addProperty("status", 1);
                JsonObject data = new JsonObject();
                data.addProperty("status", 1);
                answer.add("data", data);
                return answer;
            }
            case COUNT: {
                JsonObject data = new JsonObject();
                data.addProperty(arg, select(r).size());
                return wrap(ok("成功"), "data", data);
            }
            case ORDER:
                return Custom.order(r, this);
            case FAIL:
                throw fail(501, arg);
            default:
                return Custom.run(arg, r, this);
        }
    }

    /** The records of the collection that pass where(), the filters and in()/notIn(). */
    List<JsonObject> select(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : r.store.all(collection)) {
            if (passes(r, o)) {
                out.add(o);
            }
        }
        return out;
    }

    private boolean passes(Req r, JsonObject o) {
        for (String[] w : where) {
            if (!Store.matches(o.get(w[0]), w[1])) {
                return false;
            }
        }
        for (String f : filters) {
            String param = f.contains("=") ? f.substring(0, f.indexOf('=')) : f;
            String field = f.contains("=") ? f.substring(f.indexOf('=') + 1) : f;
            String value = "@me".equals(param) ? needMe(r) : r.p(param);
            if (!value.isEmpty() && !anyMatches(o.get(field), value)) {
                return false;
            }
        }
        for (String[] in : ins) {
            String owner = "@me".equals(in[4]) || !r.has(in[4]) ? needMe(r) : r.p(in[4]);
            boolean found = false;
            for (JsonObject rel : r.store.find(in[1], in[3], owner)) {
                found |= Store.matches(o.get(in[0]), Store.text(rel, in[2]));
            }
            if (found == "not".equals(in[5])) {
                return false;
            }
        }
        return true;
    }

    /** A sent value may list several ids, comma separated: any of them matches. */
    private static boolean anyMatches(JsonElement field, String value) {
        for (String v : value.split(",")) {
            if (Store.matches(field, v.trim())) {
                return true;
            }
        }
        return false;
    }

    /** As select(), for changes: each filter must be sent, and something must match. */
    private List<JsonObject> selectRequired(Req r) {
        for (String f : filters) {
            String param = f.contains("=") ? f.substring(0, f.indexOf('=')) : f;
            if (!"@me".equals(param) && !r.has(param)) {
                throw fail(400, "缺少参数" + param);
            }
        }
        List<JsonObject> found = select(r);
        if (found.isEmpty()) {
            throw fail(404, "数据不存在");
        }
        return found;
    }

    /** Fills a new record from the request's fields, set() values, the acting user and the time. */
    JsonObject fill(Req r, JsonObject rec) {
        for (String k : r.params.keySet()) {
            if (r.has(k)) {
                rec.addProperty(k, r.p(k));
            }
        }
        applySets(r, rec);
        JsonObject user = r.me().isEmpty() ? null : r.store.first("users", "userId", r.me());
        if (!rec.has("userId") && user != null) {
            rec.add("userId", user.get("userId"));
        }
        if (user != null) {
            for (String f : new String[]{"nickname", "headImgUrl"}) {
                if (!rec.has(f) && user.has(f)) {
                    rec.add(f, user.get(f));
                }
            }
        }
        if (!rec.has("createdDate")) {
            rec.addProperty("createdDate", System.currentTimeMillis());
        }
        return rec;
    }

    private JsonObject merge(Req r, JsonObject rec) {
        for (String k : r.params.keySet()) {
            if (r.has(k)) {
                rec.addProperty(k, r.p(k));
            }
        }
        applySets(r, rec);
        return rec;
    }

    void applySets(Req r, JsonObject rec) {
        for (String[] set : sets) {
            if ("@me".equals(set[1])) {
                rec.addProperty(set[0], needMe(r));
            } else if ("@now".equals(set[1])) {
                rec.addProperty(set[0], now());
            } else if ("@time".equals(set[1])) {
                rec.addProperty(set[0], System.currentTimeMillis());
            } else {
                rec.addProperty(set[0], set[1]);
            }
        }
    }

    /** Adds the marks and counts to each record of the answer. */
    JsonElement decorate(Req r, JsonElement records) {
        Iterable<JsonElement> items = records.isJsonArray() ? records.getAsJsonArray() : single(records);
        String me = r.me();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            for (String[] m : marks) {
                boolean has = !me.isEmpty() && r.store.first(m[1], "userId", me, m[2], Store.text(o, m[3])) != null;
                o.addProperty(m[0], has ? 1 : 0);
            }
            for (String[] c : counts) {
                o.addProperty(c[0], r.store.find(c[1], c[2], Store.text(o, c[3])).size());
            }
            for (String[] j : joins) {
                JsonObject other = r.store.first(j[1], j[2], Store.text(o, j[0]));
                if (other != null && other.has(j[3])) {
                    o.add(j[3], other.get(j[3]));
                }
            }
            for (String f : millis) {
                try {
                    o.addProperty(f, new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(Store.text(o, f)).getTime());
                } catch (ParseException notText) {
                    // already ms, or no time
                }
            }
        }
        return records;
    }

    private static List<JsonElement> single(JsonElement e) {
        List<JsonElement> l = new ArrayList<>();
        l.add(e);
        return l;
    }

    /** A page of the records as the shape asks; without a size the whole list is one page. */
    JsonObject list(Req r, String shape, JsonElement records) {
        JsonArray all = records.getAsJsonArray();
        int page = Math.max(1, toInt(r.any("page", "pageNum"), 1));
        int size = toInt(r.any("limit", "pagesize", "pageSize"), 0);
        if (size <= 0) {
            size = Math.max(1, all.size());
            page = 1;
        }
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            slice.add(all.get(i));
        }
        JsonElement content = slice;
        if (pluck != null) {
            JsonArray values = new JsonArray();
            for (JsonElement e : slice) {
                values.add(e.getAsJsonObject().get(pluck));
            }
            content = values;
        }
        JsonObject answer = wrap(ok("成功"), shape, content);
        if (shape.endsWith(".list")) {
            JsonObject holder = answer.getAsJsonObject(shape.substring(0, shape.indexOf('.')));
            holder.addProperty("currPage", page);
            holder.addProperty("pageSize", size);
            holder.addProperty("totalCount", all.size());
            holder.addProperty("totalPage", (all.size() + size - 1) / size);
        }
        return answer;
    }

    /** Puts content under the dotted shape, e.g. "data.list" gives {"data":{"list":content}}. */
    static JsonObject wrap(JsonObject answer, String shape, JsonElement content) {
        String[] keys = shape.split("\\.");
        JsonObject parent = answer;
        for (int i = 0; i < keys.length - 1; i++) {
            JsonObject child = new JsonObject();
            parent.add(keys[i], child);
            parent = child;
        }
        parent.add(keys[keys.length - 1], content);
        return answer;
    }

    static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", msg);
        return o;
    }

    static Answer fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return new Answer(o);
    }

    /** The acting user's id; a request that needs one fails without it. */
    static String needMe(Req r) {
        String me = r.me();
        if (me.isEmpty() || r.store.first("users", "userId", me) == null) {
            throw fail(401, "请先登录");
        }
        return me;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static int toInt(String s, int dflt) {
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
