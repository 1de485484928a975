// Stand-in for the program's server (the learning platform's HTTP API, its mobile web pages and
// media files) and for the sign-on platform: it answers on 127.0.0.1 from its own seed data.
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Started in-process with {@link #start()}, which returns the base URL ("http://127.0.0.1:port/";
 * the same port speaks https too, see {@link Front}); the program reaches it through its own
 * server-address setting (ServerConfig.setHost with {@link #host()}, "127.0.0.1:port"). Requests
 * are matched against the routing table in routes.txt and answered by the generic actions in
 * {@link Routes} from the collections in {@link Store}; {@link #stop()} ends it, and the next start
 * reloads the seed data.
 */
public class StubServer {

    private static HttpServer server;
    private static Front front;
    private static ChatRelay chat;
    private static ChatRelay chatTls;
    private static String base;
    static Store store;
    /** SESSION cookie value → the logged-in user. */
    static final Map<String, JSONObject> sessions = new ConcurrentHashMap<>();
    /** Any other session state (captcha text, phone code), per SESSION value. */
    static final Map<String, Map<String, String>> sessionState = new ConcurrentHashMap<>();
    /** When true, /api/ requests other than the open ones need a logged-in session (401 else). */
    public static boolean requireLogin = true;
    static final Random random = new Random();
    private static volatile String lastCaptcha;

    public static synchronized String start() {
        if (server != null) {
            return base;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            front = new Front(server.getAddress().getPort());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        base = "http://127.0.0.1:" + front.port() + "/";
        // File and image links are site-relative ("/files/..."), as the program prefixes them
        // with its own base URL.
        store = new Store("");
        Routes.load();
        server.createContext("/", StubServer::handle);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        ChatRelay[] relays = ChatRelay.startPair(store, Tls.server());
        chat = relays[0];
        chatTls = relays[1];
        return base;
    }

    /**
     * Starts the sign-on platform stand-in too. Its port is the fixed one the SDK's URLs name, so
     * only the runs that sign on take it (the others would keep it from them).
     */
    public static synchronized void startSignOn() {
        SignOn.start(store);
    }

    public static synchronized void stop() {
        if (server == null) {
            return;
        }
        front.close();
        server.stop(0);
        server = null;
        chat.close();
        chatTls.close();
        SignOn.stop();
        sessions.clear();
        sessionState.clear();
    }

    /** Runs the stand-in alone: prints the base URL and serves until the process ends. */
    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        startSignOn();
        System.out.println("live chat: ws://" + chatHost() + ":" + chatPort() + " and wss://" + chatHost() + ":" + chatTlsPort()
                + " /api/webSocket/{liveId}/liveMessage/{userId}");
        Thread.currentThread().join();
    }

    /** The base URL of a started server, "http://127.0.0.1:port/". */
    public static String baseUrl() {
        return base;
    }

    /** "127.0.0.1:port", the form ServerConfig.setHost takes. */
    public static String host() {
        return base.substring("http://".length(), base.length() - 1);
    }

    /** The address of the live-chat WebSocket (127.0.0.1, or another loopback address where 8000 and 8443 are free). */
    public static String chatHost() {
        return chat == null ? null : chat.getAddress().getHostString();
    }

    /** The port of the live-chat WebSocket (8000, the port the program names, when free). */
    public static int chatPort() {
        return chat == null ? -1 : chat.getPort();
    }

    /** The port of the live-chat WebSocket over TLS (8443 when free). */
    public static int chatTlsPort() {
        return chatTls == null ? -1 : chatTls.getPort();
    }

    public static Store store() {
        return store;
    }

    /** One request as the actions see it. */
    static class Req {
        String method;
        String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> vars = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        Object json;
        String session;
        JSONObject user;
        final Headers out = new Headers();

        String p(String name) {
            String v = vars.get(name);
            return v != null ? v : params.get(name);
        }

        Map<String, String> state() {
            if (session == null) {
                session = UUID.randomUUID().toString();
                out.add("Set-Cookie", "SESSION=" + session + "; Path=/; HttpOnly");
            }
            return sessionState.computeIfAbsent(session, k -> new ConcurrentHashMap<>());
        }
    }

    /** An answer: status, content type and body. */
    static class Res {
        final int status;
        final String type;
        final byte[] body;

        Res(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Res json(int status, Object o) {
            return new Res(status, "application/json;charset=UTF-8",
                    JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
        }

        static Res ok(Object o) {
            return json(200, o);
        }

        static Res error(int status, String message) {
            JSONObject e = new JSONObject(true);
            e.put("status", status);
            e.put("message", message);
            return json(status, e);
        }

        static Res html(String html) {
            return new Res(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        Res res;
        Req req = new Req();
        try {
            req.method = ex.getRequestMethod().toUpperCase();
            // A path starting "//" reads as an authority; the program sends some such paths.
            java.net.URI uri = ex.getRequestURI();
            String raw = (uri.getRawAuthority() != null && uri.getScheme() == null ? "/" + uri.getRawAuthority() : "")
                    + uri.getRawPath();
            String query = uri.getRawQuery();
            // Some requests glue their query on with "&" and no "?".
            int amp = raw.indexOf('&');
            if (amp >= 0) {
                query = raw.substring(amp + 1) + (query == null ? "" : "&" + query);
                raw = raw.substring(0, amp);
            }
            req.path = decode(raw).replaceAll("/{2,}", "/");
            parseForm(query, req.params);
            readBody(ex, req);
            req.session = cookie(ex.getRequestHeaders(), "SESSION");
            req.user = req.session == null ? null : sessions.get(req.session);
            res = Routes.dispatch(req);
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.error(500, "服务器错误: " + e);
        }
        ex.getResponseHeaders().putAll(req.out);
        ex.getResponseHeaders().set("Content-Type", res.type);
        if ("HEAD".equals(req.method)) {
            ex.sendResponseHeaders(res.status, -1);
        } else {
            ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(res.body);
            }
        }
        ex.close();
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static void parseForm(String query, Map<String, String> into) {
        if (query == null) {
            return;
        }
        // A key repeated within one query or body carries a list: its values are joined by ",".
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                k = URLDecoder.decode(k, "UTF-8");
                v = URLDecoder.decode(v, "UTF-8");
            } catch (Exception e) {
                // an undecodable pair is kept as sent
            }
            while (k.startsWith("?")) {
                k = k.substring(1);
            }
            into.put(k, seen.add(k) ? v : into.get(k) + "," + v);
        }
    }

    static String cookie(Headers h, String name) {
        List<String> all = h.get("Cookie");
        if (all == null) {
            return null;
        }
        for (String line : all) {
            for (String part : line.split(";")) {
                String p = part.trim();
                if (p.startsWith(name + "=")) {
                    return p.substring(name.length() + 1);
                }
            }
        }
        return null;
    }

    private static void readBody(HttpExchange ex, Req req) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) {
            return;
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("multipart/")) {
            parseMultipart(body, type, req);
        } else if (type.contains("json") || text.startsWith("{") || text.startsWith("[")) {
            req.json = JSON.parse(text);
            if (req.json instanceof JSONObject) {
                for (Map.Entry<String, Object> e : ((JSONObject) req.json).entrySet()) {
                    if (e.getValue() != null && !(e.getValue() instanceof JSON)) {
                        req.params.put(e.getKey(), String.valueOf(e.getValue()));
                    }
                }
            }
        } else {
            parseForm(text, req.params);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Text parts become params; file parts are kept as bytes under their field name. */
    private static void parseMultipart(byte[] body, String type, Req req) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attr(head, "name");
            if (name == null) {
                continue;
            }
            String fileName = attr(head, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                req.files.put(name, bytes);
                req.params.put(name + ".filename", fileName);
            } else {
                req.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // ---- login, sessions and the captcha -------------------------------------------------

    static JSONObject settings() {
        List<JSONObject> s = store.list("settings");
        return s.isEmpty() ? new JSONObject() : s.get(0);
    }

    static JSONObject userByName(String username) {
        for (JSONObject u : store.list("users")) {
            if (u.getString("username").equals(username)) {
                return u;
            }
        }
        return null;
    }

    /** The program sends the password either as typed or through its PasswordEncryptor. */
    static boolean passwordMatches(String sent, String stored) {
        if (sent == null || stored == null) {
            return false;
        }
        if (sent.equals(stored)) {
            return true;
        }
        try {
            Class<?> enc = Class.forName("evtenia.net.mobile.unicom.unicomlearning.utils.PasswordEncryptor");
            return sent.equals(enc.getMethod("encrypt", String.class).invoke(null, stored));
        } catch (Exception e) {
            return false;
        }
    }

    /** Opens a session for the user: SESSION first, then XSRF-TOKEN, as the program reads them. */
    static Res openSession(Req req, JSONObject user) {
        String session = UUID.randomUUID().toString();
        sessions.put(session, user);
        req.out.remove("Set-Cookie");
        req.out.add("Set-Cookie", "SESSION=" + session + "; Path=/; HttpOnly");
        req.out.add("Set-Cookie", "XSRF-TOKEN=" + UUID.randomUUID() + "; Path=/");
        user.put("lastLoginTime", System.currentTimeMillis());
        JSONObject group = userGroup(user);
        JSONObject token = new JSONObject(true);
        token.put("id", user.get("id"));
        token.put("name", user.get("displayName"));
        token.put("haveCourses", group == null || group.getBooleanValue("haveCourses"));
        token.put("symbol", group == null ? "L" : group.getString("symbol"));
        token.put("user", publicUser(user));
        JSONObject login = new JSONObject(true);
        login.put("rspMsg", "登录成功");
        login.put("id", user.get("id"));
        login.put("name", user.get("displayName"));
        login.put("haveCourses", token.get("haveCourses"));
        login.put("userToken", token);
        return Res.ok(login);
    }

    static JSONObject userGroup(JSONObject user) {
        JSONObject ref = user.getJSONObject("userGroup");
        return ref == null ? null : store.find("userGroups", ref.get("id"));
    }

    /** The user as answers show it: without the password. */
    static JSONObject publicUser(JSONObject user) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(user);
        copy.remove("password");
        JSONObject group = userGroup(user);
        if (group != null) {
            copy.put("userGroup", group);
            copy.put("userGroupName", group.get("name"));
            copy.put("userGroupId", group.get("id"));
        }
        return copy;
    }

    static Res login(Req req, boolean checkCodes) {
        String username = req.p("username");
        JSONObject user = username == null ? null : userByName(username.trim());
        if (user == null || !passwordMatches(req.p("password"), user.getString("password"))) {
            return Res.error(400, "用户名或密码错误");
        }
        if (checkCodes) {
            Map<String, String> state = req.session == null ? null : sessionState.get(req.session);
            if (settings().getBooleanValue("isCaptcha")) {
                String expected = state == null ? null : state.get("captcha");
                if (expected == null || !expected.equalsIgnoreCase(String.valueOf(req.p("vcode")).trim())) {
                    return Res.error(400, "验证码错误");
                }
                state.remove("captcha");
            }
            if (settings().getBooleanValue("isMobilePhoneVerification")) {
                String expected = state == null ? null : state.get("phoneCode:" + user.getString("username"));
                if (expected == null || !expected.equals(String.valueOf(req.p("mobilePhoneVcode")).trim())) {
                    return Res.error(400, "手机验证码错误");
                }
            }
        }
        return openSession(req, user);
    }

    static Res logout(Req req) {
        if (req.session != null) {
            sessions.remove(req.session);
            sessionState.remove(req.session);
        }
        req.out.add("Set-Cookie", "SESSION=; Path=/; Max-Age=0");
        req.out.add("Set-Cookie", "XSRF-TOKEN=; Path=/; Max-Age=0");
        JSONObject o = new JSONObject(true);
        o.put("status", 200);
        o.put("message", "已退出");
        return Res.ok(o);
    }

    static Res captcha(Req req) {
        String chars = "0123456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(chars.charAt(random.nextInt(chars.length())));
        }
        req.state().put("captcha", code.toString());
        lastCaptcha = code.toString();
        return new Res(200, "image/png", Media.captcha(code.toString()));
    }

    /** The text of the captcha issued last, to any session, for tests. */
    public static String lastCaptcha() {
        return lastCaptcha;
    }

    /** The text of the captcha last issued to that session, for tests. */
    public static String captchaOf(String session) {
        Map<String, String> s = sessionState.get(session);
        return s == null ? null : s.get("captcha");
    }

    static Res phoneCode(Req req) {
        JSONObject user = userByName(String.valueOf(req.p("userName")));
        if (user == null) {
            return Res.error(400, "用户不存在");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        req.state().put("phoneCode:" + user.getString("username"), code);
        store.add("smsSent", new JSONObject(map("phoneNumber", user.get("phoneNumber"), "code", code)));
        JSONObject o = new JSONObject(true);
        o.put("status", 200);
        o.put("message", "验证码已发送");
        return Res.ok(o);
    }

    static Res editPassword(Req req) {
        JSONObject user = req.user;
        if (!passwordMatches(req.p("oldPassword"), user.getString("password"))) {
            return Res.error(400, "原密码错误");
        }
        String next = req.p("newPassword");
        if (next == null || next.isEmpty() || (req.p("confirmPassword") != null && !next.equals(req.p("confirmPassword")))) {
            return Res.error(400, "两次输入的密码不一致");
        }
        user.put("password", next);
        JSONObject o = new JSONObject(true);
        o.put("status", 200);
        o.put("message", "修改成功");
        return Res.ok(o);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return m;
    }
}
