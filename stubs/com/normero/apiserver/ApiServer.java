// Stand-in for the app's backend REST server (and Qiniu's upload host): the real backend cannot be
// had, so this small server on 127.0.0.1 answers the paths the app's Retrofit interfaces name, from
// an in-memory Store seeded from /apiserver/seed.json.
package com.normero.apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server. Each area of the app has one class implementing {@link Area} that registers its
 * routes (method, path pattern, handler) in {@code register}; add new areas to
 * {@link #AREAS}. Routes are tried in registration order; a pattern is a path like
 * "/user/info", "/ExpertConsulation/getById/{id}" or "/files/{key...}" (the last segment takes the
 * rest of the path). Relative Retrofit paths ("login") arrive as "/login", so both spellings
 * register the same route.
 *
 * Requests under the second base address ("/tmonk/...") are routed like the others with that
 * prefix removed; {@link #lastBase()} tells which base the last request used.
 */
public final class ApiServer {

    /** One area of the app (accounts, consultation, ...): registers its routes on the server. */
    public interface Area {
        void register(ApiServer server);
    }

    /**
     * Handles one request. The return value is the response body: a {@link Reply} is sent as it is,
     * anything else (JsonElement, Map, List, String...) is sent as JSON with status 200. Throw
     * {@link ApiError} for an error answer.
     */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** The areas registered on every server, in order. */
    static final Area[] AREAS = {
            new AccountRoutes(),
            new UploadRoutes(),
            new AppUpdateRoutes(),
            new ConsultationRoutes(),
            new ContactsRoutes(),
            new AreaRoutes(),
            new ResumeRoutes(),
            new PersonRoutes(),
            new JobRoutes(),
            new DictRoutes(),
            new FriendshipRoutes(),
            new JokeRoutes(),
            new SquareRoutes(),
            new EnterpriseRoutes(),
            new QaRoutes(),
            new ImRoutes(),
            new MarketRoutes(),
    };

    /** Prefix of the app's second base address (normero.api.url2 = url() + "tmonk/"). */
    public static final String SECOND_BASE = "tmonk";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static final class Route {
        final String method;
        final String pattern;
        final String[] segments;

        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.segments = split(pattern);
            this.handler = handler;
        }

        /** The path parameters when the path matches, else null. */
        Map<String, String> match(String[] path) {
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String seg = segments[i];
                if (seg.startsWith("{") && seg.endsWith("...}") && i == segments.length - 1) {
                    if (i >= path.length) {
                        return null;
                    }
                    params.put(seg.substring(1, seg.length() - 4),
                            String.join("/", Arrays.asList(path).subList(i, path.length)));
                    return params;
                }
                if (i >= path.length) {
                    return null;
                }
                if (seg.startsWith("{") && seg.endsWith("}")) {
                    params.put(seg.substring(1, seg.length() - 1), path[i]);
                } else if (!seg.equals(path[i])) {
                    return null;
                }
            }
            return segments.length == path.length ? params : null;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Store store;
    private HttpServer http;
    private ExecutorService executor;
    private volatile String lastBase = "";
    private volatile boolean verbose;

    ApiServer(Store store) {
        this.store = store;
        for (Area area : AREAS) {
            area.register(this);
        }
    }

    /** Starts a server on 127.0.0.1 with a fresh store from seed.json; port 0 takes any free port. */
    public static ApiServer start(int port) {
        ApiServer server = new ApiServer(Store.seeded());
        server.listen(port);
        return server;
    }

    private void listen(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "apiserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::dispatch);
        http.start();
    }

    /** "http://127.0.0.1:<port>/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer server = start(port);
        server.verbose = true;
        System.out.println("API server running at " + server.url());
        System.out.println("  -Dnormero.api.url=" + server.url()
                + " -Dnormero.api.url2=" + server.url() + SECOND_BASE + "/"
                + " -Dnormero.upload.url=" + server.url());
        // The HttpServer's dispatcher thread is not a daemon, so the process keeps running.
    }

    // ---- registration ----

    public ApiServer route(String method, String pattern, Handler handler) {
        String p = pattern.startsWith("/") ? pattern : "/" + pattern;
        routes.add(new Route(method.toUpperCase(), p, handler));
        return this;
    }

    public ApiServer get(String pattern, Handler handler) {
        return route("GET", pattern, handler);
    }

    public ApiServer post(String pattern, Handler handler) {
        return route("POST", pattern, handler);
    }

    public ApiServer put(String pattern, Handler handler) {
        return route("PUT", pattern, handler);
    }

    public ApiServer delete(String pattern, Handler handler) {
        return route("DELETE", pattern, handler);
    }

    // ---- state and test hooks ----

    public Store store() {
        return store;
    }

    /** Base of the last request: "" for the primary address, "tmonk" for the second one. */
    public String lastBase() {
        return lastBase;
    }

    /** Forgets every issued ticket: the next request that needs a user gets 410. */
    public void expireAllTickets() {
        store.update(Store.USERS, row -> row.has("ticket"), row -> row.remove("ticket"));
    }

    /** The last SMS code sent to this phone that is still usable, or null. */
    public String lastSmsCode(String phone) {
        return AccountRoutes.lastCode(store, phone);
    }

    /** Replaces what appUpdate/update answers (version_code 22, the app's own, means no update). */
    public void setAppUpdate(int versionCode, String versionName, String versionUrl, String remark, int updateFlag) {
        JsonObject doc = new JsonObject();
        doc.addProperty("version_code", versionCode);
        doc.addProperty("version_name", versionName);
        doc.addProperty("version_url", versionUrl);
        doc.addProperty("version_remark", remark);
        doc.addProperty("update_flag", updateFlag);
        store.setDoc(AppUpdateRoutes.DOC, doc);
    }

    /** Bytes stored by an upload under this key, or null. */
    public byte[] uploadedFile(String key) {
        Store.Blob blob = store.blob(key);
        return blob == null ? null : blob.bytes();
    }

    // ---- dispatch ----

    static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return out.toArray(new String[0]);
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Reply reply;
        String path = ex.getRequestURI().getPath();
        String base = "";
        if (path.equals("/" + SECOND_BASE) || path.startsWith("/" + SECOND_BASE + "/")) {
            base = SECOND_BASE;
            path = path.substring(SECOND_BASE.length() + 1);
            if (path.isEmpty()) {
                path = "/";
            }
        }
        lastBase = base;
        String method = ex.getRequestMethod().toUpperCase();
        try {
            byte[] body = readAll(ex.getRequestBody());
            reply = handle(ex, method, path, base, body);
        } catch (ApiError e) {
            reply = e.toReply();
        } catch (Exception e) {
            e.printStackTrace();
            reply = ApiError.serverError("服务器错误: " + e).toReply();
        }
        if (verbose) {
            System.out.println("[api] " + method + " " + ex.getRequestURI() + " -> " + reply.status());
        }
        send(ex, reply);
    }

    private Reply handle(HttpExchange ex, String method, String path, String base, byte[] body) throws Exception {
        String[] segs = split(path);
        for (Route route : routes) {
            if (!route.method.equals(method)) {
                continue;
            }
            Map<String, String> params = route.match(segs);
            if (params != null) {
                Req req = new Req(this, ex, method, path, base, params, body);
                Object result = route.handler.handle(req);
                return result instanceof Reply ? (Reply) result : Reply.json(200, result);
            }
        }
        throw ApiError.notFound("接口不存在: " + method + " " + path);
    }

    private static void send(HttpExchange ex, Reply reply) throws IOException {
        for (Map.Entry<String, String> h : reply.headers().entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType());
        byte[] bytes = reply.body();
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status(), bytes.length == 0 || head ? -1 : bytes.length);
        if (bytes.length > 0 && !head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static String utf8(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Registered patterns, "METHOD /path", in order (for diagnostics). */
    public List<String> routes() {
        List<String> out = new ArrayList<>();
        for (Route r : routes) {
            out.add(r.method + " " + r.pattern);
        }
        return Collections.unmodifiableList(out);
    }
}
