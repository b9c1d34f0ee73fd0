package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request to the stand-in server: its query, form (urlencoded), multipart and JSON values.
 * The app sends "Content-Type: application/json" on most requests, whatever the body, so the body
 * is read by its shape: a multipart body starts with its boundary line, a JSON body with { or [.
 */
public final class Request {

    /**
     * Thrown by a handler to answer at once, e.g. for an unknown token.
     */
    public static final class Rejected extends Exception {
        private static final long serialVersionUID = 1L;
        final transient Reply reply;

        public Rejected(Reply reply) {
            super(new String(reply.body, StandardCharsets.UTF_8));
            this.reply = reply;
        }
    }

    /**
     * One multipart part.
     */
    public static final class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    public static final String SESSION_EXPIRED = "Your session has expired. Please sign in again.";

    public final String method;
    public final String path;
    private final HttpExchange exchange;
    private final Store store;
    private final byte[] body;
    private final Map<String, List<String>> query;
    private final Map<String, List<String>> form = new LinkedHashMap<>();
    private final List<Part> parts = new ArrayList<>();

    Request(HttpExchange exchange, Store store) throws IOException {
        this.exchange = exchange;
        this.store = store;
        this.method = exchange.getRequestMethod();
        this.path = exchange.getRequestURI().getPath();
        this.query = parseUrlEncoded(exchange.getRequestURI().getRawQuery());
        this.body = readAll(exchange.getRequestBody());
        parseBody();
    }

    public Store store() {
        return store;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /**
     * The address the app used for this server, e.g. "http://127.0.0.1:8080", for URLs in
     * answers.
     */
    public String baseUrl() {
        return "http://" + header("Host");
    }

    public String body() {
        return new String(body, StandardCharsets.UTF_8);
    }

    public JsonElement json() {
        return JsonParser.parseString(body());
    }

    /**
     * The first value of a query, form or multipart text parameter; null when absent.
     */
    public String param(String name) {
        List<String> values = params(name);
        return values.isEmpty() ? null : values.get(0);
    }

    public String param(String name, String fallback) {
        String value = param(name);
        return value == null ? fallback : value;
    }

    /**
     * Every value of a parameter, in the order sent (query, then form, then multipart).
     */
    public List<String> params(String name) {
        List<String> values = new ArrayList<>(query.getOrDefault(name, Collections.emptyList()));
        values.addAll(form.getOrDefault(name, Collections.emptyList()));
        for (Part part : parts) {
            if (part.name.equals(name) && part.fileName == null) {
                values.add(part.text());
            }
        }
        return values;
    }

    public boolean has(String name) {
        return !params(name).isEmpty();
    }

    /**
     * The uploaded file of a multipart part; null when absent.
     */
    public Part file(String name) {
        for (Part part : parts) {
            if (part.name.equals(name) && part.fileName != null) {
                return part;
            }
        }
        return null;
    }

    public List<Part> files() {
        List<Part> files = new ArrayList<>();
        for (Part part : parts) {
            if (part.fileName != null) {
                files.add(part);
            }
        }
        return files;
    }

    /**
     * The account of the request's "token" parameter. An unknown or missing token answers
     * {"type":-1,"show":true,"data":SESSION_EXPIRED}: a failure type, shown to the user.
     */
    public JsonObject requireUser() throws Rejected {
        JsonObject account = userOrNull();
        if (account == null) {
            throw new Rejected(Reply.envelope(-1, true, SESSION_EXPIRED));
        }
        return account;
    }

    public JsonObject userOrNull() {
        return store.accountForToken(param("token"));
    }

    private void parseBody() {
        if (body.length == 0) {
            return;
        }
        String boundary = multipartBoundary();
        if (boundary != null) {
            parseMultipart(boundary);
            return;
        }
        String text = body().trim();
        if (text.startsWith("{") || text.startsWith("[")) {
            return;
        }
        form.putAll(parseUrlEncoded(text));
    }

    private String multipartBoundary() {
        for (String type : exchange.getRequestHeaders().getOrDefault("Content-Type", Collections.emptyList())) {
            int at = type.indexOf("boundary=");
            if (type.startsWith("multipart/") && at >= 0) {
                return type.substring(at + "boundary=".length()).replace("\"", "").trim();
            }
        }
        if (body.length > 2 && body[0] == '-' && body[1] == '-') {
            int end = indexOf(body, "\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (end > 2) {
                return new String(body, 2, end - 2, StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    private void parseMultipart(String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, headerEnd, start);
            if (headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int dataStart = headersEnd + headerEnd.length;
            int dataEnd = Math.max(dataStart, next - 2);
            byte[] data = new byte[dataEnd - dataStart];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = null;
            String fileName = null;
            String contentType = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = headerValue(line, "name");
                    fileName = headerValue(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    contentType = line.substring("content-type:".length()).trim();
                }
            }
            if (name != null) {
                parts.add(new Part(name, fileName, contentType, data));
            }
            at = next;
        }
    }

    private static String headerValue(String line, String key) {
        for (String piece : line.split(";")) {
            String trimmed = piece.trim();
            if (trimmed.startsWith(key + "=")) {
                return trimmed.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static Map<String, List<String>> parseUrlEncoded(String raw) {
        Map<String, List<String>> values = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            values.computeIfAbsent(name, key -> new ArrayList<>()).add(value);
        }
        return values;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
