// Stand-in for the program's server: the routing table (routes.txt) and the generic actions that
// answer each route from the Store.
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.server.StubServer.Req;
import stubs.server.StubServer.Res;

/**
 * A route line reads "METHOD /path/{var}/... action [collection] [key=value ...]". A path
 * variable names the item field it selects by ("{id}" = the item itself); "**" at the end matches
 * the rest. key=value pairs are fixed filters for the reading actions and assignments for "set"
 * and "add" ("upsert" filters by its "$" values alone, its plain values only start its new
 * record; a key "a.b" names field b of the object in field a); a value "$me" is the logged-in
 * user's id, "$me.a.b" a field of the user, "$name" a request parameter ("$name:A>B,C>D" with its
 * value A read as B, C as D; "$name|x": x when it is missing; "$name@coll.field": that field of the
 * item of coll the parameter names), "$now" the time as "yyyy-MM-dd HH:mm:ss", "$body" (of "add"
 * and "put") the request's own fields, put under that key, "+1" an increment. A collection
 * "coll:field" has "set"/"del" name its items by that field instead of the id. A parameter
 * "...Id=0" (all) selects nothing out. key>=value and key<=value bound a number field (a filter),
 * key>value and key<value strictly.
 * key=>field shows an array field of the answered items as its items' field joined by ",".
 * key=<field:a>b (of "add" and "put") keeps the array (or object) field sent as key, each element
 * with an id and its a also as b; "put" adds the elements to those the key holds.
 * "pull coll:field" takes the elements whose ids are given out of each item's array field.
 */
class Routes {

    static class Route {
        String method;
        String[] segs;
        String action;
        String coll;
        /**
         * Fields each read answers the items with: "key=#coll:field" the number of the items of coll
         * whose field holds this item's value of that field (its id when it has none),
         * "key=@coll:field" those items, "key=^coll:field" the first of them; "coll:field:mine"
         * compares with this item's field mine instead. A key "a.b" names field b of the object in a.
         */
        final Map<String, String> computed = new LinkedHashMap<>();
        /** key=value: a filter of the reading actions and "del", an assignment of the others. */
        final Map<String, String> fixed = new LinkedHashMap<>();
        /** key==value: always a filter. */
        final Map<String, String> where = new LinkedHashMap<>();
        /** key=>field: the array field shown as its items' field, joined. */
        final Map<String, String> shown = new LinkedHashMap<>();
        int literals;
    }

    private static final List<Route> routes = new ArrayList<>();
    /** Actions that need no logged-in session. */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList("login", "loginNoCode", "loginSigned",
            "logout", "captcha", "captchaConfig", "phoneCode", "html", "file", "submit"));
    /** Request parameters that never filter a list. */
    private static final Set<String> IGNORED = new HashSet<>(Arrays.asList("page", "size", "sort",
            "sortType", "sortMode", "sortOrder", "platform", "startDate", "endDate", "time", "pageSize",
            "currentPage", "identifier", "permission", "isRegion", "_"));
    /** Request parameters that search the item's text. */
    private static final Set<String> TEXT = new HashSet<>(Arrays.asList("name", "searchText", "searchName",
            "title", "teacherName", "examName", "certName", "materialsName", "fileName", "info.name",
            "documentLib.name", "displayName", "user.username"));
    private static final String[] TEXT_FIELDS = {"name", "title", "displayName", "examName", "fileName",
            "courseName", "username", "certName"};

    static synchronized void load() {
        if (!routes.isEmpty()) {
            return;
        }
        for (String line : Store.read("routes.txt").split("\n")) {
            line = line.replaceAll("(^|\\s)#.*$", "").trim();
            if (line.isEmpty()) {
                continue;
            }
            String[] t = line.split("\\s+");
            Route r = new Route();
            r.method = t[0];
            r.segs = t[1].replaceAll("/{2,}", "/").replaceAll("(.)/$", "$1").split("/", -1);
            r.action = t[2];
            for (int i = 3; i < t.length; i++) {
                int eq = t[i].indexOf('=');
                if (t[i].contains("=>")) {
                    r.shown.put(t[i].substring(0, eq), t[i].substring(eq + 2));
                } else if (t[i].contains("==")) {
                    r.where.put(t[i].substring(0, eq), t[i].substring(eq + 2));
                } else if (eq > 0 && eq + 1 < t[i].length() && "#@^".indexOf(t[i].charAt(eq + 1)) >= 0) {
                    r.computed.put(t[i].substring(0, eq), t[i].substring(eq + 1));
                } else if (eq > 0) {
                    r.fixed.put(t[i].substring(0, eq), t[i].substring(eq + 1));
                } else if (t[i].matches("[\\w.]+[<>].+")) {
                    // key>value / key<value: kept as the filter "key>>" / "key<<"
                    int op = t[i].replaceAll("[<>].*", "").length();
                    r.where.put(t[i].substring(0, op + 1) + t[i].charAt(op), t[i].substring(op + 1));
                } else {
                    r.coll = t[i];
                }
            }
            for (String s : r.segs) {
                if (!s.contains("{") && !s.equals("**")) {
                    r.literals++;
                }
            }
            routes.add(r);
        }
    }

    static Res dispatch(Req req) {
        String[] segs = req.path.replaceAll("(.)/$", "$1").split("/", -1);
        Route best = null;
        Map<String, String> bestVars = null;
        for (Route r : routes) {
            if (!r.method.equals("*") && !r.method.equals(req.method)
                    && !(r.method.equals("GET") && req.method.equals("HEAD"))) {
                continue;
            }
            Map<String, String> vars = match(r.segs, segs);
            if (vars != null && (best == null || r.literals > best.literals)) {
                best = r;
                bestVars = vars;
            }
        }
        if (best == null) {
            return Res.error(404, "接口不存在: " + req.method + " " + req.path);
        }
        for (Map.Entry<String, String> v : bestVars.entrySet()) {
            // "{_name}" takes a query glued onto the path without "?" (".../listname=x").
            if (v.getKey().startsWith("_")) {
                StubServer.parseForm(v.getValue().replaceFirst("^\\?", ""), req.params);
            } else {
                req.vars.put(v.getKey(), v.getValue());
            }
        }
        boolean open = OPEN.contains(best.action) || req.path.startsWith("/api/open/") || req.path.equals("/checkversion");
        if (req.user == null && !open) {
            if (StubServer.requireLogin) {
                return Res.error(401, "未登录或登录已过期");
            }
            req.user = StubServer.store.list("users").get(0);
        }
        return run(best, req);
    }

    private static Map<String, String> match(String[] pattern, String[] segs) {
        Map<String, String> vars = new LinkedHashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.equals("**")) {
                vars.put("**", String.join("/", Arrays.copyOfRange(segs, Math.min(i, segs.length), segs.length)));
                return vars;
            }
            if (i >= segs.length) {
                return null;
            }
            int brace = p.indexOf('{');
            if (brace >= 0) {
                if (!segs[i].startsWith(p.substring(0, brace))) {
                    return null;
                }
                vars.put(p.substring(brace + 1, p.length() - 1), segs[i].substring(brace));
            } else if (!p.equals(segs[i])) {
                return null;
            }
        }
        return pattern.length == segs.length ? vars : null;
    }

    private static Res run(Route r, Req req) {
        Store store = StubServer.store;
        switch (r.action) {
            case "page":
                return Res.ok(page(select(r, req), req));
            case "itemPage": {
                // A page in the form the reward list reads: rows under "items", firstPage/lastPage.
                JSONObject p = page(select(r, req), req);
                p.put("items", p.remove("content"));
                p.put("firstPage", p.get("first"));
                p.put("lastPage", p.get("last"));
                return Res.ok(p);
            }
            case "list":
                return Res.ok(select(r, req));
            case "one": {
                List<JSONObject> items = select(r, req);
                return items.isEmpty() ? Res.error(404, "未找到") : Res.ok(items.get(items.size() - 1));
            }
            case "upsert": {
                // The last matching item; when there is none, a new one holding the path
                // variables and the route's pairs (a first look at a learner's record starts it).
                List<JSONObject> items = select(r, req);
                return Res.ok(items.isEmpty() ? computed(r, StubServer.store.add(r.coll, stamp(input(r, req), req)))
                        : items.get(items.size() - 1));
            }
            case "exists": {
                JSONObject o = new JSONObject(true);
                o.put("data", !select(r, req).isEmpty());
                o.put("result", o.get("data"));
                return Res.ok(o);
            }
            case "avatar": {
                byte[] file = req.files.isEmpty() ? null : req.files.values().iterator().next();
                if (file == null) {
                    return Res.error(400, "没有上传文件");
                }
                String url = Media.keep("avatar.png", file);
                req.user.put("avatar", url);
                JSONObject o = new JSONObject(true);
                o.put("avatar", url);
                o.put("originFileName", "avatar.png");
                o.put("url", url);
                o.put("relativePath", url);
                o.put("savePath", url);
                o.put("fileName", "avatar.png");
                return Res.ok(o);
            }
            case "get": {
                JSONObject item = store.find(r.coll, idOf(req));
                return item == null ? Res.error(404, "未找到: " + idOf(req)) : Res.ok(computed(r, item));
            }
            case "root": {
                // The top-level item above the one named: parentId is followed up to 0.
                JSONObject item = store.find(r.coll, fill(r.fixed.get("id"), req));
                while (item != null && store.find(r.coll, item.get("parentId")) != null) {
                    item = store.find(r.coll, item.get("parentId"));
                }
                return item == null ? Res.error(404, "未找到") : Res.ok(item);
            }
            case "tree":
                return Res.ok(tree(select(r, req), null));
            case "signDays": {
                // The sign-ins of the month ("yyyy-MM"), one entry a day with its times (the sign calendar).
                Map<String, JSONObject> days = new LinkedHashMap<>();
                for (JSONObject sign : select(r, req)) {
                    String time = sign.getString("signDate");
                    if (time != null && time.startsWith(req.p("month"))) {
                        JSONObject day = days.get(time.substring(0, 10));
                        if (day == null) {
                            day = new JSONObject(true);
                            day.put("signDate", time.substring(0, 10));
                            day.put("sighHistoryByDay", new JSONArray());
                            days.put(time.substring(0, 10), day);
                        }
                        day.getJSONArray("sighHistoryByDay").add(new JSONObject(StubServer.map("signDate", time)));
                    }
                }
                return Res.ok(new ArrayList<>(days.values()));
            }
            case "names": {
                // A list of the names of the items that fit (tag lists).
                List<String> names = new ArrayList<>();
                for (JSONObject item : select(r, req)) {
                    names.add(item.getString("name"));
                }
                return Res.ok(names);
            }
            case "verify":
                return Res.ok(verify(r, req));
            case "link":
            case "unlink":
                return link(r, req, r.action.equals("link"));
            case "add":
                return Res.ok(add(r, req));
            case "put":
                return Res.ok(put(r, req));
            case "del":
                return del(r, req);
            case "pull": {
                String[] cf = r.coll.split(":");
                List<String> ids = ids(req);
                int n = 0;
                for (JSONObject item : StubServer.store.list(cf[0])) {
                    Object held = path(item, cf[1]);
                    if (held instanceof JSONArray && ((JSONArray) held).removeIf(o -> ids.contains(String.valueOf(((JSONObject) o).get("id"))))) {
                        n++;
                    }
                }
                return done(n);
            }
            case "delFlag":
                return Res.ok(remove(r, req) > 0);
            case "set":
                return set(r, req);
            case "me":
                return req.user == null ? Res.error(401, "未登录或登录已过期") : Res.ok(StubServer.publicUser(req.user));
            case "login":
                return StubServer.login(req, true);
            case "loginNoCode":
                return StubServer.login(req, false);
            case "loginSigned":
                return SignOn.loginSigned(req);
            case "logout":
                return StubServer.logout(req);
            case "captcha":
                return StubServer.captcha(req);
            case "captchaConfig": {
                JSONObject s = StubServer.settings();
                JSONObject o = new JSONObject(true);
                o.put("isCaptcha", s.getBooleanValue("isCaptcha"));
                o.put("isMobilePhoneVerification", s.getBooleanValue("isMobilePhoneVerification"));
                o.put("encryptAccount", s.getBooleanValue("encryptAccount"));
                return Res.ok(o);
            }
            case "phoneCode":
                return StubServer.phoneCode(req);
            case "editPassword":
                return StubServer.editPassword(req);
            case "submit": {
                // A form sent from a web page (survey or exam answers): kept, and the survey or
                // exam the page shows is marked answered by this user.
                JSONObject answer = StubServer.store.add("answers", stamp(input(r, req), req));
                answer.put("path", req.path);
                for (String seg : req.path.split("[/;]")) {
                    JSONObject survey = store.find("surveys", seg);
                    if (survey != null) {
                        survey.put("isAnswer", 1);
                        survey.put("totalAnswer", survey.getIntValue("totalAnswer") + 1);
                    }
                    JSONObject exam = store.find("exams", seg);
                    if (exam != null) {
                        exam.put("joinCount", exam.getIntValue("joinCount") + 1);
                        exam.put("displayStatusDesc", "已提交");
                        exam.put("examStatus", "WC");
                    }
                }
                return Res.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>提交成功</title></head>"
                        + "<body><h1>提交成功</h1></body></html>");
            }
            case "html":
                return Res.html(Pages.page(req));
            case "file":
                return Media.file(req.path);
            default:
                return Res.error(500, "未知的处理: " + r.action);
        }
    }

    static String idOf(Req req) {
        String id = req.vars.get("id");
        if (id == null && !req.vars.isEmpty()) {
            id = new ArrayList<>(req.vars.values()).get(req.vars.size() - 1);
        }
        if (id == null) {
            id = req.params.get("id");
        }
        return id == null ? null : id.split("\\?")[0];
    }

    /** A fixed value with "$me" or "$param" filled in; "$param|x" gives x when the param is missing. */
    private static String fill(String v, Req req) {
        int bar = v.indexOf('|');
        if (v.startsWith("$") && bar > 0) {
            String got = fill(v.substring(0, bar), req);
            return got == null || got.isEmpty() ? v.substring(bar + 1) : got;
        }
        int at = v.indexOf('@');
        if (v.startsWith("$") && at > 0) {
            String[] field = v.substring(at + 1).split("\\.", 2);
            JSONObject item = StubServer.store.find(field[0], fill(v.substring(0, at), req));
            return item == null || path(item, field[1]) == null ? null : String.valueOf(path(item, field[1]));
        }
        if (v.equals("$now")) {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        }
        if (v.equals("$me")) {
            return req.user == null ? "" : req.user.getString("id");
        }
        if (v.startsWith("$me.")) {
            Object o = req.user == null ? null : path(req.user, v.substring(4));
            return o == null ? "" : String.valueOf(o);
        }
        if (v.startsWith("$")) {
            // "$name:A>B,C>D" answers the parameter's value A as B, C as D.
            String[] m = v.substring(1).split(":", 2);
            String p = req.p(m[0]);
            for (String pair : m.length > 1 && p != null ? m[1].split(",") : new String[0]) {
                if (pair.startsWith(p + ">")) {
                    return pair.substring(p.length() + 1);
                }
            }
            return p;
        }
        return v;
    }

    /** The collection filtered by the route's fixed pairs, the path variables and the params. */
    static List<JSONObject> items(String colls) {
        List<JSONObject> out = new ArrayList<>();
        synchronized (StubServer.store) {
            for (String coll : colls.split(",")) {
                out.addAll(StubServer.store.list(coll.split(":")[0]));
            }
        }
        return out;
    }

    static List<JSONObject> select(Route r, Req req) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject item : items(r.coll)) {
            if (accepts(r, req, item)) {
                out.add(computed(r, item));
            }
        }
        String sort = req.params.get("sort");
        if (sort != null && !sort.isEmpty()) {
            String[] s = sort.split(",");
            final String field = s[0];
            Comparator<JSONObject> c = Comparator.comparing(o -> String.valueOf(o.get(field)));
            out.sort(s.length > 1 && s[1].equalsIgnoreCase("desc") ? c.reversed() : c);
        }
        for (Map.Entry<String, String> f : r.shown.entrySet()) {
            for (int i = 0; i < out.size(); i++) {
                if (out.get(i).get(f.getKey()) instanceof JSONArray) {
                    JSONObject copy = new JSONObject(true);
                    copy.putAll(out.get(i));
                    List<String> values = new ArrayList<>();
                    for (Object o : copy.getJSONArray(f.getKey())) {
                        values.add(((JSONObject) o).getString(f.getValue()));
                    }
                    copy.put(f.getKey(), String.join(",", values));
                    out.set(i, copy);
                }
            }
        }
        return out;
    }

    private static boolean accepts(Route r, Req req, JSONObject item) {
        Map<String, String> filters = new LinkedHashMap<>(r.fixed);
        filters.putAll(r.where);
        for (Map.Entry<String, String> f : filters.entrySet()) {
            if (r.action.equals("upsert") && !f.getValue().startsWith("$")) {
                // An upsert's plain values only start its new record; a parameter of that name still filters nothing.
                continue;
            }
            String v = fill(f.getValue(), req);
            String k = f.getKey();
            if ((k.endsWith(">") || k.endsWith("<")) && v != null && !v.isEmpty()) {
                // key>=value / key<=value: a bound on a number (dates are milliseconds), or on the
                // day of a date when the value is a day "yyyy-MM-dd"; "key>>" / "key<<" (key>value /
                // key<value) a strict one
                String key = k.replaceAll("[<>]+$", "");
                String have = String.valueOf(path(item, key));
                int c = (v.matches("\\d{4}-\\d{2}-\\d{2}") ? Integer.signum(day(have).compareTo(v))
                        : Double.compare(num(have, Double.NEGATIVE_INFINITY), num(v, Double.NEGATIVE_INFINITY)))
                        * (k.endsWith(">") ? 1 : -1);
                if (c < 0 || c == 0 && k.length() - key.length() == 2) {
                    return false;
                }
                continue;
            }
            // A request parameter "0" in a filter selects all (e.g. boardId 0 = every board).
            boolean all = "0".equals(v) && f.getValue().startsWith("$") && !f.getValue().startsWith("$me");
            if (v != null && !v.isEmpty() && !all && !v.equals("[]") && !matches(path(item, k), v)) {
                return false;
            }
        }
        Map<String, String> given = new LinkedHashMap<>(req.params);
        given.putAll(req.vars);
        for (Map.Entry<String, String> f : given.entrySet()) {
            String k = f.getKey();
            String v = f.getValue();
            if (v == null || v.isEmpty() || IGNORED.contains(k) || filters.containsKey(k) || k.equals("**")
                    || v.equalsIgnoreCase("ALL") || v.equals("-1") || v.equalsIgnoreCase("null")
                    || (v.equals("0") && k.endsWith("Id"))) {
                continue;
            }
            if (k.startsWith("exclude") && k.length() > 7) {
                // "excludeEnrolled=true" leaves out the items whose "isEnrolled" is true.
                if (flag(v).equals("1") && flag(String.valueOf(item.get("is" + k.substring(7)))).equals("1")) {
                    return false;
                }
                continue;
            }
            if (TEXT.contains(k)) {
                String text = text(item);
                if (!text.isEmpty() && !text.contains(v)) {
                    return false;
                }
                continue;
            }
            Object have = path(item, k);
            if (have != null && !matches(have, v)) {
                return false;
            }
        }
        return true;
    }

    /** The item with the route's computed fields (a copy), or the item itself when it has none. */
    private static JSONObject computed(Route r, JSONObject item) {
        if (r.computed.isEmpty()) {
            return item;
        }
        JSONObject copy = new JSONObject(true);
        copy.putAll(item);
        for (Map.Entry<String, String> c : r.computed.entrySet()) {
            String v = c.getValue();
            String[] m = v.substring(1).split(":");
            String own = m.length > 2 ? m[2] : m[1];
            Object mine = path(item, own) != null ? path(item, own) : item.get("id");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject o : items(m[0])) {
                if (matches(path(o, m[1]), String.valueOf(mine))) {
                    found.add(o);
                }
            }
            String[] key = c.getKey().split("\\.", 2);
            if (key.length > 1 && copy.get(key[0]) instanceof JSONObject) {
                // The answer gets its own copy of the object it changes.
                copy.put(key[0], copy.getJSONObject(key[0]).clone());
            }
            assign(copy, c.getKey(), v.startsWith("#") ? found.size()
                    : v.startsWith("^") ? (found.isEmpty() ? null : found.get(0)) : found, true);
        }
        return copy;
    }

    private static String text(JSONObject item) {
        StringBuilder sb = new StringBuilder();
        for (String f : TEXT_FIELDS) {
            if (item.get(f) != null) {
                sb.append(item.get(f)).append('\n');
            }
        }
        return sb.toString();
    }

    /** "a.b" reads field b of the object in field a. */
    static Object path(JSONObject item, String key) {
        if (item.containsKey(key)) {
            return item.get(key);
        }
        int dot = key.indexOf('.');
        if (dot > 0 && item.get(key.substring(0, dot)) instanceof JSONObject) {
            return path(item.getJSONObject(key.substring(0, dot)), key.substring(dot + 1));
        }
        return null;
    }

    private static boolean matches(Object have, String want) {
        if (want == null) {
            return false;
        }
        if (have instanceof JSONArray) {
            for (Object o : (JSONArray) have) {
                if (matches(o, want)) {
                    return true;
                }
            }
            return false;
        }
        if (have instanceof JSONObject) {
            have = ((JSONObject) have).get("id");
        }
        String h = flag(String.valueOf(have));
        for (String w : want.split(",")) {
            if (h.equals(flag(w.trim()))) {
                return true;
            }
        }
        return false;
    }

    /** Yes/no flags match in any of their forms (Y/N, true/false, 1/0); states with or without "_" (NOT_ENROLLED). */
    private static String flag(String s) {
        return s.equals("Y") || s.equals("true") ? "1" : s.equals("N") || s.equals("false") ? "0" : s.replace("_", "");
    }

    static JSONObject page(List<JSONObject> items, Req req) {
        int page = num(req.params.get("page"), 0);
        int size = num(req.params.get("size"), 10);
        if (size <= 0) {
            size = 10;
        }
        int from = Math.min(page * size, items.size());
        int to = Math.min(from + size, items.size());
        JSONObject p = new JSONObject(true);
        p.put("content", new ArrayList<>(items.subList(from, to)));
        p.put("totalElements", items.size());
        p.put("totalPages", (items.size() + size - 1) / size);
        p.put("number", page);
        p.put("size", size);
        p.put("numberOfElements", to - from);
        p.put("first", page == 0);
        p.put("last", to >= items.size());
        return p;
    }

    static double num(String s, double dflt) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return dflt;
        }
    }

    /** The day "yyyy-MM-dd" of a date in milliseconds or of a date string. */
    private static String day(String s) {
        return s.matches("-?\\d{1,15}") ? new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(Long.parseLong(s)))
                : s.length() >= 10 ? s.substring(0, 10) : s;
    }

    static int num(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return dflt;
        }
    }

    private static JSONArray tree(List<JSONObject> items, Object parent) {
        JSONArray out = new JSONArray();
        for (JSONObject item : items) {
            Object p = item.get("parentId");
            boolean top = p == null || "0".equals(String.valueOf(p));
            if (parent == null ? top : String.valueOf(parent).equals(String.valueOf(p))) {
                JSONObject node = new JSONObject(true);
                node.putAll(item);
                JSONArray children = tree(items, item.get("id"));
                node.put("children", children);
                node.put("hasChildren", !children.isEmpty());
                out.add(node);
            }
        }
        return out;
    }

    /** The request's JSON object, or its params, plus the path variables. */
    private static JSONObject input(Route r, Req req) {
        JSONObject item = new JSONObject(true);
        if (req.json instanceof JSONObject) {
            item.putAll((JSONObject) req.json);
        } else {
            for (Map.Entry<String, String> p : req.params.entrySet()) {
                assign(item, p.getKey(), p.getValue(), true);
            }
        }
        for (Map.Entry<String, String> v : req.vars.entrySet()) {
            if (!v.getKey().equals("id") && !v.getKey().equals("**")) {
                item.put(v.getKey(), v.getValue());
            }
        }
        for (Map.Entry<String, byte[]> f : req.files.entrySet()) {
            String name = req.params.get(f.getKey() + ".filename");
            String url = Media.keep(name, f.getValue());
            item.remove(f.getKey() + ".filename");
            item.put(f.getKey(), url);
            item.put("url", url);
            item.put("relativePath", url);
            item.putIfAbsent("fileName", name);
            item.putIfAbsent("originFileName", name);
            item.putIfAbsent("format", name != null && name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "");
            item.putIfAbsent("extention", item.get("format"));
            item.put("fileSize", f.getValue().length);
        }
        for (Map.Entry<String, String> f : r.fixed.entrySet()) {
            if (f.getValue().equals("$body")) {
                // The request's own fields go under the key; the path variables stay on the item.
                JSONObject body = new JSONObject(true);
                for (String k : new ArrayList<>(item.keySet())) {
                    if (!req.vars.containsKey(k) || k.equals("id") || k.equals("**")) {
                        body.put(k, item.remove(k));
                    }
                }
                item.put(f.getKey(), body);
            }
        }
        for (Map.Entry<String, String> f : r.fixed.entrySet()) {
            if (f.getValue().startsWith("<")) {
                // "key=<field:a>b": the array field sent is kept as key, each element's a also as b.
                String[] m = f.getValue().substring(1).split("[:>]");
                int dot = m[0].lastIndexOf('.');
                Object owner = dot < 0 ? item : path(item, m[0].substring(0, dot));
                Object moved = owner instanceof JSONObject ? ((JSONObject) owner).remove(m[0].substring(dot + 1)) : null;
                if (moved instanceof JSONObject || moved instanceof JSONArray) {
                    for (Object o : moved instanceof JSONArray ? (JSONArray) moved : Arrays.asList(moved)) {
                        StubServer.store.identify((JSONObject) o).put(m[2], ((JSONObject) o).get(m[1]));
                    }
                    assign(item, f.getKey(), moved, true);
                }
            } else if (!f.getValue().equals("$body")) {
                assign(item, f.getKey(), value(fill(f.getValue(), req)), true);
            }
        }
        return item;
    }

    private static Object value(String s) {
        if (s == null) {
            return null;
        }
        if (s.equals("true") || s.equals("false")) {
            return Boolean.valueOf(s);
        }
        if (s.matches("-?\\d{1,15}")) {
            return Long.valueOf(s);
        }
        // "[]" is an empty list (a value to assign, never a filter).
        return s.equals("[]") ? new JSONArray() : s;
    }

    private static Object add(Route r, Req req) {
        if (req.json instanceof JSONArray) {
            List<Object> added = new ArrayList<>();
            for (Object o : (JSONArray) req.json) {
                added.add(StubServer.store.add(r.coll, stamp(new JSONObject((JSONObject) o), req)));
            }
            return added;
        }
        JSONObject item = StubServer.store.add(r.coll, stamp(input(r, req), req));
        for (Map.Entry<String, String> f : r.fixed.entrySet()) {
            if (f.getValue().equals("$body")) {
                // The body kept under the key shares the new item's id (a case and its caseInfo).
                item.getJSONObject(f.getKey()).putIfAbsent("id", item.get("id"));
            }
        }
        return item;
    }

    private static JSONObject stamp(JSONObject item, Req req) {
        item.putIfAbsent("createdDate", System.currentTimeMillis());
        item.putIfAbsent("lastModifiedDate", item.get("createdDate"));
        if (req.user != null) {
            item.putIfAbsent("userId", req.user.get("id"));
            JSONObject by = new JSONObject(true);
            for (String k : new String[]{"id", "username", "displayName", "avatar", "phoneNumber"}) {
                by.put(k, req.user.get(k));
            }
            item.putIfAbsent("createdBy", by);
            item.putIfAbsent("createdByDisplayName", req.user.get("displayName"));
            item.putIfAbsent("createdByAvatar", req.user.get("avatar"));
        }
        return item;
    }

    private static Object put(Route r, Req req) {
        JSONObject in = input(r, req);
        String id = req.vars.containsKey("id") ? req.vars.get("id") : in.getString("id");
        JSONObject item = id == null ? null : StubServer.store.find(r.coll, id);
        if (item == null) {
            return StubServer.store.add(r.coll, stamp(in, req));
        }
        for (Map.Entry<String, String> f : r.fixed.entrySet()) {
            Object held = path(item, f.getKey());
            if (f.getValue().startsWith("<") && held instanceof JSONArray && path(in, f.getKey()) instanceof JSONArray) {
                ((JSONArray) path(in, f.getKey())).addAll(0, (JSONArray) held);
            }
        }
        merge(item, in);
        item.put("lastModifiedDate", System.currentTimeMillis());
        return item;
    }

    /** Puts the fields into the item; an object field takes the fields sent for it one by one. */
    private static void merge(JSONObject item, JSONObject in) {
        for (Map.Entry<String, Object> e : in.entrySet()) {
            if (e.getValue() instanceof JSONObject && item.get(e.getKey()) instanceof JSONObject) {
                merge(item.getJSONObject(e.getKey()), (JSONObject) e.getValue());
            } else {
                item.put(e.getKey(), e.getValue());
            }
        }
    }

    private static List<String> ids(Req req) {
        String v = req.vars.get("id");
        for (String k : new String[]{"ids", "id", "courseIds", "fileIds"}) {
            if (v == null || v.isEmpty()) {
                v = req.params.get(k);
            }
        }
        if ((v == null || v.isEmpty()) && req.json instanceof JSONArray) {
            List<String> out = new ArrayList<>();
            for (Object o : (JSONArray) req.json) {
                out.add(String.valueOf(o instanceof JSONObject ? ((JSONObject) o).get("id") : o));
            }
            return out;
        }
        List<String> out = new ArrayList<>();
        if (v != null) {
            for (String s : v.split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    private static Res del(Route r, Req req) {
        return done(remove(r, req));
    }

    private static int remove(Route r, Req req) {
        int n = 0;
        for (JSONObject item : targets(r, req)) {
            for (String coll : r.coll.split(",")) {
                n += StubServer.store.remove(coll.split(":")[0], item.get("id")) ? 1 : 0;
            }
        }
        return n;
    }

    /**
     * Items a "set"/"del" acts on: those named by id (path or params), else those the route's
     * "==" pairs (and, for "del", its "=" pairs) select, within the path variables; else none.
     */
    private static List<JSONObject> targets(Route r, Req req) {
        List<JSONObject> out = new ArrayList<>();
        List<String> ids = ids(req);
        Map<String, String> filters = new LinkedHashMap<>(r.where);
        if (r.action.equals("del")) {
            filters.putAll(r.fixed);
        }
        if (ids.isEmpty() && filters.isEmpty()) {
            return out;
        }
        for (String coll : r.coll.split(",")) {
            // "coll:field": the ids name the items of that collection by the field (an exam is
            // enrolled by its offeringId).
            String key = coll.contains(":") ? coll.substring(coll.indexOf(':') + 1) : "id";
            for (JSONObject item : items(coll)) {
                boolean ok;
                if (!ids.isEmpty()) {
                    ok = ids.contains(String.valueOf(item.get(key)));
                } else {
                    ok = true;
                    for (Map.Entry<String, String> v : req.vars.entrySet()) {
                        Object have = path(item, v.getKey());
                        ok &= have == null || matches(have, v.getValue());
                    }
                    for (Map.Entry<String, String> f : filters.entrySet()) {
                        ok &= matches(path(item, f.getKey()), fill(f.getValue(), req));
                    }
                }
                if (ok) {
                    out.add(item);
                }
            }
        }
        return out;
    }

    private static Res set(Route r, Req req) {
        List<JSONObject> items = targets(r, req);
        for (JSONObject item : items) {
            item.put("lastModifiedDate", System.currentTimeMillis());
            for (Map.Entry<String, String> f : r.fixed.entrySet()) {
                String v = f.getValue();
                if (v.matches("[+-]\\d+")) {
                    item.put(f.getKey(), item.getLongValue(f.getKey()) + Long.parseLong(v.replace("+", "")));
                } else {
                    assign(item, f.getKey(), value(fill(v, req)), false);
                }
            }
        }
        if (items.size() == 1) {
            return Res.ok(items.get(0));
        }
        return items.isEmpty() && !ids(req).isEmpty() ? Res.error(404, "未找到") : done(items.size());
    }

    /**
     * "param=field,field": each comma-separated name in the request parameter is looked up in the
     * collection by those fields; the answer tells for each name OK (with the user) or FAIL.
     */
    private static JSONArray verify(Route r, Req req) {
        JSONArray out = new JSONArray();
        for (Map.Entry<String, String> f : r.fixed.entrySet()) {
            for (String name : req.p(f.getKey()).split(",")) {
                if (name.trim().isEmpty()) {
                    continue;
                }
                JSONObject found = null;
                for (JSONObject item : items(r.coll)) {
                    for (String field : f.getValue().split(",")) {
                        if (name.trim().equals(String.valueOf(item.get(field)))) {
                            found = item;
                        }
                    }
                }
                JSONObject o = new JSONObject(true);
                o.put("username", name.trim());
                o.put("result", found == null ? "FAIL" : "OK");
                o.put("userInfo", found == null ? null : StubServer.publicUser(found));
                out.add(o);
            }
        }
        return out;
    }

    /**
     * "a.b" assigns field b of the object in field a (made when "create" and a has none), "a[i].b"
     * field b of element i of the array in a.
     */
    private static void assign(JSONObject item, String key, Object value, boolean create) {
        int dot = key.indexOf('.');
        int at = key.indexOf('[');
        if (create && at > 0 && at < dot && key.charAt(dot - 1) == ']') {
            JSONArray list = item.getJSONArray(key.substring(0, at));
            if (list == null) {
                list = new JSONArray();
                item.put(key.substring(0, at), list);
            }
            int i = Integer.parseInt(key.substring(at + 1, dot - 1));
            while (list.size() <= i) {
                list.add(new JSONObject(true));
            }
            assign(list.getJSONObject(i), key.substring(dot + 1), value, create);
            return;
        }
        if (dot > 0 && create && item.get(key.substring(0, dot)) == null) {
            item.put(key.substring(0, dot), new JSONObject(true));
        }
        if (dot > 0 && item.get(key.substring(0, dot)) instanceof JSONObject) {
            assign(item.getJSONObject(key.substring(0, dot)), key.substring(dot + 1), value, create);
        } else {
            item.put(key, value);
        }
    }

    /**
     * The items named by the route's "id=$param" (a comma-separated list) get each path variable's
     * value added to ("link") or removed from ("unlink") their array field of that name.
     */
    private static Res link(Route r, Req req, boolean add) {
        int n = 0;
        for (String id : fill(r.fixed.get("id"), req).split(",")) {
            JSONObject item = id.trim().isEmpty() ? null : StubServer.store.find(r.coll, id.trim());
            if (item == null) {
                continue;
            }
            for (Map.Entry<String, String> v : req.vars.entrySet()) {
                JSONArray values = item.getJSONArray(v.getKey());
                if (values == null) {
                    values = new JSONArray();
                    item.put(v.getKey(), values);
                }
                values.removeIf(o -> String.valueOf(o).equals(v.getValue()));
                if (add) {
                    values.add(value(v.getValue()));
                }
            }
            n++;
        }
        return n == 0 ? Res.error(404, "未找到") : done(n);
    }

    private static Res done(int n) {
        JSONObject o = new JSONObject(true);
        o.put("status", 200);
        o.put("message", "操作成功");
        o.put("count", n);
        o.put("data", n);
        return Res.ok(o);
    }
}
