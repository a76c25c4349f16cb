// Stand-in for the app's backend, which can't be had here: the in-memory store of the stand-in
// server. It holds named collections of JSON objects, filled from seed.json at start and
// changed by what the app posts; nothing is written to disk.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Store {

    private final Map<String, List<JsonObject>> collections = new HashMap<>();

    /** Uploaded files by name, served back under /files/. */
    final Map<String, byte[]> files = new HashMap<>();

    /** Id of the user who logged in last; the app sends no session token, so this stands for it. */
    String sessionUserId;

    /** Loads /stubserver/seed.json from the class path: each top-level array is a collection. */
    static Store fromSeed() {
        Store store = new Store();
        InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json");
        if (in == null) {
            throw new IllegalStateException("/stubserver/seed.json is not on the class path");
        }
        JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            List<JsonObject> list = store.all(e.getKey());
            for (JsonElement item : e.getValue().getAsJsonArray()) {
                list.add(item.getAsJsonObject());
            }
        }
        return store;
    }

    List<JsonObject> all(String collection) {
        List<JsonObject> list = collections.get(collection);
        if (list == null) {
            list = new ArrayList<>();
            collections.put(collection, list);
        }
        return list;
    }

    /** Records whose fields equal the given values; arguments are field, value, field, value... */
    List<JsonObject> find(String collection, String... fieldValues) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(collection)) {
            boolean ok = true;
            for (int i = 0; i < fieldValues.length; i += 2) {
                ok &= matches(o.get(fieldValues[i]), fieldValues[i + 1]);
            }
            if (ok) {
                out.add(o);
            }
        }
        return out;
    }

    JsonObject first(String collection, String... fieldValues) {
        List<JsonObject> found = find(collection, fieldValues);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds a record in front (newest first), giving it the next number in idField when idField is set. */
    JsonObject add(String collection, String idField, JsonObject record) {
        if (idField != null && !record.has(idField)) {
            record.addProperty(idField, nextId(collection, idField));
        }
        all(collection).add(0, record);
        return record;
    }

    int nextId(String collection, String idField) {
        int max = 0;
        for (JsonObject o : all(collection)) {
            if (o.has(idField) && o.get(idField).isJsonPrimitive()) {
                try {
                    max = Math.max(max, (int) Double.parseDouble(o.get(idField).getAsString()));
                } catch (NumberFormatException ignored) {
                    // ids that are not numbers don't count
                }
            }
        }
        return max + 1;
    }

    /** A value matches when its text equals the wanted text, or for an array, when one element does. */
    static boolean matches(JsonElement value, String wanted) {
        if (value == null || value.isJsonNull()) {
            return false;
        }
        if (value.isJsonArray()) {
            for (JsonElement e : value.getAsJsonArray()) {
                if (matches(e, wanted)) {
                    return true;
                }
            }
            return false;
        }
        if (!value.isJsonPrimitive()) {
            return false;
        }
        String text = value.getAsString();
        if (text.equals(wanted)) {
            return true;
        }
        // 1 and 1.0 are the same id
        try {
            return Double.parseDouble(text) == Double.parseDouble(wanted);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static String text(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static double number(JsonObject o, String field) {
        try {
            return Double.parseDouble(text(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A copy for an answer, so decorating it leaves the stored record alone; passwords never go out. */
    static JsonObject copy(JsonObject o) {
        JsonObject c = o.deepCopy();
        c.remove("password");
        return c;
    }

    static JsonArray copies(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(copy(o));
        }
        return a;
    }
}
