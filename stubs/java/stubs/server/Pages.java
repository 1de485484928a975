// Stand-in for the program's server: the mobile web pages the program opens in its web views
// (mobile/..., learner/play/..., the pdf viewer page), built as plain HTML from the Store.
package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import stubs.server.StubServer.Req;

class Pages {

    /** Which collections a page of that path shows, by a word in the path. */
    private static final String[][] KINDS = {
            {"learner/play", "rcos"}, {"ugc/case-detail", "activityCases"}, {"class-material", "materials"},
            {"acthievement", "cases"}, {"achievements", "cases"}, {"job-center", "certificates"},
            {"wo-answer", "exams"}, {"course", "courses"}, {"training-class", "trainingClasses"},
            {"notice", "notices"}, {"surveys", "surveys"}, {"assess", "surveys"},
            {"message-center", "information"}, {"my-message", "messages"}, {"ugc/player", "works"},
            {"word-detail", "works"}, {"minutia", "works"}, {"case", "cases"}, {"document", "documents"},
            {"live-center", "lives"}, {"persons", "users"}, {"lecturer", "lecturers"},
            {"resource", "documents"}, {"subject", "subjects"}, {"exam", "exams"}};

    static String page(Req req) {
        String path = req.path;
        if (path.startsWith("/lmsapi/pdf/")) {
            String content = req.params.get("content");
            return html("文档", "<p>pdf 文档</p><embed src=\"" + esc(content) + "\" type=\"application/pdf\">"
                    + "<p><a href=\"" + esc(content) + "\">" + esc(content) + "</a></p>");
        }
        Store store = StubServer.store;
        JSONObject item = null;
        String[] segs = path.split("[/;]");
        String coll = null;
        for (String[] k : KINDS) {
            if (path.contains(k[0])) {
                coll = k[1];
                break;
            }
        }
        for (int i = segs.length - 1; i >= 0 && item == null; i--) {
            if (segs[i].matches("\\d+")) {
                item = coll == null ? store.findAny(segs[i]) : store.findAny(segs[i], coll);
            }
        }
        if (item == null && req.params.get("id") != null) {
            item = store.findAny(req.params.get("id"), coll == null ? "courses" : coll);
        }
        if (item == null && coll != null) {
            StringBuilder sb = new StringBuilder("<ul>");
            List<JSONObject> all = store.list(coll);
            for (JSONObject o : all) {
                sb.append("<li><a href=\"").append(esc(path.replaceAll("/$", ""))).append('/').append(o.get("id"))
                        .append("\">").append(esc(title(o))).append("</a></li>");
            }
            return html(coll, sb.append("</ul>").toString());
        }
        if (item == null) {
            return html("页面", "<p>" + esc(path) + "</p>");
        }
        StringBuilder body = new StringBuilder();
        for (String f : new String[]{"htmlContent", "content", "description", "intro", "summary", "message"}) {
            Object v = item.get(f);
            if (v instanceof String && !((String) v).isEmpty()) {
                body.append("<div class=\"").append(f).append("\">").append(v).append("</div>");
                break;
            }
        }
        for (String f : new String[]{"createdDate", "startDate", "endDate", "createdByDisplayName", "teacherName"}) {
            if (item.get(f) != null) {
                Object v = item.get(f);
                String text = v instanceof Long && (Long) v > 100000000000L
                        ? new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date((Long) v)) : String.valueOf(v);
                body.append("<p class=\"").append(f).append("\">").append(esc(text)).append("</p>");
            }
        }
        String media = item.getString("url") != null ? item.getString("url") : item.getString("startingUrl");
        if (media != null) {
            String tag = media.endsWith(".mp3") ? "audio" : "video";
            body.append('<').append(tag).append(" controls src=\"").append(esc(media)).append("\"></").append(tag).append('>');
        }
        // A survey's questions are those of its paper.
        List<JSONObject> questions = new java.util.ArrayList<>();
        for (JSONObject q : store.list("surveyQuestions")) {
            if (item.get("paperId") != null && String.valueOf(item.get("paperId")).equals(String.valueOf(q.get("paperId")))) {
                questions.add(q);
            }
        }
        if (!questions.isEmpty()) {
            body.append("<form method=\"post\">");
            for (int i = 0; i < questions.size(); i++) {
                JSONObject q = questions.get(i);
                body.append("<p>").append(i + 1).append(". ").append(esc(q.getString("title"))).append("</p>");
            }
            body.append("<button type=\"submit\">提交</button></form>");
        }
        return html(title(item), body.toString());
    }

    static String title(JSONObject o) {
        for (String f : new String[]{"title", "name", "displayName", "examName", "fileName"}) {
            if (o.getString(f) != null) {
                return o.getString(f);
            }
        }
        return String.valueOf(o.get("id"));
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
