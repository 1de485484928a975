// Stand-in for the sign-on platform the program and cn.evberia.umiopsdk call:
// https://platform.example:8080/api/platform/get_access_token (user token -> access token) and
// https://sso.example:8080/api/user/get_info (access token -> user id). It listens on
// 127.0.0.2:8080 over TLS with its own certificate (signon.p12.b64, for platform.example and
// sso.example, see Tls); the test JVM maps both names to 127.0.0.2 with jdk.net.hosts.file (see
// the "hosts" file next to the seed data), an address of its own so that other programs on
// 127.0.0.1:8080 leave it free.
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.SSLContext;

import stubs.server.StubServer.Req;
import stubs.server.StubServer.Res;

public class SignOn {

    static final int PORT = 8080;
    private static HttpsServer server;
    private static Store store;

    static synchronized void start(Store data) {
        store = data;
        if (server != null) {
            return;
        }
        try {
            server = HttpsServer.create(new InetSocketAddress("127.0.0.2", PORT), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(Tls.server()));
            server.createContext("/api/platform/get_access_token", ex -> answer(ex, accessToken(params(ex))));
            server.createContext("/api/user/get_info", ex -> answer(ex, userInfo(params(ex))));
            server.start();
        } catch (java.net.BindException e) {
            System.err.println("sign-on stand-in: port " + PORT + " is taken; not started");
            server = null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** An SSLContext that trusts the stand-ins' certificate, for clients that build their own. */
    public static SSLContext clientContext() {
        return Tls.client();
    }

    private static Map<String, String> params(HttpExchange ex) throws java.io.IOException {
        Map<String, String> p = new LinkedHashMap<>();
        StubServer.parseForm(ex.getRequestURI().getRawQuery(), p);
        String body = new String(StubServer.readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, Object> e : JSON.parseObject(body).entrySet()) {
                p.put(e.getKey(), String.valueOf(e.getValue()));
            }
        } else {
            StubServer.parseForm(body, p);
        }
        return p;
    }

    private static void answer(HttpExchange ex, JSONObject o) throws java.io.IOException {
        byte[] body = o.toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
        ex.close();
    }

    private static JSONObject result(int ret, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("ret", ret);
        o.put("msg", msg);
        return o;
    }

    /** A user token (ssoTokens) of a registered app (ssoApps) gives an access token. */
    static JSONObject accessToken(Map<String, String> p) {
        JSONObject app = find("ssoApps", "appid", p.get("appid"));
        if (app == null) {
            return result(1002, "应用未注册");
        }
        JSONObject token = find("ssoTokens", "usertoken", p.get("usertoken"));
        if (token == null) {
            return result(1001, "用户令牌无效");
        }
        JSONObject access = new JSONObject(true);
        access.put("accesstoken", UUID.randomUUID().toString().replace("-", ""));
        access.put("appid", app.get("appid"));
        access.put("username", token.get("username"));
        store.add("ssoAccess", access);
        JSONObject o = result(0, "成功");
        o.put("accesstoken", access.get("accesstoken"));
        return o;
    }

    /** An access token gives the user's id (the user name), which the program then signs in with, its name and department. */
    static JSONObject userInfo(Map<String, String> p) {
        JSONObject access = find("ssoAccess", "accesstoken", p.get("accesstoken"));
        if (access == null) {
            return result(1003, "访问令牌无效");
        }
        access.put("vouched", true);
        JSONObject o = result(0, "成功");
        o.put("userid", access.get("username"));
        JSONObject user = StubServer.userByName(access.getString("username"));
        o.put("name", user == null ? "" : user.getString("displayName"));
        o.put("dept", user == null ? "" : user.getString("department"));
        return o;
    }

    private static JSONObject find(String coll, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JSONObject o : store.list(coll)) {
            if (value.equals(o.getString(field))) {
                return o;
            }
        }
        return null;
    }

    /** The server's login by user name alone: only for a user the platform has vouched for. */
    static Res loginSigned(Req req) {
        String username = req.p("username");
        for (JSONObject access : store.list("ssoAccess")) {
            if (access.getBooleanValue("vouched") && String.valueOf(username).equals(access.getString("username"))) {
                JSONObject user = StubServer.userByName(username);
                if (user != null) {
                    return StubServer.openSession(req, user);
                }
            }
        }
        return Res.error(401, "统一身份认证未通过");
    }
}
