/*
 * Stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1 that
 * answers the paths of the app's Retrofit interfaces from in-memory state (Store), loaded from
 * stubdata.json. Written for this project; tests and the start point the app at it through the
 * system property api.url.
 */
package com.velvedex.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;

public class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** What one call brought: its path, query, JSON body, form fields and multipart parts. */
    public static class Req {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public JsonObject body = new JsonObject();

        Req(String path) {
            this.path = path;
        }

        /** A value by key from the JSON body (also one level down, in "Data"), the query or the form. */
        public String s(String key) {
            String v = find(body, key);
            if (v == null && body.has("Data") && body.get("Data").isJsonObject()) {
                v = find(body.getAsJsonObject("Data"), key);
            }
            if (v == null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(key)) return e.getValue();
                }
            }
            return v == null ? "" : v;
        }

        public double d(String key) {
            try {
                return Double.parseDouble(s(key).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        private static String find(JsonObject o, String key) {
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (e.getKey().equalsIgnoreCase(key) && e.getValue().isJsonPrimitive()) {
                    return e.getValue().getAsString();
                }
            }
            return null;
        }
    }

    private final HttpServer http;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    private final AtomicLong requests = new AtomicLong();
    /** Every call answered, in order: path and what was sent, for tests to read. */
    public final List<Req> calls = Collections.synchronizedList(new ArrayList<>());
    public final Store store;
    /**
     * Paths (lower case) answered with this HTTP error status and no body, or for 0 by closing the
     * connection unanswered: for tests of the app's error branches.
     */
    public final Map<String, Integer> failing = new ConcurrentHashMap<>();

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        Routes.register(this);
        http.createContext("/", this::handle);
    }

    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer server = new StubServer(http, Store.load());
        http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public int inFlight() {
        return inFlight.get();
    }

    public long requests() {
        return requests.get();
    }

    public void stop() {
        http.stop(0);
    }

    /** Paths are matched without case: the app's interfaces spell some controllers both ways. */
    public void on(String path, Function<Req, Object> handler) {
        routes.put(path.toLowerCase(), handler);
    }

    private void handle(HttpExchange ex) throws IOException {
        requests.incrementAndGet();
        inFlight.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            Integer fail = failing.get(path.toLowerCase());
            if (fail != null) {
                System.out.println("[server] " + path + " -> failing with " + fail);
                if (fail > 0) ex.sendResponseHeaders(fail, -1);
                return;
            }
            Req req = new Req(path);
            query(ex.getRequestURI().getRawQuery(), req.params);
            read(ex, req);
            Function<Req, Object> handler = routes.get(path.toLowerCase());
            int code = 200;
            String out;
            if (handler == null) {
                code = 404;
                out = "{\"Message\":\"No such endpoint: " + path + "\"}";
            } else {
                Object answer;
                synchronized (store) {
                    answer = handler.apply(req);
                    calls.add(req);
                }
                out = answer instanceof String ? (String) answer : GSON.toJson(answer);
            }
            System.out.println("[server] " + path + " " + req.body + req.params + " -> " + out);
            byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(code, bytes.length);
            ex.getResponseBody().write(bytes);
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
            inFlight.decrementAndGet();
        }
    }

    private static void read(HttpExchange ex, Req req) throws IOException {
        byte[] raw = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            multipart(raw, type.substring(type.indexOf("boundary=") + 9), req);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            query(new String(raw, StandardCharsets.UTF_8), req.params);
        } else if (raw.length > 0) {
            JsonElement json = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (json.isJsonObject()) req.body = json.getAsJsonObject();
            else if (json.isJsonPrimitive()) req.params.put("value", json.getAsString());
        }
    }

    private static void query(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body: text parts go to params, file parts (with a filename) to files. */
    private static void multipart(byte[] raw, String boundary, Req req) {
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            Map<String, String> attrs = new LinkedHashMap<>();
            for (String a : headers.split(";")) {
                int eq = a.indexOf('=');
                if (eq > 0) attrs.put(a.substring(0, eq).trim(), a.substring(eq + 1).trim().replaceAll("^\"|\"[\\s\\S]*$", ""));
            }
            String name = attrs.getOrDefault("name", "");
            if (attrs.containsKey("filename")) {
                req.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                req.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
