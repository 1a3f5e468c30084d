// Stand-in for the app's API server, which can't be had: a small HTTP server on 127.0.0.1, in memory, answering the
// app's api/ paths in the envelope the app reads ({"code":200,"msg":"success","error_code":0,"data":...}) and doing
// the work of each endpoint. Endpoints are grouped by area (Accounts, Common, Media); an area registers its routes
// in register(server). A request is logged in as the account whose session token it carries
// ("Authorization: Bearer <token>").
package server;

import com.google.gson.Gson;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Each request becomes a Call whose params merge, in order, the query, a form or JSON body, and
 * then the path variables of the first route that matches in registration order, so a path
 * variable overwrites a parameter of the same name. The handler runs, and its answer is turned
 * into JSON, while holding the lock on the server's State, the same lock the static test hooks
 * take. A byte[] answer is sent raw. Any other answer is wrapped in the envelope. An ApiError or
 * any other exception becomes an error envelope that is still sent with HTTP status 200.
 */
public final class ApiServer {
    /** One endpoint: answers the call's data (null for none) or throws ApiError. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** A refused request: its code (for example 401), message and error_code. */
    public static final class ApiError extends RuntimeException {
        final int code;
        final int errorCode;

        public ApiError(int code, String message) {
            this(code, message, 0);
        }

        public ApiError(int code, String message, int errorCode) {
            super(message);
            this.code = code;
            this.errorCode = errorCode;
        }
    }

    /** One request: path variables and query, form or JSON body parameters by name. */
    public static final class Call {
        public final State state;
        public final String method;
        public final Map<String, String> params = new HashMap<>();
        public final byte[] body;
        final String token;

        Call(State state, String method, String token, byte[] body) {
            this.state = state;
            this.method = method;
            this.token = token;
            this.body = body;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String required(String name) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) throw new ApiError(400, "缺少参数 " + name);
            return value;
        }

        public int intParam(String name, int defaultValue) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) return defaultValue;
            try {
                return (int) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                throw new ApiError(400, "参数 " + name + " 不是数字");
            }
        }

        /** The logged-in account; a request without a valid session token, or from a closed (98) or banned (99) account, is refused with 401. */
        public State.Account user() {
            State.Account account = token == null ? null : state.byToken.get(token);
            if (account == null) throw new ApiError(401, "请先登录");
            // A cancelled (98) or banned (99) account's token opens nothing.
            int status = account.user.get("status").getAsInt();
            if (status == 98 || status == 99) throw new ApiError(401, status == 98 ? "账号已注销" : "请先登录");
            return account;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }

        /** Matches the path and fills {name} segments (the last one may span the rest of the path). */
        boolean match(String method, String[] path, Map<String, String> vars) {
            if (!this.method.equals(method)) return false;
            boolean rest = parts[parts.length - 1].startsWith("{") && parts[parts.length - 1].endsWith("...}");
            if (rest ? path.length < parts.length : path.length != parts.length) return false;
            for (int i = 0; i < parts.length; i++) {
                String p = parts[i];
                if (p.startsWith("{")) {
                    String name = p.substring(1, p.length() - (p.endsWith("...}") ? 4 : 1));
                    vars.put(name, i == parts.length - 1 && rest ? String.join("/", java.util.Arrays.copyOfRange(path, i, path.length)) : path[i]);
                } else if (!p.equals(path[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    private static volatile ApiServer current;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    public final State state = new State();
    final Gson gson = new Gson();

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        Accounts.register(this);
        Common.register(this);
        Media.register(this);
        Messages.register(this);
        Start.register(this);
        Mine.register(this);
        Calls.register(this);
        Feeds.register(this);
        Home.register(this);
        Wallet.register(this);
        http.start();
    }

    /** Starts a server on the port (0 picks a free one) and answers its base URL, for example http://127.0.0.1:8800/. */
    public static synchronized String start(int port) throws IOException {
        current = new ApiServer(port);
        return current.baseUrl();
    }

    /** The server started last. */
    public static ApiServer current() {
        return current;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The user's coin orders, oldest first (out_trade_no, product_id, pay_type, coins, paid). */
    public List<JsonObject> orders(int userId) {
        synchronized (state) {
            return Wallet.orders(state, userId);
        }
    }

    /** Stands for the pay service confirming the order (a test's own call): the server credits its coins. */
    public void payOrder(String tradeNo) {
        synchronized (state) {
            Wallet.pay(state, tradeNo);
        }
    }

    /** Adds an endpoint; pattern segments in braces are variables, "{name...}" takes the rest of the path. */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern.startsWith("/") ? pattern.substring(1) : pattern, handler));
    }

    /** The last SMS code sent to the phone number, or null. */
    public static String smsCode(String phone) {
        synchronized (current.state) {
            return current.state.smsCodes.get(phone);
        }
    }

    /** Publishes an official message, as the operators do: it leads the official list (api/activity). */
    public static void publishOfficial(int type, String title, String content, String cover, String destination, String topicId) {
        synchronized (current.state) {
            Messages.publishOfficial(current.state, type, title, content, cover, destination, topicId);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String raw = exchange.getRequestURI().getRawPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        String[] path = (raw.startsWith("/") ? raw.substring(1) : raw).split("/");
        for (int i = 0; i < path.length; i++) path[i] = URLDecoder.decode(path[i], StandardCharsets.UTF_8);
        Call call = new Call(state, method, token, body);
        parseForm(exchange.getRequestURI().getRawQuery(), call.params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), call.params);
        } else if (type != null && type.startsWith("application/json") && body.length > 0) {
            JsonObject json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            json.entrySet().forEach(e -> call.params.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString()));
        }
        Route route = null;
        for (Route r : routes) {
            if (r.match(method, path, call.params)) {
                route = r;
                break;
            }
        }
        JsonObject envelope = new JsonObject();
        Object result = null;
        JsonElement data;
        try {
            if (route == null) throw new ApiError(404, "没有这个接口：" + method + " " + raw);
            // The answer is turned into JSON under the lock: a handler may answer with a live part of the state.
            synchronized (state) {
                result = route.handler.handle(call);
                data = result instanceof byte[] ? null : result == null ? new JsonObject() : gson.toJsonTree(result);
            }
            if (result instanceof byte[]) {
                send(exchange, 200, "application/octet-stream", (byte[]) result);
                return;
            }
            envelope.addProperty("code", 200);
            envelope.addProperty("msg", "success");
            envelope.addProperty("error_code", 0);
            envelope.add("data", data);
        } catch (ApiError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("msg", e.getMessage());
            envelope.addProperty("error_code", e.errorCode);
        } catch (Exception e) {
            envelope.addProperty("code", 500);
            envelope.addProperty("msg", String.valueOf(e));
            envelope.addProperty("error_code", 0);
        }
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Runs the server on its own: java server.ApiServer [port] (default 8800). */
    public static void main(String[] args) throws IOException {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 8800);
        System.out.println("API server stand-in at " + url);
    }
}
