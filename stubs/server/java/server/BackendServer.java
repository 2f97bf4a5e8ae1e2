// Backend replacement for the app's server, which can't be had: posted forms in, {code,msg,data} out, answers computed from the Store.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes each path (as the app appends it to http://api.service.example/) to an endpoint that reads
 * the posted form fields and the store. Answers follow the app's convention: code 1 success, 0 the
 * session is over (the app goes to login), below 0 an error whose msg the app shows. Unknown paths
 * get HTTP 404.
 */
public class BackendServer {
    /** What an answer never shows of a record. */
    static final String[] HIDDEN = {"password"};
    static final String EXPIRED = "登录已过期，请重新登录";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Function<Map<String, String>, JsonObject>> routes = new HashMap<>();
    private final Map<String, Function<String, byte[]>> fileRoutes = new HashMap<>();
    private final Store store;
    private final HttpServer http;

    public static BackendServer start(int port) throws IOException {
        return start(port, Store.load());
    }

    public static BackendServer start(int port, Store store) throws IOException {
        return new BackendServer(port, store);
    }

    /** Port: the first argument, else the system property backend.port, else 8080. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080));
        System.out.println("Backend replacement listening on " + server.baseUrl());
    }

    private BackendServer(int port, Store store) throws IOException {
        this.store = store;
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    // ---- routes ----

    private void routes() {
        VersionEndpoints.register(this);
        route("custodyLogin", this::login);
        route("sendVerificationCode", this::sendVerificationCode);
        route("register", this::register);
        route("forgetPwd", this::forgetPassword);
        routeForUser("updatePwd", this::updatePassword);
        route("appProPri/getAppProtocol", f -> agreement("protocol", f));
        route("appProPri/getAppPrivacy", f -> agreement("privacy", f));
        FaceEndpoints.register(this);
        BraceletEndpoints.register(this);
        NewsEndpoints.register(this);
        OrderEndpoints.register(this);
        SubsidyEndpoints.register(this);
        InsuranceEndpoints.register(this);
        AgedEndpoints.register(this);
        MealEndpoints.register(this);
        MineEndpoints.register(this);
        HomeEndpoints.register(this);
    }

    void route(String path, Function<Map<String, String>, JsonObject> endpoint) {
        routes.put(path, endpoint);
    }

    /** Files under a path prefix: files gives the bytes for the whole path, or null when there are none (404). */
    void routeFiles(String prefix, Function<String, byte[]> files) {
        fileRoutes.put(prefix, files);
    }

    /** A route for logged-in users only: the endpoint also gets the account whose userId and token were posted. */
    void routeForUser(String path, BiFunction<Map<String, String>, JsonObject, JsonObject> endpoint) {
        route(path, f -> {
            JsonObject me = user(f);
            return me == null ? expired() : endpoint.apply(f, me);
        });
    }

    /** The logged-in account for the posted userId and token, or null when the session is over. */
    JsonObject user(Map<String, String> form) {
        return store.loggedIn(form.get("userId"), form.get("token"));
    }

    // ---- endpoints ----

    private JsonObject login(Map<String, String> f) {
        JsonObject account = blank(f.get("loginName")) ? null : store.account(f.get("loginName"));
        if (account == null || !f.getOrDefault("password", "").equals(Store.text(account, "password"))) return fail("用户名或密码错误");
        store.startSession(account);
        return ok("登录成功", Store.without(account, HIDDEN));
    }

    private JsonObject sendVerificationCode(Map<String, String> f) {
        String phone = f.get("phone");
        if (blank(phone) || !phone.matches("1\\d{10}")) return fail("请输入正确的手机号码");
        // The SMS the real server would send goes to the console, so a person at the app can use the code.
        System.out.println("SMS to " + phone + ": 验证码 " + store.newVerificationCode(phone));
        return ok("验证码已发送", null);
    }

    private JsonObject register(Map<String, String> f) {
        String phone = f.get("phone");
        String loginName = f.get("loginName");
        if (blank(loginName) || blank(f.get("password")) || blank(phone) || blank(f.get("idCard"))) return fail("请填写完整的注册信息");
        if (!store.verificationCodeMatches(phone, f.get("code"))) return fail("验证码错误");
        if (store.account(loginName) != null) return fail("该用户名已被注册");
        if (store.account(phone) != null) return fail("该手机号已被注册");
        JsonObject account = new JsonObject();
        account.addProperty("accountId", store.nextId("accounts", "accountId"));
        account.addProperty("userId", store.nextId("accounts", "userId"));
        account.addProperty("loginAccount", loginName);
        account.addProperty("password", f.get("password"));
        account.addProperty("name", "");
        account.addProperty("phone", phone);
        account.addProperty("idCard", f.get("idCard"));
        account.addProperty("address", "");
        account.addProperty("age", 0);
        account.addProperty("sex", false);
        account.addProperty("icon", "");
        account.addProperty("identify", "1");
        store.insert("accounts", null, account);
        store.useVerificationCode(phone);
        return ok("注册成功", null);
    }

    private JsonObject forgetPassword(Map<String, String> f) {
        String phone = f.get("phone");
        if (blank(phone) || blank(f.get("password"))) return fail("请填写手机号和新密码");
        if (!store.verificationCodeMatches(phone, f.get("code"))) return fail("验证码错误");
        JsonObject account = store.find("accounts", "phone", phone);
        if (account == null) return fail("该手机号未注册");
        account.addProperty("password", f.get("password"));
        store.endSession(account);
        store.useVerificationCode(phone);
        return ok("密码重置成功", null);
    }

    private JsonObject updatePassword(Map<String, String> f, JsonObject me) {
        if (!blank(f.get("loginName")) && !f.get("loginName").equals(Store.text(me, "loginAccount"))) return expired();
        if (!f.getOrDefault("oldPassword", "").equals(Store.text(me, "password"))) return fail("原密码错误");
        if (blank(f.get("newPassword"))) return fail("请输入新密码");
        me.addProperty("password", f.get("newPassword"));
        store.endSession(me);
        return ok("修改密码成功", null);
    }

    private JsonObject agreement(String kind, Map<String, String> f) {
        JsonObject found = null;
        for (JsonObject a : store.findAll("agreements", a -> kind.equals(Store.text(a, "kind")))) {
            if (found == null || String.valueOf(f.get("id")).equals(Store.text(a, "id"))) found = a;
        }
        return found == null ? fail("暂无内容") : ok("获取成功", Store.without(found, "kind"));
    }

    // ---- answers ----

    static JsonObject answer(int code, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        if (data != null) answer.add("data", data);
        return answer;
    }

    static JsonObject ok(String msg, JsonElement data) {
        return answer(1, msg, data);
    }

    static JsonObject fail(String msg) {
        return answer(-1, msg, null);
    }

    static JsonObject expired() {
        return answer(0, EXPIRED, null);
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            for (Map.Entry<String, Function<String, byte[]>> files : fileRoutes.entrySet()) {
                byte[] bytes = path.startsWith(files.getKey()) ? files.getValue().apply(path) : null;
                if (bytes != null) {
                    send(exchange, 200, "application/octet-stream", bytes);
                    return;
                }
            }
            Function<Map<String, String>, JsonObject> endpoint = routes.get(path);
            if (endpoint == null) {
                send(exchange, 404, "text/plain; charset=utf-8", "Not Found");
                return;
            }
            Map<String, String> form = form(exchange);
            JsonObject answer;
            synchronized (store) {
                answer = endpoint.apply(form);
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The query string and the posted body as one map: urlencoded fields, or multipart fields where
     * a file part gives its name → the file name, and name + ".size" → its size in bytes.
     */
    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        urlencoded(exchange.getRequestURI().getRawQuery(), form);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && boundary.find()) {
            multipart(body, boundary.group(1), form);
        } else {
            urlencoded(new String(body, StandardCharsets.UTF_8), form);
        }
        return form;
    }

    private static void urlencoded(String text, Map<String, String> form) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Map<String, String> form) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2; // past the delimiter and its CRLF (or the closing "--")
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            if (headersEnd > 0 && headersEnd < next) {
                String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2)); // less the CRLF before the delimiter
                Matcher name = Pattern.compile("(?i)content-disposition:[^\r\n]*?\\bname=\"([^\"]*)\"").matcher(headers);
                Matcher file = Pattern.compile("(?i)content-disposition:[^\r\n]*?\\bfilename=\"([^\"]*)\"").matcher(headers);
                if (name.find()) {
                    if (file.find()) {
                        form.put(name.group(1), file.group(1));
                        form.put(name.group(1) + ".size", String.valueOf(content.length));
                    } else {
                        form.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
