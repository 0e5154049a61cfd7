package com.example.confide.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The backend replacement: a JDK HttpServer on 127.0.0.1 at a free port, state in memory. Every route answers
 * the envelope {code, msg, time, data}; a route that needs a user gets HTTP 401 without a known token.
 * Each area registers its routes from its own file (UserRoutes, IndexRoutes, CommonRoutes, ...).
 */
public final class MockBackend {
    /** What a route does with a request: returns the data of a success, or a Reply. */
    public interface Route { Object handle(Req req) throws Exception; }

    /** A non-default answer: business refusal (code 0), another code, or another HTTP status. */
    public record Reply(int http, int code, String msg, Object data) {}

    public static Reply ok(String msg, Object data) { return new Reply(200, 1, msg, data); }

    public static Reply fail(String msg) { return new Reply(200, 0, msg, null); }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static MockBackend shared;

    public final Store store = new Store();
    public final SmsGateway sms = new SmsGateway();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Boolean> isPublic = new HashMap<>();
    private final Map<String, String> pages = new HashMap<>();
    private final HttpServer server;
    public final PeopleRoutes people;
    public final DynRoutes dyn;
    public final HomeRoutes home;

    public MockBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
        UserRoutes.register(this);
        LoginRoutes.register(this);
        IndexRoutes.register(this);
        CommonRoutes.register(this);
        ChatRoutes.register(this);
        ConsultRoutes.register(this);
        PourRoutes.register(this);
        MessageRoutes.register(this);
        WalletRoutes.register(this);
        OrderRoutes.register(this);
        QuestionRoutes.register(this);
        ContentRoutes.register(this);
        MineRoutes.register(this);
        people = new PeopleRoutes(this);
        dyn = new DynRoutes(this);
        home = new HomeRoutes(this);
    }

    /** One server per class loader (Robolectric sandbox) and the start; the app's host (confide.host) is pointed at it. */
    public static synchronized MockBackend shared() throws IOException {
        if (shared == null) {
            shared = new MockBackend();
            shared.server.start();
        }
        System.setProperty("confide.host", shared.url());
        return shared;
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    /** Serves [path] by [route]; returns the route it replaces, or null. */
    public Route route(String path, boolean publicRoute, Route route) {
        isPublic.put(path, publicRoute);
        return routes.put(path, route);
    }

    /** A plain HTML page at [path], for the links the app opens in a browser. */
    public void page(String path, String html) {
        pages.put(path, html);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Reply reply;
            synchronized (this) {
                String path = ex.getRequestURI().getPath();
                Req.Part file = store.uploads.get(path);
                if (file != null) {
                    send(ex, 200, file.contentType() == null ? "application/octet-stream" : file.contentType(), file.bytes());
                    return;
                }
                if (pages.containsKey(path)) {
                    send(ex, 200, "text/html; charset=utf-8", pages.get(path).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Req req = new Req(ex, store);
                Route route = routes.get(path);
                if (route == null) reply = new Reply(404, 404, "not found", null);
                else if (!isPublic.get(path) && req.user == null) reply = new Reply(401, 401, "请先登录", null);
                else {
                    Object out = route.handle(req);
                    reply = out instanceof Reply r ? r : ok("操作成功", out);
                }
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("code", reply.code());
            body.put("msg", reply.msg());
            body.put("time", String.valueOf(now()));
            body.put("data", reply.data());
            send(ex, reply.http(), "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    /** Page [page] (from 1) of [all], in the shape {total, per_page, current_page, last_page, data}. */
    public static Map<String, Object> page(List<?> all, int page, int perPage) {
        int last = Math.max(1, (all.size() + perPage - 1) / perPage);
        int from = Math.min(all.size(), (Math.max(page, 1) - 1) * perPage);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("total", all.size());
        p.put("per_page", perPage);
        p.put("current_page", Math.max(page, 1));
        p.put("last_page", last);
        p.put("data", all.subList(from, Math.min(all.size(), from + perPage)));
        return p;
    }

    public static long now() { return System.currentTimeMillis() / 1000; }

    public static String date(long seconds, String pattern) { return new SimpleDateFormat(pattern).format(new Date(seconds * 1000)); }
}
