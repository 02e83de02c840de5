// Stand-in for the app's backend REST server: one incoming request as route handlers see it.
package com.normero.apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A request: method, path (without the second base's prefix), path parameters, query, headers,
 * body, and the signed-in user. {@link #arg} reads a value wherever the app's Retrofit interfaces
 * put it (path, query or JSON body), so list routes can use {@link #page(List)} alike.
 */
public final class Req {

    private final ApiServer server;
    private final HttpExchange exchange;
    private final String method;
    private final String path;
    private final String base;
    private final Map<String, String> pathParams;
    private final Map<String, String> query = new LinkedHashMap<>();
    private final byte[] body;
    private JsonElement json;

    Req(ApiServer server, HttpExchange exchange, String method, String path, String base,
        Map<String, String> pathParams, byte[] body) {
        this.server = server;
        this.exchange = exchange;
        this.method = method;
        this.path = path;
        this.base = base;
        this.pathParams = pathParams;
        this.body = body;
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                query.putIfAbsent(k, v);
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    public ApiServer server() {
        return server;
    }

    public Store store() {
        return server.store();
    }

    public String method() {
        return method;
    }

    public String path() {
        return path;
    }

    /** "" or "tmonk": which base address the request came in under. */
    public String base() {
        return base;
    }

    /** A {name} of the route's pattern. */
    public String param(String name) {
        return pathParams.get(name);
    }

    /** A query parameter, or null. */
    public String query(String name) {
        return query.get(name);
    }

    /** A request header, or null. */
    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public byte[] bytes() {
        return body;
    }

    /** The request's Content-Type header, or "". */
    public String contentType() {
        String ct = header("Content-Type");
        return ct == null ? "" : ct;
    }

    /** The body as JSON (JsonNull when empty); a body that is not JSON answers 400. */
    public JsonElement jsonBody() {
        if (json == null) {
            String text = ApiServer.utf8(body).trim();
            if (text.isEmpty()) {
                json = JsonNull.INSTANCE;
            } else {
                try {
                    json = JsonParser.parseString(text);
                } catch (JsonSyntaxException e) {
                    throw ApiError.badRequest("请求数据格式错误");
                }
            }
        }
        return json;
    }

    /** The body as a JSON object (empty when there is no body or it is not an object). */
    public JsonObject json() {
        JsonElement e = jsonBody();
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** A field of the JSON body as a string, or null. */
    public String body(String field) {
        return Store.str(json(), field);
    }

    /** A field of the JSON body as a boolean ("true"/"1"), or def when absent. */
    public boolean bodyBool(String field, boolean def) {
        String s = body(field);
        return s == null ? def : ("true".equalsIgnoreCase(s) || "1".equals(s));
    }

    /** A value from the path, else the query, else the JSON body; null when none has it. */
    public String arg(String name) {
        String v = param(name);
        if (v == null) {
            v = query(name);
        }
        if (v == null) {
            v = body(name);
        }
        return v;
    }

    public int argInt(String name, int def) {
        String v = arg(name);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("参数 " + name + " 不是数字");
        }
    }

    /** The page of the list that the request's "page" (from 1) and "size" (default 10) ask for. */
    public <T> List<T> page(List<T> list) {
        return Store.page(list, argInt("page", 1), argInt("size", 10));
    }

    // ---- authentication ----

    /** The "ticket" header ("" when missing). */
    public String ticket() {
        String t = header("ticket");
        return t == null ? "" : t.trim();
    }

    /**
     * The signed-in user's row (a copy). No ticket answers 401 "请先登录"; a ticket the server does
     * not know (expired) answers 410 "登录已失效，请重新登录".
     */
    public JsonObject user() {
        String ticket = ticket();
        if (ticket.isEmpty()) {
            throw ApiError.unauthorized("请先登录");
        }
        JsonObject user = store().findBy(Store.USERS, "ticket", ticket);
        if (user == null) {
            throw ApiError.gone("登录已失效，请重新登录");
        }
        return user;
    }

    /** The signed-in user's row, or null for a tourist or an unknown ticket (for public routes). */
    public JsonObject userOrNull() {
        String ticket = ticket();
        return ticket.isEmpty() ? null : store().findBy(Store.USERS, "ticket", ticket);
    }
}
