/*
 * Stands in for the vendor's API server: one request to an action, as the action methods see it (its data, its
 * flags, the seed data and what clients wrote before).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class Call {
    public final String funName;
    public final String path;
    /** "http://host:port" the request came to; the seed's "/files/..." paths are answered under it. */
    public final String base;
    /** The request's data: the envelope's Info (without PKey and RTime), or the plain JSON, form or query fields. */
    public final JsonObject data;
    /** The envelope's Flag: APPID, UserID, APPVersionNumber (and MarketBookID when a book is chosen). */
    public final JsonObject flag;
    /** URLs of the files a multipart request carried. */
    public final JsonArray uploaded;
    private final StandInServer server;

    Call(StandInServer server, String funName, String path, String base, JsonObject data, JsonObject flag,
         JsonArray uploaded) {
        this.server = server;
        this.funName = funName;
        this.path = path;
        this.base = base;
        this.data = data;
        this.flag = flag;
        this.uploaded = uploaded;
    }

    /** The data's value under key in any letter case (the app writes userId, userID and UserID), else null. */
    public JsonElement get(String key) {
        return get(data, key);
    }

    public String str(String key) {
        return str(data, key);
    }

    /** Like str, but an empty or missing value is an error answer. */
    public String need(String key) {
        String value = str(key);
        if (value == null || value.isEmpty()) {
            throw refuse(StandInServer.CODE_PARAM, "缺少参数 " + key);
        }
        return value;
    }

    public int integer(String key, int otherwise) {
        String value = str(key);
        try {
            return value == null ? otherwise : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The user the request is for: the data's UserID, else the Flag's; null for a guest ("0" or empty). */
    public String userId() {
        String id = str("UserID");
        if (id == null || id.isEmpty() || "0".equals(id)) {
            id = str(flag, "UserID");
        }
        return id == null || id.isEmpty() || "0".equals(id) ? null : id;
    }

    /** The seed file data/<name>.json as kept in memory; changes to it last until the server stops. */
    public JsonArray data(String name) {
        return server.data(name).getAsJsonArray();
    }

    public JsonObject dataObject(String name) {
        return server.data(name).getAsJsonObject();
    }

    /** A named in-memory store for what clients write. */
    public JsonObject state(String name) {
        return server.state(name);
    }

    public StandInServer server() {
        return server;
    }

    public boolean paid(String userId, String moduleOrBook) {
        return userId != null && StandInServer.isPaid(userId, moduleOrBook);
    }

    public StandInServer.Refused refuse(String code, String message) {
        return new StandInServer.Refused(code, message);
    }

    public static JsonElement get(JsonObject object, String key) {
        if (object == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key)) {
                return e.getValue();
            }
        }
        return null;
    }

    public static String str(JsonObject object, String key) {
        JsonElement e = get(object, key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The first object in array whose key holds value (keys in any case), else null. */
    public static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (value != null && value.equals(str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A copy of object without the given keys. */
    public static JsonObject without(JsonObject object, String... keys) {
        JsonObject copy = object.deepCopy();
        for (String key : keys) {
            copy.remove(key);
        }
        return copy;
    }
}
