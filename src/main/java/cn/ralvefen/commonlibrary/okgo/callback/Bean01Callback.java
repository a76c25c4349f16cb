package cn.ralvefen.commonlibrary.okgo.callback;

import cn.ralvefen.commonlibrary.okgo.exception.ApiException;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * Result of an OkGoWrapper.post, delivered on the main thread: onSuccess with the bean when the
 * answer's code is SUCCESS_CODE; otherwise onFailure with the server's msg and an ApiException
 * carrying the code, or with the translated message of a transport or parse error.
 */
public abstract class Bean01Callback<T> {

    /** The code of a successful answer. */
    public static final int SUCCESS_CODE = 200;

    private static final Gson GSON = new Gson();

    public abstract void onSuccess(T bean);

    public abstract void onFailure(String msg, Throwable e);

    /**
     * Reads code and msg from the raw JSON (code may be a number or a String) and returns the whole
     * answer as a clazz bean. Throws ApiException for a code other than SUCCESS_CODE and
     * JsonParseException for an answer that is not such a JSON object.
     */
    public static <T> T parseBean(String json, Class<T> clazz) {
        JsonElement root = JsonParser.parseString(json);
        if (!root.isJsonObject()) {
            throw new JsonParseException("not a JSON object: " + json);
        }
        JsonObject object = root.getAsJsonObject();
        int code = readCode(object.get("code"));
        if (code != SUCCESS_CODE) {
            JsonElement msg = object.get("msg");
            throw new ApiException(code, msg != null && msg.isJsonPrimitive() ? msg.getAsString() : "");
        }
        return GSON.fromJson(object, clazz);
    }

    private static int readCode(JsonElement code) {
        if (code == null || !code.isJsonPrimitive()) {
            throw new JsonParseException("no code in the answer");
        }
        try {
            return Integer.parseInt(code.getAsString().trim());
        } catch (NumberFormatException e) {
            throw new JsonParseException("code is not a number: " + code);
        }
    }
}
