package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The stand-in server's data, in memory: the seed data (data/seed.json) as a live JSON tree that
 * the calls read and change, and the issued tokens. Areas keep their state under their own keys
 * of root() or in the account objects; a call runs with the store locked, one at a time.
 */
public final class Store {

    private static final String SEED = "data/seed.json";

    private final JsonObject root;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private Store(JsonObject root) {
        this.root = root;
    }

    static Store fromSeed() throws IOException {
        return new Store(readJson(SEED).getAsJsonObject());
    }

    /**
     * Reads a JSON file from the class path (stubs/server is a test resource root).
     */
    public static JsonElement readJson(String resource) throws IOException {
        InputStream in = Store.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) {
            throw new IOException("missing resource " + resource);
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    public JsonObject root() {
        return root;
    }

    /**
     * The array under a top-level key, created empty when absent.
     */
    public JsonArray array(String key) {
        if (!root.has(key)) {
            root.add(key, new JsonArray());
        }
        return root.getAsJsonArray(key);
    }

    /**
     * The object under a top-level key, created empty when absent.
     */
    public JsonObject object(String key) {
        if (!root.has(key)) {
            root.add(key, new JsonObject());
        }
        return root.getAsJsonObject(key);
    }

    /**
     * The first object of a top-level array whose field equals the value; null when none.
     */
    public JsonObject find(String arrayKey, String field, String value) {
        return find(array(arrayKey), field, value);
    }

    public static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement element : array) {
            JsonObject item = element.getAsJsonObject();
            if (value != null && value.equals(str(item, field))) {
                return item;
            }
        }
        return null;
    }

    /**
     * The account of a user id (the name the user signs in with).
     */
    public JsonObject account(String userName) {
        return find("accounts", "userName", userName);
    }

    public JsonObject accountByMemberId(int memberId) {
        return find("accounts", "memberId", String.valueOf(memberId));
    }

    public String issueToken(JsonObject account) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        tokens.put(token.toString(), account);
        return token.toString();
    }

    public JsonObject accountForToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    public void revokeToken(String token) {
        tokens.remove(token);
    }

    public void revokeTokens(JsonObject account) {
        for (Iterator<JsonObject> it = tokens.values().iterator(); it.hasNext(); ) {
            if (it.next() == account) {
                it.remove();
            }
        }
    }

    /**
     * The next number of a named counter (kept under "counters"), for new ids.
     */
    public int nextId(String counter) {
        JsonObject counters = object("counters");
        int next = integer(counters, counter, 1000) + 1;
        counters.addProperty(counter, next);
        return next;
    }

    // Field readers that tolerate absent or null fields (and a null object).

    public static String str(JsonObject object, String key) {
        return str(object, key, null);
    }

    public static String str(JsonObject object, String key, String fallback) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? fallback : value.getAsString();
    }

    public static boolean bool(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    public static int integer(JsonObject object, String key, int fallback) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? fallback : value.getAsInt();
    }

    public static JsonArray array(JsonObject object, String key) {
        if (!object.has(key) || object.get(key).isJsonNull()) {
            object.add(key, new JsonArray());
        }
        return object.getAsJsonArray(key);
    }
}
