// Stand-in for the program's server data: the collections of JSON objects the stand-in server
// (StubServer) answers from, loaded from the seed files under stubs/resources/server/.
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Named collections of JSON objects. Each seed file holds one JSON object whose keys are
 * collection names and whose values are arrays; "$BASE" in a file stands for the prefix of the
 * server's file links (given to the constructor), "$SERVER/" for the server's own address where the
 * program takes a link as it stands, and the string "$NOW", "$NOW+ms" or "$NOW-ms" for the time of
 * loading in milliseconds, moved by ms ("$NOW-ms:yyyy-MM-dd HH:mm:ss": that time as a date string of
 * the pattern). The files are listed in index.txt.
 */
public class Store {

    private final Map<String, List<JSONObject>> collections = new LinkedHashMap<>();
    private long nextId = 100000;

    public Store(String base) {
        for (String file : read("index.txt").split("\\s+")) {
            if (file.isEmpty()) {
                continue;
            }
            JSONObject seed = JSON.parseObject(now(read(file).replace("$BASE", base).replace("$SERVER/", String.valueOf(StubServer.baseUrl()))));
            for (String name : seed.keySet()) {
                JSONArray items = seed.getJSONArray(name);
                List<JSONObject> list = list(name);
                for (int i = 0; i < items.size(); i++) {
                    list.add(items.getJSONObject(i));
                }
            }
        }
    }

    /** Puts the time of loading (moved by the given milliseconds) in place of each "$NOW[+-ms][:pattern]". */
    private static String now(String text) {
        long now = System.currentTimeMillis();
        Matcher m = Pattern.compile("\"\\$NOW([+-]\\d+)?(?::([^\"]+))?\"").matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            long time = now + (m.group(1) == null ? 0 : Long.parseLong(m.group(1)));
            m.appendReplacement(out, m.group(2) == null ? String.valueOf(time)
                    : "\"" + new java.text.SimpleDateFormat(m.group(2)).format(new java.util.Date(time)) + "\"");
        }
        m.appendTail(out);
        return out.toString();
    }

    static String read(String file) {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("server/" + file)) {
            if (in == null) {
                throw new IllegalStateException("seed file missing: server/" + file);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The collection of that name, created empty when absent. */
    public synchronized List<JSONObject> list(String name) {
        List<JSONObject> list = collections.get(name);
        if (list == null) {
            list = new ArrayList<>();
            collections.put(name, list);
        }
        return list;
    }

    public synchronized JSONObject find(String name, Object id) {
        for (JSONObject item : list(name)) {
            if (String.valueOf(item.get("id")).equals(String.valueOf(id))) {
                return item;
            }
        }
        return null;
    }

    /** Looks an id up in every collection, the named ones first. */
    public synchronized JSONObject findAny(Object id, String... preferred) {
        for (String name : preferred) {
            JSONObject item = find(name, id);
            if (item != null) {
                return item;
            }
        }
        for (String name : collections.keySet()) {
            JSONObject item = find(name, id);
            if (item != null) {
                return item;
            }
        }
        return null;
    }

    /** Stores the item, giving it a fresh numeric id when it has none. */
    public synchronized JSONObject add(String name, JSONObject item) {
        list(name).add(identify(item));
        return item;
    }

    /** Gives the item a fresh numeric id when it has none. */
    public synchronized JSONObject identify(JSONObject item) {
        Object id = item.get("id");
        if (id == null || String.valueOf(id).isEmpty() || "0".equals(String.valueOf(id))) {
            item.put("id", nextId++);
        }
        return item;
    }

    public synchronized boolean remove(String name, Object id) {
        return list(name).remove(find(name, id));
    }

    public synchronized Iterable<String> names() {
        return new ArrayList<>(collections.keySet());
    }
}
