// Stand-in for the app's backend server (not to be had here): a small working replacement on
// 127.0.0.1 that answers the app's api/<Controller>/<action> calls from an in-memory store seeded
// from stub-seed.json, in the BaseResponse shape the app parses: {code, message, data}.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {
    /** Computes the answer to one call from the store and the request. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A reply with a code other than 200; thrown or returned by a handler. */
    public static class Fail extends RuntimeException {
        public final int code;
        /** Sent as data with the code (null unless given), e.g. a like count with 203/204. */
        public final Object data;

        public Fail(int code, String message) {
            this(code, message, null);
        }

        public Fail(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private HttpServer server;

    public StubServer() {
        this.store = Store.seeded();
        Apis.installAll(this);
    }

    public void on(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. */
    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address the app's AppConfig.END_POINT takes (system property nongbabi.endpoint). */
    public String endPoint() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        if ("PUT".equals(exchange.getRequestMethod())) {
            // An object put to the file storage (OSS, path style: bucket/key): kept with the uploads.
            byte[] body = readAll(exchange.getRequestBody());
            store.uploads.put(endPoint() + path, body);
            exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            exchange.getResponseHeaders().set("x-oss-request-id", store.newId());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        byte[] upload = store.uploads.get(endPoint() + path);
        if (upload != null) {
            // An uploaded file (api/Upload/many, or an object put above) is sent as it was stored.
            String type = java.net.URLConnection.guessContentTypeFromName(path);
            send(exchange, 200, type == null ? "application/octet-stream" : type, upload);
            return;
        }
        try {
            Request request = Request.read(exchange, store);
            Handler handler = routes.get(path);
            if (handler == null) {
                reply.put("code", 404);
                reply.put("message", "no such call: " + path);
                reply.put("data", null);
            } else {
                Object data = handler.handle(request);
                if (data instanceof Raw) {
                    send(exchange, 200, ((Raw) data).contentType, ((Raw) data).body);
                    return;
                }
                reply.put("code", 200);
                reply.put("message", "成功");
                reply.put("data", data);
            }
        } catch (Fail fail) {
            reply.put("code", fail.code);
            reply.put("message", fail.getMessage());
            reply.put("data", fail.data);
        } catch (Exception e) {
            reply.put("code", 500);
            reply.put("message", String.valueOf(e));
            reply.put("data", null);
        }
        send(exchange, 200, "application/json; charset=utf-8",
                GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A reply sent as it is (a page, an uploaded file), not wrapped in {code, message, data}. */
    public static class Raw {
        final String contentType;
        final byte[] body;

        public Raw(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** One call: its query and form fields, uploaded parts, the logged-in user (by token) and their position. */
    public static class Request {
        public final String method;
        public final Map<String, String> params = new HashMap<>();
        public final List<Part> files = new ArrayList<>();
        public final Map<String, Object> user;
        public final String token;
        /** The user's position from the app's latitude/longitude headers; NaN when not sent. */
        public final double latitude;
        public final double longitude;

        private Request(String method, String token, Map<String, Object> user, String latitude, String longitude) {
            this.method = method;
            this.token = token;
            this.user = user;
            this.latitude = HomeApi.number(latitude);
            this.longitude = HomeApi.number(longitude);
        }

        static Request read(HttpExchange exchange, Store store) throws IOException {
            String token = exchange.getRequestHeaders().getFirst("token");
            Request request = new Request(exchange.getRequestMethod(), token, store.userByToken(token),
                    exchange.getRequestHeaders().getFirst("latitude"), exchange.getRequestHeaders().getFirst("longitude"));
            decode(exchange.getRequestURI().getRawQuery(), request.params);
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                Multipart.parse(body, type, request.params, request.files);
            } else if (body.length > 0) {
                decode(new String(body, StandardCharsets.UTF_8), request.params);
            }
            return request;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (Exception e) {
                return fallback;
            }
        }

        /** The logged-in user; without one the call is refused with 402, as the app expects. */
        public Map<String, Object> requireUser() {
            if (user == null) {
                throw new Fail(402, "请先登录");
            }
            return user;
        }

        /** Rows page by page: page counts from 0, num rows a page (10 when not given). */
        public <T> List<T> page(List<T> rows) {
            int page = Math.max(0, intParam("page", 0));
            int num = Math.max(1, intParam("num", 10));
            int from = Math.min(rows.size(), page * num);
            return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + num)));
        }
    }

    /** An uploaded file part. */
    public static class Part {
        public final String field;
        public final String fileName;
        public final byte[] content;

        Part(String field, String fileName, byte[] content) {
            this.field = field;
            this.fileName = fileName;
            this.content = content;
        }
    }

    static void decode(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(key, value);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Starts the server by itself: port from the first argument or -Dstub.port (default 8360). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8360);
        StubServer stub = new StubServer().start(port);
        System.out.println("stub server on " + stub.endPoint());
    }
}
