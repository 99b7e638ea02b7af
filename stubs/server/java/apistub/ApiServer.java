// Stand-in for the app's backend API server (the /api/... paths in HttpConstants), written from the app's calls.
// It runs in process on the JDK's com.sun.net.httpserver at 127.0.0.1, reads its catalogue from
// stubs/server/data.json and keeps what users do (codes, logins, follows, reminders, ...) in memory.
package apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

public final class ApiServer {
    /** Envelope status codes read by JsonConverter: success, failure, expired authorization, login needed. */
    static final int OK = 1001, FAIL = 1002, EXPIRED = 401, LOGIN = 403;
    /** Recommend positions of an estate: the home "good" list, and the refined list (the app's Recommend=7). */
    static final int GOOD = 6, REFINED = 7;
    static final long TOKEN_LIFE = 2 * 3600 * 1000L;
    static final String AUTH_PATH = "/api/apps/getauthorizations";

    /** One app user, created by the first login with a phone number. */
    public static final class Account {
        public final int id;
        public final String mobile;
        public final String token;
        public String nickName, fullName, headImg, password;
        public int gender;
        public boolean systemNotice = true, projectNotice = true, versionUpdate = true;
        /** Project id to the time it was followed / last visited (ms). */
        public final Map<Integer, Long> follows = new LinkedHashMap<>(), footprints = new LinkedHashMap<>();
        /** Project id to the reminder types set (1 price, 2 opening, 3 news). */
        public final Map<Integer, Set<Integer>> reminds = new LinkedHashMap<>();
        public final List<JSONObject> searchLogs = new ArrayList<>();

        Account(int id, String mobile, String token) {
            this.id = id;
            this.mobile = mobile;
            this.token = token;
            nickName = "用户" + mobile.substring(mobile.length() - 4);
        }
    }

    static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Route {
        Object call(Req q) throws ApiError;
    }

    static final class Req {
        final Map<String, String> params;
        final Account account;

        Req(Map<String, String> params, Account account) {
            this.params = params;
            this.account = account;
        }

        /** A parameter by its exact name, else by the name in any case. */
        String param(String name) {
            String v = params.get(name);
            if (v == null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
                }
            }
            return v;
        }

        int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        String need(String name, String message) throws ApiError {
            String v = param(name);
            if (v == null || v.trim().isEmpty()) throw new ApiError(FAIL, message);
            return v.trim();
        }

        Account user() throws ApiError {
            if (account == null) throw new ApiError(LOGIN, "请登录后重试");
            return account;
        }
    }

    final JSONObject data;
    final Map<Integer, JSONObject> estates = new LinkedHashMap<>();
    final Map<Integer, JSONObject> sites = new LinkedHashMap<>();
    /** Area id to its site id and name. */
    final Map<Integer, Integer> areaSite = new HashMap<>();
    final Map<Integer, String> areaNames = new HashMap<>();
    /** attributeValueId to {attributeType, [id, text, start, end]}. */
    final Map<String, Object[]> attributeItems = new HashMap<>();

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Long> accessTokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final List<JSONObject> customers = new ArrayList<>();
    private final List<JSONObject> reports = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    String version = "1.1.2";
    byte[] apk;

    private ApiServer() throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8), Feature.OrderedField);
        for (Object o : data.getJSONArray("estates")) estates.put(((JSONObject) o).getInteger("id"), (JSONObject) o);
        for (Object o : data.getJSONArray("sites")) {
            JSONObject site = (JSONObject) o;
            sites.put(site.getInteger("regionId"), site);
            for (Object a : site.getJSONArray("areas")) {
                areaSite.put(((JSONObject) a).getInteger("regionId"), site.getInteger("regionId"));
                areaNames.put(((JSONObject) a).getInteger("regionId"), ((JSONObject) a).getString("name"));
            }
        }
        for (Object o : data.getJSONObject("attributes").values()) {
            JSONObject filter = (JSONObject) o;
            for (Object item : filter.getJSONArray("items")) {
                JSONArray a = (JSONArray) item;
                attributeItems.put(a.getString(0), new Object[]{filter.getInteger("attributeType"), a});
            }
        }
        Catalog.routes(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static ApiServer start() {
        try {
            ApiServer server = new ApiServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("API stand-in could not start", e);
        }
    }

    /**
     * No trailing slash: the app appends paths that start with "/", and the JDK server rejects a request
     * target of the form "//api/...".
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The version getversionconfig announces; above the app's 1.1.2 it makes the update popup appear. */
    public synchronized void setVersion(String version) {
        this.version = version;
    }

    /** The file served as the update's download, or null for none. */
    public synchronized void setApk(byte[] apk) {
        this.apk = apk;
    }

    /** The last SMS code sent to a phone and not used yet, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The user that logged in with this phone, or null. */
    public synchronized Account account(String phone) {
        return accounts.get(phone);
    }

    /** Bookings and chat contacts sent (add_customer, add_customer_im). */
    public synchronized List<JSONObject> customers() {
        return new ArrayList<>(customers);
    }

    public synchronized List<JSONObject> reports() {
        return new ArrayList<>(reports);
    }

    /** "METHOD /path" of every request served, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Lets every access token issued so far expire: the next API call answers a body statusCode 401. */
    public synchronized void expireTokens() {
        for (Map.Entry<String, Long> e : accessTokens.entrySet()) e.setValue(0L);
    }

    /** Forgets every access token: the next API call answers HTTP 401. */
    public synchronized void revokeTokens() {
        accessTokens.clear();
    }

    void on(String method, String path, Route route) {
        routes.put(method + " " + path.toLowerCase(Locale.ROOT), route);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            synchronized (this) {
                serve(ex);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "server error".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = uri.getRawPath() == null ? "" : uri.getRawPath();
        String method = ex.getRequestMethod();
        requests.add(method + " " + path);
        Map<String, String> params = new LinkedHashMap<>();
        form(uri.getRawQuery(), params);
        if (!path.startsWith("/api/")) {
            Pages.serve(this, ex, path, params);
            return;
        }
        form(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), params);
        Route route = routes.get(method + " " + path.toLowerCase(Locale.ROOT));
        if (route == null) {
            json(ex, 404, envelope(FAIL, null, "接口不存在"));
            return;
        }
        if (!path.equalsIgnoreCase(AUTH_PATH)) {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            Long until = auth == null ? null : accessTokens.get(auth.replaceFirst("^Bearer ", ""));
            if (until == null) {
                json(ex, 401, envelope(EXPIRED, null, "未授权"));
                return;
            }
            if (until < System.currentTimeMillis()) {
                json(ex, 200, envelope(EXPIRED, null, "授权已过期，请重试"));
                return;
            }
        }
        String token = ex.getRequestHeaders().getFirst("token");
        Account account = null;
        for (Account a : accounts.values()) {
            if (a.token.equals(token)) account = a;
        }
        JSONObject answer;
        try {
            answer = envelope(OK, route.call(new Req(params, account)), null);
        } catch (ApiError e) {
            answer = envelope(e.code, null, e.getMessage());
        }
        json(ex, 200, answer);
    }

    private static JSONObject envelope(int status, Object data, String errors) {
        JSONObject o = new JSONObject(true);
        o.put("statusCode", status);
        o.put("data", data);
        o.put("errors", errors);
        return o;
    }

    private static void json(HttpExchange ex, int code, JSONObject body) throws IOException {
        String text = JSON.toJSONString(body, SerializerFeature.DisableCircularReferenceDetect,
                SerializerFeature.WriteMapNullValue);
        send(ex, code, "application/json;charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Adds the pairs of a query string or form body. */
    private static void form(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    // ---- state used by the routes (Catalog) ----

    Object issueTokens(Req q) throws ApiError {
        for (Object o : data.getJSONArray("apps")) {
            JSONObject app = (JSONObject) o;
            if (app.getString("appid").equals(q.param("appid")) && app.getString("appsecret").equals(q.param("appsecret"))) {
                String access = UUID.randomUUID().toString().replace("-", "");
                accessTokens.put(access, System.currentTimeMillis() + TOKEN_LIFE);
                return Catalog.obj("accessToken", access, "refreshToken", UUID.randomUUID().toString().replace("-", ""));
            }
        }
        throw new ApiError(FAIL, "appid或appsecret错误");
    }

    static String checkPhone(String phone) throws ApiError {
        if (phone == null || !phone.trim().matches("1\\d{10}")) throw new ApiError(FAIL, "手机号有误");
        return phone.trim();
    }

    Object sendCode(Req q) throws ApiError {
        String phone = checkPhone(q.param("mobile"));
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        // This server stands in for the phone too: the code is printed instead of texted.
        System.out.println("[ApiServer] SMS code for " + phone + " (type " + q.param("type") + "): " + code);
        return true;
    }

    Object login(Req q) throws ApiError {
        String phone = checkPhone(q.param("Mobile"));
        String secret = q.need("Password", "请输入验证码");
        Account account = accounts.get(phone);
        boolean byCode = secret.equals(smsCodes.get(phone));
        if (!byCode && (account == null || !secret.equals(account.password))) throw new ApiError(FAIL, "验证码错误");
        if (byCode) smsCodes.remove(phone);
        if (account == null) {
            account = new Account(10000 + accounts.size() + 1, phone, UUID.randomUUID().toString().replace("-", ""));
            accounts.put(phone, account);
        }
        return Catalog.user(account);
    }

    Object saveImage(Req q) throws ApiError {
        String text = q.need("ImgBase64", "图片不能为空");
        text = text.substring(text.indexOf(',') + 1).replace(' ', '+');
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new ApiError(FAIL, "图片格式错误");
        }
        boolean png = bytes.length > 4 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        String name = "u" + (uploads.size() + 1) + (png ? ".png" : ".jpg");
        uploads.put(name, bytes);
        return baseUrl() + "/upload/" + name;
    }

    Object addCustomer(Req q, int source) throws ApiError {
        JSONObject c = Catalog.obj("mobile", checkPhone(q.param("Mobile")), "customerSource", q.intParam("CustomerSource", source),
                "projectId", q.intParam("ProjectId", 0), "time", System.currentTimeMillis(),
                "userId", q.account == null ? 0 : q.account.id);
        if (source == 17) {
            c.put("saleUserId", q.intParam("SaleUserId", 0));
            c.put("brokerCompanyId", q.intParam("BrokerCompanyId", 0));
            c.put("brokerStoreId", q.intParam("BrokerStoreId", 0));
        } else {
            if (!estates.containsKey(q.intParam("ProjectId", 0))) throw new ApiError(FAIL, "楼盘不存在");
            c.put("fullName", q.need("FullName", "请输入姓名"));
            c.put("inRuleId", q.intParam("InRuleId", 0));
        }
        customers.add(c);
        return true;
    }

    int bookings(int projectId) {
        int n = 0;
        for (JSONObject c : customers) {
            if (c.getIntValue("projectId") == projectId && c.getIntValue("customerSource") != 17) n++;
        }
        return n;
    }

    Object report(Req q) throws ApiError {
        reports.add(Catalog.obj("content", q.need("content", "请输入举报内容"),
                "userId", q.account == null ? 0 : q.account.id, "time", System.currentTimeMillis()));
        return true;
    }

    /** Sorted newest first by the times in a project-to-time map. */
    static List<Integer> newestFirst(Map<Integer, Long> times) {
        List<Integer> ids = new ArrayList<>(times.keySet());
        ids.sort(Comparator.comparing((Integer id) -> times.get(id)).reversed());
        return ids;
    }

    static Set<Integer> remindTypes(Account a, int projectId) {
        Set<Integer> types = a.reminds.get(projectId);
        if (types == null) a.reminds.put(projectId, types = new TreeSet<>());
        return types;
    }
}
