/*
 * Stand-in for the campus app's school-server endpoints (gaojijiao): classes and semesters, the course list
 * with its score refresh, teaching plan, class schedule, score query, account page, notifications, the exam
 * lists of a class module (WebApiZK for "HXDD_EXAM" modules, the exam-admin module lists for the others) with
 * their start and record addresses, and the exam verification code. Replies are computed from "campus" (and
 * "exams") of stubs/standin-data.json and the in-memory state: messages read, refreshed scores, attempts
 * used (shared with AppEndpoints) and the exam-admin session that a module's accredit address opens.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer.Handler;
import standin.StandInServer.Reply;
import standin.StandInServer.Req;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

final class CampusEndpoints {

    private static final String EXAM_ADMIN = "https://school.example/exam-admin";

    private CampusEndpoints() {
    }

    static void register(final StandInServer s) {
        s.routeAuth("/semesters.aspx", r -> {
            JSONArray majors = new JSONArray();
            for (JSONObject c : classes(s, r)) {
                JSONObject m = new JSONObject(true);
                for (String k : new String[]{"name", "classid", "semesterid", "semesters"}) m.put(k, c.get(k));
                majors.add(m);
            }
            if (majors.isEmpty()) return fail("您还没有加入班级");
            JSONObject o = new JSONObject(true);
            o.put("classid", majors.getJSONObject(0).get("classid"));
            o.put("majors", majors);
            return ok(o);
        });
        // the campus course list shares its path with the self-study exam list; it alone sends a term
        final Handler selfStudy = s.handler("/app/exam/findExamList");
        s.routeAuth("/app/exam/findExamList", r -> {
            if (!r.params.containsKey("term")) return selfStudy.handle(r);
            JSONArray list = new JSONArray();
            for (JSONObject co : courses(s, r)) {
                JSONObject d = (JSONObject) co.clone();
                for (String k : new String[]{"term", "teacher", "score", "newExams", "verificationCode"}) d.remove(k);
                Integer score = s.state("campusScores").getInteger(r.user.getString("userName") + "/" + co.getString("id"));
                if (score != null) {
                    d.put("score", score);
                    d.put("scoreShow", "得分：" + score + "/" + co.getIntValue("totalScore"));
                }
                for (String k : new String[]{"cUrl", "aUrl", "eUrl"}) {
                    if (co.containsKey(k)) d.put(k, EXAM_ADMIN + "/home/module/accredit?moduleCode=" + co.getString(k) + "&client=android&token=" + r.token);
                }
                if (co.containsKey("sUrl")) d.put("sUrl", "https://school.example/qa/home/room/accredit?roomCode=" + co.getString("sUrl") + "&client=android&user=" + r.user.getString("userName"));
                list.add(d);
            }
            return ok(list);
        });
        // the score the data holds now; the course list shows it from then on
        s.routeAuth("/cnApp/RefreshScore.aspx", r -> {
            JSONObject co = course(s, r, r.p("tcid"));
            if (co == null) return fail("课程不存在");
            s.state("campusScores").put(r.user.getString("userName") + "/" + co.getString("id"), co.getIntValue("score"));
            JSONObject d = new JSONObject();
            d.put("totalScore", co.getIntValue("score"));
            return ok(d);
        });
        s.routeAuth("/cnApp/scoreQueryIsShow.aspx", r -> {
            JSONObject c = cls(s, r);
            if (c == null) return fail("班级不存在");
            JSONObject o = new JSONObject(true);
            o.put("success", c.getBooleanValue("scoreQuery"));
            o.put("message", c.getBooleanValue("scoreQuery") ? "" : c.getString("scoreQueryMessage"));
            return o;
        });
        s.routeAuth("/cnApp/scoreQuery.aspx", r -> ok(termList(s, r, "finalScore")));
        s.routeAuth("/cnApp/teacherArr.aspx", r -> ok(termList(s, r, "teacherName")));
        s.routeAuth("/cnApp/planTeachPlan.aspx", r -> {
            JSONObject c = cls(s, r);
            if (c == null) return fail("班级不存在");
            JSONArray plan = new JSONArray();
            for (Object o : c.getJSONArray("plan")) {
                JSONObject g = (JSONObject) o, d = new JSONObject(true);
                JSONArray list = new JSONArray();
                int passed = 0;
                for (Object id : g.getJSONArray("courses")) {
                    JSONObject co = course(s, r, String.valueOf(id));
                    if (co == null) continue;
                    list.add(row(co, "finalScore"));
                    if (co.getIntValue("score") >= s.data().getJSONObject("campus").getIntValue("passScore")) passed++;
                }
                d.put("courseTypeName", g.getString("courseTypeName"));
                d.put("courseList", list);
                d.put("passCount", passed);
                plan.add(d);
            }
            return ok(plan);
        });
        s.routeAuth("/cnapp/information.aspx", r -> page(r.user.getString("name"),
                "学号：" + r.user.getString("studentID") + "<br>用户名：" + r.user.getString("userName") + "<br>班级：" + r.user.getString("className")));

        // notifications of a class (majorID = classid); read marks are kept per user
        s.routeAuth("/WebApiZK/MessageInfo/GetMessageList", r -> {
            List<JSONObject> all = messages(s, r);
            JSONArray page = new JSONArray();
            int size = Math.max(1, num(r.p("pagesize"))), from = (Math.max(1, num(r.p("pageindex"))) - 1) * size;
            for (int i = from; i < Math.min(all.size(), from + size); i++) page.add(all.get(i));
            return ok(page);
        });
        s.routeAuth("/WebApiZK/MessageInfo/GetMessageWDCount", r -> {
            int unread = 0;
            for (JSONObject m : messages(s, r)) if ("0".equals(m.getString("statusID"))) unread++;
            JSONObject d = new JSONObject();
            d.put("WDCount", unread);
            return ok(d);
        });
        s.routeAuth("/WebApiZK/MessageInfo/MessageUpdate", r -> {
            if (cls(s, r) == null) return fail("班级不存在");
            for (JSONObject m : messages(s, r)) {
                if (r.p("messageDetailID").isEmpty() || r.p("messageDetailID").equals(m.getString("ID"))) s.state("campusRead").put(readKey(r, m.getString("ID")), true);
            }
            JSONObject o = ok(null);
            o.put("message", "已标记为已读");
            return o;
        });
        s.route("/cnapp/message.aspx", r -> {
            for (JSONObject c : all(s, "classes")) {
                for (Object o : c.getJSONArray("messages")) {
                    JSONObject m = (JSONObject) o;
                    if (m.getString("ID").equals(r.p("ID"))) return page(m.getString("MessageTitle"), m.getString("sendTime") + "<br>" + m.getString("content"));
                }
            }
            return Reply.json(404, fail("通知不存在"));
        });

        // exams of a "HXDD_EXAM" module: ID = course id, examType 1 assignment, 2 exam, 3 exercise, 4 past papers
        s.routeAuth("/WebApiZK/ExamInfoList/getExamDetailList", r -> {
            JSONObject co = course(s, r, r.p("ID"));
            JSONArray list = new JSONArray();
            for (Object o : co == null || co.getJSONArray("newExams") == null ? new JSONArray() : co.getJSONArray("newExams")) {
                JSONObject n = (JSONObject) o, e = exam(s, n.getString("code"), r.user), x = new JSONObject(true);
                if (e == null || !n.getString("examType").equals(r.p("examType"))) continue;
                String code = AppEndpoints.enc(e.getString("code"));
                x.put("examName", e.getString("examName"));
                x.put("examMessage", window(e));
                x.put("restExamTimes", left(s, r.user, e));
                x.put("IsVerification", n.getBooleanValue("IsVerification"));
                x.put("stu_study", r.base + "/WebApiZK/ExamInfoList/canExam?code=" + code + "&token=" + r.token);
                x.put("test_url", r.base + "/WebApiZK/ExamInfoList/examRecord?code=" + code + "&token=" + r.token);
                x.put("faceConfig", e.get("faceConfig"));
                x.put("faceConfigRecord", e.get("faceConfigRecord"));
                list.add(x);
            }
            return list;
        });
        // first step of a start: the second is AppEndpoints' startExam, which uses the attempt
        s.routeAuth("/WebApiZK/ExamInfoList/canExam", r -> {
            JSONObject e = exam(s, r.p("code"), r.user), o = new JSONObject(true);
            String why = e == null ? "未找到该考试" : why(s, r.user, e);
            o.put("success", why.isEmpty());
            if (why.isEmpty()) o.put("url", r.base + "/app/exam/startExam?examLogicId=" + AppEndpoints.enc(e.getString("code")) + "&token=" + r.token);
            else o.put("message", why);
            return o;
        });
        // the records are ExamEndpoints' record list of the exam code
        s.routeAuth("/WebApiZK/ExamInfoList/examRecord", r -> {
            JSONObject e = exam(s, r.p("code"), r.user), o = new JSONObject(true);
            o.put("success", e != null);
            o.put(e == null ? "message" : "url", e == null ? "未找到该考试" : e.getString("code"));
            return o;
        });
        s.routeAuth("/WebApiZK/ExamVerificate/Verificate", r -> {
            JSONObject co = course(s, r, r.p("ID")), o = new JSONObject(true);
            boolean right = co != null && r.p("VerificateCode").equals(co.getString("verificationCode"));
            o.put("IsSuccess", right);
            o.put("VerificateStr", right ? "验证通过" : "验证码错误");
            return o;
        });

        // exam-admin: a module's accredit address opens the session the module list, start and records use
        s.routeAuth("/exam-admin/home/module/accredit", r -> {
            s.state("campusExamAdmin").put("token", r.token);
            return ok(null);
        });
        s.route("/exam-admin/home/module/exams/mobile/code/*", r -> {
            JSONObject u = session(s);
            JSONArray codes = s.data().getJSONObject("campus").getJSONObject("modules").getJSONArray(last(r)), exams = new JSONArray();
            if (u == null || codes == null) return fail(u == null ? "请重新进入课程" : "模块不存在");
            int size = Math.max(1, num(r.p("pageCount"))), from = (Math.max(1, num(r.p("page"))) - 1) * size;
            for (int i = from; i < Math.min(codes.size(), from + size); i++) {
                JSONObject e = exam(s, codes.getString(i), u), x = new JSONObject(true);
                if (e == null) continue;
                x.put("examId", num(e.getString("code")));
                x.put("examTitle", e.getString("examName"));
                x.put("beginTime", time(e.getString("startTime")));
                x.put("endTime", time(e.getString("endTime")));
                x.put("leftExamNum", left(s, u, e));
                x.put("maxExamNum", e.getIntValue("maxExamNums"));
                x.put("canExam", why(s, u, e).isEmpty());
                exams.add(x);
            }
            JSONObject o = ok(null);
            o.put("exams", exams);
            return o;
        });
        // uses one attempt and hands out the paper address (ExamEndpoints)
        s.route("/exam-admin/home/my/exam/start/json/*", r -> {
            JSONObject u = session(s), e = u == null ? null : exam(s, last(r), u), o = new JSONObject(true);
            String why = e == null ? "未找到该考试" : why(s, u, e);
            o.put("success", why.isEmpty());
            o.put("message", why);
            if (!why.isEmpty()) return o;
            JSONObject rec = AppEndpoints.record(s, u, e.getString("code"));
            rec.put("used", rec.getIntValue("used") + 1);
            rec.getJSONArray("attempts").add(AppEndpoints.now());
            o.put("examId", num(e.getString("code")));
            o.put("url", r.base + "/exam/paper?examLogicId=" + AppEndpoints.enc(e.getString("code")) + "&attempt=" + rec.getIntValue("used")
                    + "&token=" + s.state("campusExamAdmin").getString("token"));
            o.put("context", r.base);
            return o;
        });
        s.route("/exam-admin/home/my/exam/view/result/json/*", r -> {
            JSONObject u = session(s), e = u == null ? null : exam(s, last(r), u);
            boolean any = e != null && AppEndpoints.record(s, u, e.getString("code")).getIntValue("used") > 0;
            return any ? ok(null) : fail("暂无考试记录");
        });
    }

    private static List<JSONObject> all(StandInServer s, String key) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : s.data().getJSONObject("campus").getJSONArray(key)) list.add((JSONObject) o);
        return list;
    }

    /** The user's classes. */
    private static List<JSONObject> classes(StandInServer s, Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : all(s, "classes")) if (c.getJSONArray("students").contains(r.user.getString("userName"))) list.add(c);
        return list;
    }

    /** The user's class named by clid (or majorID), or null. */
    private static JSONObject cls(StandInServer s, Req r) {
        for (JSONObject c : classes(s, r)) if (c.getString("classid").equals(r.p("clid", "majorID"))) return c;
        return null;
    }

    /** The courses of the class clid in the term. */
    private static List<JSONObject> courses(StandInServer s, Req r) {
        List<JSONObject> list = new ArrayList<>();
        JSONObject c = cls(s, r);
        if (c != null) for (Object o : c.getJSONArray("courses")) if (((JSONObject) o).getString("term").equals(r.p("term"))) list.add((JSONObject) o);
        return list;
    }

    /** A course of the user's classes, or null. */
    private static JSONObject course(StandInServer s, Req r, String id) {
        for (JSONObject c : classes(s, r)) {
            for (Object o : c.getJSONArray("courses")) if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        }
        return null;
    }

    /** The courses of a term as {courseName, key}: the score (finalScore) or the teacher (teacherName). */
    private static JSONArray termList(StandInServer s, Req r, String key) {
        JSONArray list = new JSONArray();
        for (JSONObject co : courses(s, r)) list.add(row(co, key));
        return list;
    }

    private static JSONObject row(JSONObject co, String key) {
        JSONObject d = new JSONObject(true);
        d.put("courseName", co.getString("name"));
        d.put(key, co.getString("finalScore".equals(key) ? "score" : "teacher"));
        return d;
    }

    /** The notifications of the class majorID with this user's read marks (statusID "0" unread). */
    private static List<JSONObject> messages(StandInServer s, Req r) {
        List<JSONObject> list = new ArrayList<>();
        JSONObject c = cls(s, r);
        if (c == null) return list;
        for (Object o : c.getJSONArray("messages")) {
            JSONObject m = (JSONObject) o, d = new JSONObject(true);
            boolean read = m.getBooleanValue("read") || s.state("campusRead").containsKey(readKey(r, m.getString("ID")));
            for (String k : new String[]{"ID", "MessageTitle", "sendTime"}) d.put(k, m.getString(k));
            d.put("statusID", read ? "1" : "0");
            d.put("redirectURL", r.base + "/cnapp/message.aspx?ID=" + m.getString("ID"));
            list.add(d);
        }
        return list;
    }

    private static String readKey(Req r, String id) {
        return r.user.getString("userName") + "/" + id;
    }

    /** The exam with this code when the user is one of its candidates, or null. */
    private static JSONObject exam(StandInServer s, String code, JSONObject user) {
        for (Object o : s.data().getJSONArray("exams")) {
            JSONObject e = (JSONObject) o;
            if (e.getString("code").equals(code) && e.getJSONArray("candidates").contains(user.getString("userName"))) return e;
        }
        return null;
    }

    private static int left(StandInServer s, JSONObject user, JSONObject e) {
        return Math.max(0, e.getIntValue("maxExamNums") - AppEndpoints.record(s, user, e.getString("code")).getIntValue("used"));
    }

    /** "" while the exam is open, else why not. */
    private static String window(JSONObject e) throws Exception {
        long now = System.currentTimeMillis();
        return now < time(e.getString("startTime")) ? "考试未开始" : now > time(e.getString("endTime")) ? "考试已结束" : "";
    }

    /** "" when the user may start the exam now, else why not. */
    private static String why(StandInServer s, JSONObject user, JSONObject e) throws Exception {
        String w = window(e);
        return !w.isEmpty() ? w : left(s, user, e) > 0 ? "" : "考试次数已用完";
    }

    /** The user of the exam-admin session, or null. */
    private static JSONObject session(StandInServer s) {
        JSONObject t = s.state("tokens").getJSONObject(s.state("campusExamAdmin").getString("token"));
        return t == null ? null : s.user(t.getString("userName"));
    }

    private static long time(String t) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(t).getTime();
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String last(Req r) {
        return r.path.substring(r.path.lastIndexOf('/') + 1);
    }

    private static Reply page(String title, String body) {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + body + "</p></body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
