package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * An answer of the stand-in server. Most calls answer the app's envelope
 * {"type":int,"show":bool,"data":String}, whose data is a JSON text inside a string.
 */
public final class Reply {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final int status;
    final String contentType;
    final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /**
     * Success (type 1, not shown). A String is sent as it is, anything else as its JSON text.
     */
    public static Reply ok(Object data) {
        return envelope(1, false, data);
    }

    /**
     * A failure the app shows to the user (type 0, show true, the message as data).
     */
    public static Reply fail(String message) {
        return envelope(0, true, message);
    }

    public static Reply envelope(int type, boolean show, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("type", type);
        envelope.addProperty("show", show);
        if (data != null) {
            envelope.addProperty("data", data instanceof String ? (String) data : GSON.toJson(data));
        }
        return json(envelope);
    }

    /**
     * A bare JSON body, without the envelope.
     */
    public static Reply json(Object value) {
        String text = value instanceof JsonElement ? GSON.toJson((JsonElement) value) : GSON.toJson(value);
        return new Reply(200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply html(String html) {
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(String contentType, byte[] data) {
        return new Reply(200, contentType, data);
    }

    public static Reply status(int status, String text) {
        return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }
}
