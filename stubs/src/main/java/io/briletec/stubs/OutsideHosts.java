package io.briletec.stubs;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for the outside hosts the program talks to and that can't be had here (see README "Stand-ins").
 * One small HTTP server on 127.0.0.1; each answer is computed from the request and the stand-in's own small data.
 * Start: with the README's command (from the program's jar, which holds fastjson), port 18080 by default.
 */
public class OutsideHosts {

    /** One request as the handlers see it. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final String body;

        Request(String method, String path, Map<String, String> query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final Map<String, Function<Request, String>> routes = new LinkedHashMap<>();

    private OutsideHosts(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        // each stood-in host registers its paths here
        HisHost.register(this);
        HisQueryHost.register(this);
        WeChatHost.register(this);
        YtHost.register(this);
        ZeissHost.register(this);
    }

    /** Answers requests to this path with the handler's JSON. */
    void route(String path, Function<Request, String> handler) {
        routes.put(path, handler);
    }

    /** Starts the stand-in on the port (0 = any free port). */
    public static OutsideHosts start(int port) throws IOException {
        OutsideHosts hosts = new OutsideHosts(port);
        hosts.server.start();
        return hosts;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address to put into a setting or conf row, e.g. {@code url("/his/patient")}. */
    public String url(String path) {
        return "http://127.0.0.1:" + port() + path;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                query(exchange.getRequestURI().getRawQuery()), body);
        Function<Request, String> route = routes.get(request.path);
        int status = route == null ? 404 : 200;
        String answer;
        try {
            answer = route == null ? "{\"code\":404,\"msg\":\"no such path\"}" : route.apply(request);
        } catch (RuntimeException e) {
            status = 500;
            answer = "{\"code\":500,\"msg\":\"" + e.getMessage() + "\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The usual answer of these hosts: {"code", "msg", "data"}. */
    static String reply(int code, String msg, Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        return reply.toJSONString();
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    public static void main(String[] args) throws IOException {
        OutsideHosts hosts = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("outside-host stand-ins listening on 127.0.0.1:" + hosts.port());
    }
}
