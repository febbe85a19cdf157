/*
 * Stand-in for the campus Q&A room service (qa.example, qa.campus.example, school.example): room question list,
 * question detail, answers, follow-ups, replies, votes, similar questions, uploads, saving and deleting. The
 * "qa" section of the data file is copied into the in-memory state on first use; requests change that copy.
 * The user is the one the module's accredit address names (user=...), else the section's defaultUser.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInServer.Reply;
import standin.StandInServer.Req;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

final class QaEndpoints {

    private static final String TIME = "yyyy-MM-dd HH:mm";
    private static final String Q = "/qa/home/room/question/";

    private QaEndpoints() {
    }

    static void register(final StandInServer s) {
        s.route("/qa/home/room/accredit", r -> {
            if (!r.p("user").isEmpty()) qa(s).put("user", r.p("user"));
            return new Reply(200, "text/html; charset=utf-8", "ok".getBytes(StandardCharsets.UTF_8));
        });
        s.route("/qa/home/room/mobile/questions/code/*", r -> {
            JSONObject room = room(s, "roomCode", last(r));
            if (room == null) return fail("答疑室不存在");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject q : rows(s, "questions", "roomId", room.getString("roomId"))) {
                if (!empty(q.getString("pid"))) continue;
                JSONObject row = question(s, r, q);
                row.put("questionAnswerNum", q.getIntValue("type") == 0 ? votes(q) : row.getIntValue("answerNum"));
                rows.add(row);
            }
            rows.sort((a, b) -> Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime")));
            JSONObject o = ok(null);
            o.put("roomName", room.getString("roomName"));
            o.put("roomId", room.getString("roomId"));
            o.put("questions", page(rows, r.p("page"), r.p("pageCount")));
            return o;
        });
        // {id}/json, {id}/appendquestions/list/{page}, choice/users/{id}/{choiceId}/json
        s.route(Q + "*", r -> {
            String[] p = r.path.substring(Q.length()).split("/");
            JSONObject q = find(s, "questions", p[0].equals("choice") && p.length > 3 ? p[2] : p[0]);
            if (q == null) return fail("问题不存在");
            if (p.length == 2 && p[1].equals("json")) {
                JSONObject o = ok(null), detail = question(s, r, q);
                o.put("question", detail);
                o.put("shortTitle", detail.getString("shortTitle"));
                o.put("userType", role(s, q.getString("roomId"), me(s)));
                o.put("appendQuestionsCount", rows(s, "questions", "pid", q.getString("id")).size());
                return o;
            }
            if (p.length == 4 && p[1].equals("appendquestions")) {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject a : rows(s, "questions", "pid", q.getString("id"))) list.add(question(s, r, a));
                JSONObject o = ok(null);
                o.put("appendQuestions", page(list, p[3], r.p("pageCount")));
                return o;
            }
            if (p.length == 5 && p[0].equals("choice")) {
                JSONObject choice = choice(q, p[3]), o = ok(null);
                if (choice == null) return fail("选项不存在");
                JSONArray users = new JSONArray();
                for (Object v : choice.getJSONArray("voters")) users.add(alias(s, (String) v));
                o.put("users", users);
                return o;
            }
            return Reply.json(404, fail("no such path: " + r.path));
        });
        s.route(Q + "answer/list/*", r -> {
            if (find(s, "questions", r.p("_questionId")) == null) return fail("问题不存在");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject a : rows(s, "answers", "questionId", r.p("_questionId"))) {
                String room = find(s, "questions", r.p("_questionId")).getString("roomId");
                JSONArray files = new JSONArray();
                for (Object f : a.getJSONArray("files") == null ? new JSONArray() : a.getJSONArray("files")) files.add(r.base + "/qa/upload/" + f);
                list.add(columns(a.getString("id"), "isGoodAnswer", a.getBooleanValue("isGoodAnswer"),
                        "answerType", role(s, room, a.getString("creatorId")), "creatorId", a.getString("creatorId"),
                        "creatorAlias", alias(s, a.getString("creatorId")), "createTime", a.getString("createTime"),
                        "content", a.getString("content"), "files", files));
            }
            JSONObject o = ok(null);
            o.put("body", page(list, last(r), r.p("pageCount")));
            return o;
        });
        s.route(Q + "answer/replys/count", r -> {
            JSONObject o = ok(null);
            o.put("count", rows(s, "replys", "answerId", r.p("_parentId")).size());
            return o;
        });
        s.route(Q + "answer/replys/list/*", r -> {
            if (find(s, "answers", r.p("_parentId")) == null) return fail("回答不存在");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject x : rows(s, "replys", "answerId", r.p("_parentId"))) {
                list.add(columns(x.getString("id"), "creatorId", x.getString("creatorId"), "creatorAlias",
                        alias(s, x.getString("creatorId")), "replyAccountAlias", x.getString("replyTo"),
                        "content", x.getString("content"), "createTime", x.getString("createTime")));
            }
            JSONObject o = ok(null);
            o.put("body", page(list, last(r), r.p("pageCount")));
            return o;
        });
        s.route(Q + "answer/del/*", r -> {
            JSONObject a = find(s, "answers", last(r));
            if (a == null) return fail("回答不存在");
            if (role(s, room(a, s), me(s)) < 2 && !me(s).equals(a.getString("creatorId"))) return fail("没有权限删除该回答");
            list(s, "answers").remove(a);
            list(s, "replys").removeAll(rows(s, "replys", "answerId", a.getString("id")));
            return ok(null);
        });
        s.route(Q + "answer/update2good/*", r -> {
            JSONObject a = find(s, "answers", last(r));
            if (a == null) return fail("回答不存在");
            if (role(s, room(a, s), me(s)) < 1) return fail("只有老师可以设为精华");
            a.put("isGoodAnswer", true);
            return ok(null);
        });
        s.route(Q + "answer/replys/del/*", r -> {
            JSONObject x = find(s, "replys", last(r));
            if (x == null) return fail("回复不存在");
            JSONObject a = find(s, "answers", x.getString("answerId"));
            if (!me(s).equals(x.getString("creatorId")) && (a == null || role(s, room(a, s), me(s)) < 2)) return fail("没有权限删除该回复");
            list(s, "replys").remove(x);
            return ok(null);
        });
        s.route(Q + "answer/replys/save", r -> {
            if (find(s, "answers", r.p("replyId")) == null) return fail("回答不存在");
            if (r.p("content").trim().isEmpty()) return fail("回复内容不能为空");
            JSONObject x = row(s, "replys", "r");
            x.put("answerId", r.p("replyId"));
            x.put("replyTo", r.p("replyAccountAlias"));
            x.put("content", r.p("content"));
            return ok(null);
        });
        s.route(Q + "updateclassic/*", r -> {
            JSONObject q = find(s, "questions", last(r));
            if (q == null) return fail("问题不存在");
            if (role(s, q.getString("roomId"), me(s)) < 1) return fail("只有老师可以推荐");
            q.put("isClassic", true);
            q.put("classicContent", r.p("content"));
            return ok(null);
        });
        s.route("/qa/home/room/questions/del/*", r -> {
            JSONObject q = find(s, "questions", last(r));
            if (q == null) return fail("问题不存在");
            if (!rows(s, "answers", "questionId", q.getString("id")).isEmpty() || !rows(s, "questions", "pid", q.getString("id")).isEmpty()) {
                return fail("问题已有回答或追问，不能删除");
            }
            if (role(s, q.getString("roomId"), me(s)) < 2 && !me(s).equals(q.getString("creatorId"))) return fail("没有权限删除该问题");
            list(s, "questions").remove(q);
            return ok(null);
        });
        s.route(Q + "new/upload/file/form", r -> upload(s, r));
        s.route(Q + "answer/upload/attachFileList/form", r -> upload(s, r));
        s.route(Q + "new/save", r -> {
            JSONObject room = room(s, "roomId", r.p("_roomId"));
            String title = r.p("title").trim(), pid = r.p("_pid"), file = r.p("file");
            if (room == null) return fail("答疑室不存在");
            if (title.length() < 2 || title.length() > 200) return fail("问题标题长度应为2到200字");
            if (!pid.isEmpty() && find(s, "questions", pid) == null) return fail("原问题不存在");
            if (!file.isEmpty() && !qa(s).getJSONObject("attachments").containsKey(file)) return fail("附件不存在");
            JSONObject q = row(s, "questions", "q");
            q.put("roomId", room.getString("roomId"));
            q.put("pid", pid);
            q.put("type", 1);
            q.put("title", title);
            q.put("file", file);
            JSONObject o = ok(null);
            o.put("message", "提问成功");
            return o;
        });
        s.route(Q + "new/sames/json", r -> {
            List<JSONObject> same = new ArrayList<>();
            String key = r.p("_keyword").replaceAll("[\\p{P}\\s]", "");
            for (JSONObject q : rows(s, "questions", "roomId", r.p("_roomId"))) {
                int hits = 0;
                for (char c : key.toCharArray()) if (q.getString("title").indexOf(c) >= 0) hits++;
                if (empty(q.getString("pid")) && hits >= Math.max(2, key.length() / 2)) same.add(question(s, r, q));
            }
            JSONObject o = ok(null);
            o.put("questions", same.size() > 5 ? same.subList(0, 5) : same);
            return o;
        });
        s.route(Q + "answer/save", r -> {
            JSONObject q = find(s, "questions", r.p("_questionId"));
            if (q == null) return fail("问题不存在");
            if (r.p("content").trim().length() < 2) return fail("回答内容不能少于2个字");
            JSONArray files = new JSONArray();
            for (String f : (r.p("stuFile") + "," + r.p("attachFileList")).split(",")) {
                if (f.isEmpty()) continue;
                if (!qa(s).getJSONObject("attachments").containsKey(f)) return fail("附件不存在");
                files.add(f);
            }
            JSONObject a = row(s, "answers", "a");
            a.put("questionId", q.getString("id"));
            a.put("content", "<p>" + r.p("content").replace("&", "&amp;").replace("<", "&lt;") + "</p>");
            a.put("isGoodAnswer", false);
            a.put("files", files);
            JSONObject o = ok(null);
            o.put("message", "回答成功");
            return o;
        });
        s.route("/qa//home/room/question/answer/vote/*", r -> {
            JSONObject q = find(s, "questions", last(r));
            if (q == null || q.getIntValue("type") != 0) return fail("投票不存在");
            for (Object c : q.getJSONArray("choices")) {
                if (((JSONObject) c).getJSONArray("voters").contains(me(s))) return fail("您已经投过票了");
            }
            List<JSONObject> chosen = new ArrayList<>();
            for (String id : r.p("_choices").split(",")) {
                if (choice(q, id) == null) return fail("请选择投票选项");
                chosen.add(choice(q, id));
            }
            for (JSONObject c : chosen) c.getJSONArray("voters").add(me(s));
            JSONObject o = ok(null);
            o.put("message", "投票成功");
            return o;
        });
        s.route("/qa/upload/*", r -> {
            String name = r.path.substring("/qa/upload/".length()), text = qa(s).getJSONObject("attachments").getString(name);
            if (text == null) return Reply.json(404, fail("no such file: " + name));
            String type = URLConnection.guessContentTypeFromName(name);
            return new Reply(200, type == null ? "application/octet-stream" : type, text.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The state's copy of the data file's "qa" section. */
    private static synchronized JSONObject qa(StandInServer s) {
        JSONObject qa = s.state("qa");
        if (qa.isEmpty()) qa.putAll(JSON.parseObject(s.data().getJSONObject("qa").toJSONString(), Feature.OrderedField));
        return qa;
    }

    private static JSONArray list(StandInServer s, String name) {
        return qa(s).getJSONArray(name);
    }

    private static List<JSONObject> rows(StandInServer s, String name, String key, String value) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : list(s, name)) if (String.valueOf(value).equals(((JSONObject) o).getString(key))) rows.add((JSONObject) o);
        return rows;
    }

    private static JSONObject find(StandInServer s, String name, String id) {
        List<JSONObject> rows = rows(s, name, "id", id);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** A new row of the list, made by the user now, with a fresh id. */
    private static JSONObject row(StandInServer s, String name, String prefix) {
        JSONObject o = new JSONObject(true);
        int n = list(s, name).size() + 1;
        while (find(s, name, prefix + n) != null) n++;
        o.put("id", prefix + n);
        o.put("creatorId", me(s));
        o.put("createTime", new SimpleDateFormat(TIME).format(new Date()));
        list(s, name).add(o);
        return o;
    }

    private static JSONObject room(StandInServer s, String key, String value) {
        for (Object o : qa(s).getJSONArray("rooms")) if (value.equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        return null;
    }

    private static String room(JSONObject answer, StandInServer s) {
        JSONObject q = find(s, "questions", answer.getString("questionId"));
        return q == null ? "" : q.getString("roomId");
    }

    private static String me(StandInServer s) {
        String user = qa(s).getString("user");
        return empty(user) ? qa(s).getString("defaultUser") : user;
    }

    private static String alias(StandInServer s, String userName) {
        String alias = qa(s).getJSONObject("people").getString(userName);
        return empty(alias) ? userName : alias;
    }

    /** 2 admin, 1 teacher, 0 student of the room. */
    private static int role(StandInServer s, String roomId, String userName) {
        JSONObject room = room(s, "roomId", roomId);
        if (room == null) return 0;
        return room.getJSONArray("admins").contains(userName) ? 2 : room.getJSONArray("teachers").contains(userName) ? 1 : 0;
    }

    private static JSONObject question(StandInServer s, Req r, JSONObject q) throws Exception {
        String id = q.getString("id"), title = q.getString("title"), roomId = q.getString("roomId");
        JSONObject o = new JSONObject(true);
        o.put("id", id);
        o.put("questionId", id);
        o.put("roomId", roomId);
        o.put("pid", q.getString("pid"));
        o.put("type", q.getIntValue("type"));
        o.put("createTime", new SimpleDateFormat(TIME).parse(q.getString("createTime")).getTime());
        o.put("creatorId", q.getString("creatorId"));
        o.put("ownerUserid", alias(s, q.getString("creatorId")));
        o.put("isAdmin", role(s, roomId, me(s)) == 2);
        o.put("isTeacher", role(s, roomId, me(s)) >= 1);
        o.put("isClassic", q.getBooleanValue("isClassic"));
        o.put("classicContent", q.getString("classicContent"));
        o.put("answerNum", rows(s, "answers", "questionId", id).size());
        o.put("questionTitle", title);
        o.put("shortTitle", title.length() > 20 ? title.substring(0, 20) + "…" : title);
        o.put("file", empty(q.getString("file")) ? "" : r.base + "/qa/upload/" + q.getString("file"));
        JSONArray choices = new JSONArray();
        if (q.getJSONArray("choices") != null) {
            for (Object c : q.getJSONArray("choices")) {
                JSONObject choice = new JSONObject(true);
                choice.put("id", ((JSONObject) c).getString("id"));
                choice.put("content", ((JSONObject) c).getString("content"));
                choice.put("voteNum", ((JSONObject) c).getJSONArray("voters").size());
                choices.add(choice);
            }
        }
        o.put("choices", choices);
        return o;
    }

    private static JSONObject choice(JSONObject q, String id) {
        if (q.getJSONArray("choices") == null) return null;
        for (Object c : q.getJSONArray("choices")) if (((JSONObject) c).getString("id").equals(id)) return (JSONObject) c;
        return null;
    }

    private static int votes(JSONObject q) {
        int n = 0;
        for (Object c : q.getJSONArray("choices")) n += ((JSONObject) c).getJSONArray("voters").size();
        return n;
    }

    /** A row of the column format: {"id":..,"columns":[{"name":..,"value":..},..]} from name, value pairs. */
    private static JSONObject columns(String id, Object... pairs) {
        JSONArray columns = new JSONArray();
        for (int i = 0; i < pairs.length; i += 2) {
            JSONObject c = new JSONObject(true);
            c.put("name", pairs[i]);
            c.put("value", pairs[i + 1]);
            columns.add(c);
        }
        JSONObject o = new JSONObject(true);
        o.put("id", id);
        o.put("columns", columns);
        return o;
    }

    private static List<JSONObject> page(List<JSONObject> rows, String page, String pageCount) {
        int size = empty(pageCount) ? 10 : Integer.parseInt(pageCount), from = ((empty(page) ? 1 : Integer.parseInt(page)) - 1) * size;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(Math.max(0, from), Math.min(rows.size(), from + size));
    }

    /** Keeps the multipart "file" (as text) under a temporary name; answers {"tmpFileName":..}. */
    private static Object upload(StandInServer s, Req r) {
        Matcher m = Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"").matcher(r.body);
        if (!m.find()) return fail("没有上传文件");
        String tmp = "tmp" + System.nanoTime();
        qa(s).getJSONObject("attachments").put(tmp + "/" + m.group(1), r.params.get("file"));
        JSONObject o = ok(null);
        o.put("tmpFileName", tmp);
        return o;
    }

    private static String last(Req r) {
        return r.path.substring(r.path.lastIndexOf('/') + 1);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
