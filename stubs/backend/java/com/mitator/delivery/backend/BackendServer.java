// Stand-in for the Delivery app's backend server (MainService and CommonBizService's calls), not served here:
// the JDK's HttpServer on 127.0.0.1 answering under /api/ with the app's BaseModel envelope {code, msg, data}.
package com.mitator.delivery.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    private static final String BASE_PATH = "/api/";
    /** A small car picture (48x32 PNG) for the job detail's vehicle image. */
    private static final byte[] CAR_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAADAAAAAgCAIAAADbtmxLAAAAYElEQVR4Xu3OSwqAMBAE0VxM8GReXVeCPR3pXT5Qj16FDFS7F9Pqw2wEJQQlnaDjGjdH"
                    + "kM4RpHME6RxBOkeQzhGkcwTp3A5BX+eP+q+n3rzqP0VQuiUo3e4WNB5ByXJBD3uTQTNjU+OeAAAAAElFTkSuQmCC");

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Store store = new Store();
    private final HttpServer http;
    private final ExecutorService executor;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext(BASE_PATH, this::handle);
        http.start();
    }

    /** Starts the server on 127.0.0.1 (port 0: a free port) with fresh data and prints its base URL. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        System.out.println("Backend stand-in listening on " + server.getBaseUrl());
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The address to give the app as its API base, e.g. http://127.0.0.1:8080/api/. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + BASE_PATH;
    }

    /** The last code sent to this phone by SMS (as printed to stdout), or null. */
    public String getLastSmsCode(String phone) {
        return store.lastSmsCode(phone);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(BASE_PATH.length());
            if (path.equals("static/car.png")) {
                send(exchange, "image/png", CAR_PNG);
                return;
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            try {
                Store.Req req = request(exchange);
                Object result = path.equals("echo")
                        ? Store.ok("ok", Store.map("method", exchange.getRequestMethod(), "params", req.params()))
                        : store.call(path, req);
                Store.Ok ok = result instanceof Store.Ok ? (Store.Ok) result : Store.ok("操作成功", result);
                envelope.put("code", Store.OK);
                envelope.put("msg", ok.msg());
                envelope.put("data", ok.data());
            } catch (Store.ApiException e) {
                envelope.put("code", e.code);
                envelope.put("msg", e.getMessage());
                envelope.put("data", null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                envelope.put("code", Store.FAIL);
                envelope.put("msg", "服务器繁忙，请稍后再试");
                envelope.put("data", null);
            }
            send(exchange, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** Query parameters, then form fields or the JSON body's top-level values, plus the Token header. */
    private static Store.Req request(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        putPairs(params, exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        JsonObject json = null;
        if (body.startsWith("{")) {
            try {
                json = JsonParser.parseString(body).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Store.ApiException(Store.FAIL, "请求参数格式错误");
            }
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                if (e.getValue().isJsonPrimitive()) params.put(e.getKey(), e.getValue().getAsString());
            }
        } else if (type.contains("application/x-www-form-urlencoded")) {
            putPairs(params, body);
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
        return new Store.Req(params, json, exchange.getRequestHeaders().getFirst("Token"), "http://" + host + BASE_PATH);
    }

    private static void putPairs(Map<String, String> params, String encoded) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
