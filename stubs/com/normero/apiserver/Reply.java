// Stand-in for the app's backend REST server: one HTTP answer (status, headers, body).
package com.normero.apiserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** An answer a handler can return when 200-with-JSON is not what it needs. */
public final class Reply {
    private final int status;
    private final String contentType;
    private final byte[] body;
    private final Map<String, String> headers = new LinkedHashMap<>();

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** The object as JSON (Gson) with this status. */
    public static Reply json(int status, Object body) {
        String text = body instanceof String ? (String) body : ApiServer.GSON.toJson(body);
        return new Reply(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply bytes(int status, String contentType, byte[] body) {
        return new Reply(status, contentType, body);
    }

    /**
     * A BaseResponseModel body: {"http_code": "200", "message": message}. Routes whose Retrofit
     * method declares BaseResponseModel answer with this.
     */
    public static JsonObject ok(String message) {
        return base(200, message);
    }

    /** {"http_code": "<code>", "message": message}, the fields of BaseResponseModel. */
    public static JsonObject base(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("http_code", String.valueOf(code));
        o.addProperty("message", message);
        return o;
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public int status() {
        return status;
    }

    public String contentType() {
        return contentType;
    }

    public byte[] body() {
        return body;
    }

    public Map<String, String> headers() {
        return headers;
    }
}
