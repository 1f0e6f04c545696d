// Stand-in for the app's backend, which cannot be had here: a small HTTP server on 127.0.0.1 that
// answers the app's Retrofit calls from state it holds in memory. Each part of the app registers
// its endpoints from its own class (UserApi, ...); replies have the shapes the app parses.
package com.sw.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
    /** The port is a setting: -Dstub.port=N, 8089 by default, 0 for any free port. */
    public static final String PORT_PROPERTY = "stub.port";

    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A call as the app sent it: its token header, its JSON body or form/query fields, its files. */
    public static class Request {
        public final String path;
        public final String token;
        public final JsonObject body;
        public final Map<String, String> query;
        public final Map<String, byte[]> files;

        Request(String path, String token, JsonObject body, Map<String, String> query, Map<String, byte[]> files) {
            this.path = path;
            this.token = token;
            this.body = body;
            this.query = query;
            this.files = files;
        }

        public String str(String key) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                JsonElement e = body.get(key);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return query.get(key);
        }

        public int num(String key, int fallback) {
            String s = str(key);
            if (s == null || s.isEmpty()) {
                return fallback;
            }
            return (int) Double.parseDouble(s);
        }

        /** The logged-in user of this call, or a refusal the app reads as "log in again". */
        public Store.User user(Store store) {
            Store.User user = store.byToken(token);
            if (user == null) {
                throw new Refusal(-100, "登录已失效，请重新登录");
            }
            return user;
        }
    }

    /** Thrown by a handler: the reply carries this code and message instead of a result. */
    public static class Refusal extends RuntimeException {
        public final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A reply written as it is, already in its final shape. */
    public static class Raw {
        public final Object json;

        Raw(Object json) {
            this.json = json;
        }
    }

    /** A reply of bytes, such as a picture or video file. */
    public static class Bytes {
        public final String type;
        public final byte[] data;

        public Bytes(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    public static final Gson GSON = new Gson();

    public final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer server;

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** BodyResult: resultCode 1 with the object as resultBody. */
    public static Object body(Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("resultCode", 1);
        m.put("resultMsg", "success");
        m.put("resultBody", result);
        return new Raw(m);
    }

    /** NoBodyResult: resultCode 1 and nothing else. */
    public static Object ok() {
        return body(null);
    }

    /** DataResult: the object under data. */
    public static Object data(Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("resultCode", 1);
        m.put("resultMsg", "success");
        m.put("data", result);
        return new Raw(m);
    }

    /** CryptoBean: the BodyResult of the object, encrypted as the app decrypts it. */
    public static Object crypto(Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 1);
        m.put("data", Crypto.encrypt(GSON.toJson(((Raw) body(result)).json)));
        return new Raw(m);
    }

    public int start() throws IOException {
        int port = Integer.getInteger(PORT_PROPERTY, 8089);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::serve);
        UserApi.register(this);
        MemberApi.register(this);
        PaintApi.register(this);
        VideoApi.register(this);
        TaskApi.register(this);
        CreateApi.register(this);
        PhotoApi.register(this);
        FaceApi.register(this);
        server.start();
        return server.getAddress().getPort();
    }

    /** The address the app reaches this server at, for the links it hands out (pictures, ...). */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Object reply;
        try {
            Handler handler = routes.get(path);
            if (handler == null) {
                send(ex, 404, "application/json", "{\"resultCode\":404,\"resultMsg\":\"no such call\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request request = read(ex, path);
            reply = handler.handle(request);
            System.out.println("[stub-server] " + path);
        } catch (Refusal r) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("resultCode", r.code);
            m.put("resultMsg", r.getMessage());
            reply = new Raw(m);
        } catch (Exception e) {
            e.printStackTrace();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("resultCode", 500);
            m.put("resultMsg", String.valueOf(e));
            reply = new Raw(m);
        }
        if (reply instanceof Bytes) {
            send(ex, 200, ((Bytes) reply).type, ((Bytes) reply).data);
        } else {
            Object json = reply instanceof Raw ? ((Raw) reply).json : ((Raw) body(reply)).json;
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Request read(HttpExchange ex, String path) throws IOException {
        byte[] raw = readAll(ex.getRequestBody());
        Map<String, String> query = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        JsonObject body = new JsonObject();
        parseForm(ex.getRequestURI().getRawQuery(), query);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            Multipart.parse(raw, type, query, files);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(raw, StandardCharsets.UTF_8), query);
        } else if (raw.length > 0) {
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                body = e.getAsJsonObject();
            }
        }
        return new Request(path, ex.getRequestHeaders().getFirst("token"), body, query, files);
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        ex.getResponseBody().write(data);
        ex.close();
    }

    /** Runs the server by itself: mvn exec is not needed, the run command starts it in-process. */
    public static void main(String[] args) throws Exception {
        int port = new StubServer().start();
        System.out.println("[stub-server] listening on 127.0.0.1:" + port);
    }
}
