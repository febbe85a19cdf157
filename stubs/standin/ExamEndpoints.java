/*
 * Stand-in for the exam server behind the exam screens (exam_gk): the exam of an attempt, the paper HTML
 * generated from the "papers" of stubs/standin-data.json with its audio and attachment files, saved answers,
 * the answer key, submit and forced submit (score computed from the saved answers and the key), the finished,
 * score and result replies, and the app's record list and continue check. The attempts are the ones that
 * AppEndpoints' startExam counted; what happens in each is kept in the state "userExams" (id → attempt).
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import standin.StandInServer.Reply;
import standin.StandInServer.Req;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

final class ExamEndpoints {

    /** Time after the limit in which late saves and the client's forced submit are still taken. */
    private static final long GRACE = 60000L;

    private ExamEndpoints() {
    }

    static void register(final StandInServer s) {
        // the exam of one attempt: the address handed out by startExam and by the record list
        s.routeAuth("/exam/paper", r -> {
            JSONObject e = exam(s, r.p("examLogicId"), r.user), p = e == null ? null : paper(s, e.getString("code"));
            int n = num(r.p("attempt"));
            if (e == null) return err("未找到该考试");
            if (n < 1 || n > AppEndpoints.record(s, r.user, e.getString("code")).getIntValue("used")) return err("考试记录不存在");
            if (p == null) return err("试卷不存在");
            JSONObject ue = attempt(s, r.user, e, n);
            String why = closed(s, ue);
            if (!why.isEmpty()) return err(why);
            JSONObject u = new JSONObject(true);
            u.put("userExamId", ue.getString("id"));
            u.put("id", ue.getString("id"));
            u.put("paperId", p.getIntValue("id"));
            u.put("userId", ue.getString("userName"));
            u.put("beginTime", ue.getLongValue("beginTime"));
            u.put("startTime", System.currentTimeMillis());
            u.put("limitTime", ue.getIntValue("limitTime"));
            u.put("leftTime", Math.max(1000, deadline(ue) - System.currentTimeMillis()));
            for (String k : new String[]{"clientJudge", "scoreSecret", "allowSeeResult", "allowSeeAnswer"}) u.put(k, p.getBooleanValue(k));
            u.put("suspendContinue", p.getBooleanValue("allowContinue"));
            u.put("submit", false);
            JSONObject o = paperReply(r, p);
            o.put("userExam", u);
            String last = ue.getString("lastQuestionId");
            JSONObject lastAnswer = null;
            if (last != null) {
                lastAnswer = new JSONObject(true);
                lastAnswer.put("questionId", Long.parseLong(last));
                lastAnswer.put("answer", ue.getJSONObject("answers").getString(last));
            }
            o.put("lastUserSaveAnswer", lastAnswer);
            return o;
        });
        // the paper HTML (<paperId>.html) and the files its questions link to
        s.route("/exam/paper/*", r -> {
            String name = r.path.substring(r.path.lastIndexOf('/') + 1);
            for (Object o : papers(s)) {
                JSONObject p = (JSONObject) o, f = p.getJSONObject("files") == null ? null : p.getJSONObject("files").getJSONObject(name);
                if (name.equals(p.getIntValue("id") + ".html")) return new Reply(200, "text/html; charset=utf-8", html(p).getBytes(StandardCharsets.UTF_8));
                if (f != null && f.containsKey("text")) return new Reply(200, "text/plain; charset=utf-8", f.getString("text").getBytes(StandardCharsets.UTF_8));
                if (f != null) return new Reply(200, "audio/wav", wav(f.getIntValue("seconds"), f.getIntValue("tone")));
            }
            return Reply.json(404, fail("no such file: " + name));
        });
        s.route("/student/exam/myanswer/list/*", r -> {
            JSONObject ue = byId(s, r);
            if (ue == null) return Reply.json(404, err("考试记录不存在"));
            JSONArray list = new JSONArray();
            for (String q : ue.getJSONObject("answers").keySet()) {
                JSONObject a = new JSONObject(true);
                a.put("questionId", Long.parseLong(q));
                a.put("answer", ue.getJSONObject("answers").getString(q));
                list.add(a);
            }
            return list;
        });
        s.route("/student/exam/myanswer/save/*", r -> {
            JSONObject ue = byId(s, r);
            if (ue == null) return Reply.json(404, err("考试记录不存在"));
            String why = closed(s, ue), q = r.p("questionId");
            if (!why.isEmpty()) return err(why);
            if (key(paper(s, ue.getString("code")), q) == null) return err("题目不存在");
            if (r.p("answer").isEmpty()) ue.getJSONObject("answers").remove(q);
            else ue.getJSONObject("answers").put(q, r.p("answer"));
            ue.put("lastQuestionId", q);
            return ok(null);
        });
        // the key: while answering when the client judges, afterwards when the answers may be seen
        s.route("/student/exam/answer/*", r -> {
            JSONObject ue = byId(s, r);
            if (ue == null) return Reply.json(404, err("考试记录不存在"));
            closed(s, ue);
            JSONObject p = paper(s, ue.getString("code"));
            if (!p.getBooleanValue(ue.getBooleanValue("submitted") ? "allowSeeAnswer" : "clientJudge")) return Reply.json(403, err("不允许查看答案"));
            JSONArray list = new JSONArray();
            for (JSONObject q : leaves(p)) {
                JSONObject k = new JSONObject(true);
                k.put("questionId", q.getLongValue("id"));
                k.put("answer", q.getString("answer"));
                k.put("score", q.getDoubleValue("score"));
                list.add(k);
            }
            return list;
        });
        s.route("/student/exam/submit/*", r -> submit(s, r, false));
        s.route("/student/exam/coerceSubmit/*", r -> submit(s, r, true));
        s.route("/student/exam/finished/json/*", r -> {
            JSONObject ue = submitted(s, r);
            if (ue == null) return err("尚未交卷");
            JSONObject p = paper(s, ue.getString("code")), o = ok(null);
            o.put("scoreSecret", p.getBooleanValue("scoreSecret"));
            o.put("allowSeeResult", p.getBooleanValue("allowSeeResult"));
            o.put("scoreUrl", "/student/exam/score/json/" + ue.getString("id"));
            o.put("resultUrl", "/student/exam/result/json/" + ue.getString("id"));
            return o;
        });
        s.route("/student/exam/score/json/*", r -> {
            JSONObject ue = submitted(s, r);
            if (ue == null) return err("尚未交卷");
            if (paper(s, ue.getString("code")).getBooleanValue("scoreSecret")) return err("成绩暂不公开");
            JSONObject o = ok(null), u = new JSONObject(true);
            u.put("id", ue.getString("id"));
            u.put("score", ue.getDoubleValue("score"));
            o.put("userExam", u);
            return o;
        });
        // an answered paper: the view address of the finished screen and of the record list
        s.route("/student/exam/result/json/*", r -> {
            JSONObject ue = submitted(s, r), p = ue == null ? null : paper(s, ue.getString("code"));
            if (ue == null) return err("尚未交卷");
            if (!p.getBooleanValue("allowSeeResult")) return err("不允许查看答卷");
            JSONObject o = paperReply(r, p), u = new JSONObject(true);
            o.put("allowSeeAnswer", p.getBooleanValue("allowSeeAnswer"));
            u.put("id", ue.getString("id"));
            u.put("paperId", p.getIntValue("id"));
            u.put("userId", ue.getString("userName"));
            if (!p.getBooleanValue("scoreSecret")) u.put("score", ue.getDoubleValue("score"));
            u.put("submited", true);
            u.put("beginTime", ue.getLongValue("beginTime"));
            u.put("submitTime", ue.getLongValue("submitTime"));
            o.put("userExam", u);
            return o;
        });
        // one row per attempt of the exam, the latest first
        s.routeAuth("/app/exam/findExamRecordList", r -> {
            JSONObject e = exam(s, r.p("code"), r.user);
            if (e == null) return fail("未找到该考试");
            String code = e.getString("code");
            JSONObject p = paper(s, code);
            boolean viewScore = p != null && !p.getBooleanValue("scoreSecret"), viewResult = p != null && p.getBooleanValue("allowSeeResult");
            JSONArray list = new JSONArray();
            for (int n = AppEndpoints.record(s, r.user, code).getIntValue("used"); n > 0; n--) {
                JSONObject ue = attempt(s, r.user, e, n), row = new JSONObject(true);
                String why = continueWhy(s, e, ue);
                boolean done = ue.getBooleanValue("submitted");
                row.put("examTitle", e.getString("examName"));
                row.put("scoreName", done ? "" : "未交卷");
                row.put("score", done ? ue.getDoubleValue("score") : 0);
                row.put("beginTime", ue.getLongValue("beginTime"));
                row.put("recordId", ue.getString("id"));
                row.put("continueExamUrl", r.base + "/exam/paper?examLogicId=" + AppEndpoints.enc(code) + "&attempt=" + n + "&token=" + r.token);
                row.put("suspendContinue", why.isEmpty());
                row.put("submited", done);
                row.put("viewScore", done && viewScore);
                row.put("viewResult", done && viewResult);
                row.put("viewPaperUrl", r.base + "/student/exam/result/json/" + ue.getString("id"));
                list.add(row);
            }
            JSONObject o = ok(list);
            o.put("viewScore", viewScore);
            o.put("viewResult", viewResult);
            return o;
        });
        s.routeAuth("/app/exam/examContinue", r -> {
            JSONObject e = exam(s, r.p("examCode"), r.user), ue = s.state("userExams").getJSONObject(r.p("recordId"));
            if (e == null) return fail("未找到该考试");
            if (ue == null || !ue.getString("userName").equals(r.user.getString("userName")) || !ue.getString("code").equals(e.getString("code"))) return fail("考试记录不存在");
            String why = continueWhy(s, e, ue);
            return why.isEmpty() ? ok(null) : fail(why);
        });
    }

    private static Object submit(StandInServer s, Req r, boolean force) {
        JSONObject ue = byId(s, r);
        if (ue == null) return Reply.json(404, err("考试记录不存在"));
        String why = closed(s, ue);
        // a forced submit of a paper already closed (e.g. by the time) ends the exam as well
        if (!why.isEmpty()) return force ? ok(null) : err(why);
        Double score = null;
        if (paper(s, ue.getString("code")).getBooleanValue("clientJudge") && !r.p("score").isEmpty()) score = Double.valueOf(r.p("score"));
        finish(s, ue, score, force);
        return ok(null);
    }

    /** Why the attempt takes no more answers ("" while open); an attempt past its time is submitted now. */
    private static String closed(StandInServer s, JSONObject ue) {
        if (!ue.getBooleanValue("submitted") && System.currentTimeMillis() > deadline(ue) + GRACE) {
            finish(s, ue, null, true);
            ue.put("byTime", true);
        }
        return !ue.getBooleanValue("submitted") ? "" : ue.getBooleanValue("byTime") ? "考试时间已到，试卷已自动提交" : "本次考试已交卷";
    }

    /** Why the attempt cannot be continued ("" when it can). */
    private static String continueWhy(StandInServer s, JSONObject e, JSONObject ue) throws Exception {
        String why = closed(s, ue);
        JSONObject p = paper(s, e.getString("code"));
        if (!why.isEmpty()) return why;
        if (p == null || !p.getBooleanValue("allowContinue")) return "本考试不允许继续作答";
        return System.currentTimeMillis() > new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(e.getString("endTime")).getTime() ? "考试已结束" : "";
    }

    private static void finish(StandInServer s, JSONObject ue, Double clientScore, boolean force) {
        double score = 0;
        JSONObject p = paper(s, ue.getString("code"));
        for (JSONObject q : p == null ? new ArrayList<JSONObject>() : leaves(p)) score += judge(q, ue.getJSONObject("answers").getString(q.getString("id")));
        ue.put("submitted", true);
        ue.put("forced", force);
        ue.put("submitTime", System.currentTimeMillis());
        ue.put("score", clientScore != null ? clientScore : Math.round(score * 10) / 10.0);
    }

    /** Points of an answer: choice and fill by the key (choice letters in any order), essays by keywords found. */
    static double judge(JSONObject q, String a) {
        if (a == null || a.trim().isEmpty()) return 0;
        double full = q.getDoubleValue("score");
        JSONArray words = q.getJSONArray("keywords");
        if (words != null && !words.isEmpty()) {
            int hit = 0;
            for (Object w : words) if (a.contains(w.toString())) hit++;
            return full * hit / words.size();
        }
        return norm(q, a).equals(norm(q, q.getString("answer"))) ? full : 0;
    }

    private static String norm(JSONObject q, String a) {
        char[] c = a.trim().toCharArray();
        if ("multiple".equals(q.getString("type"))) Arrays.sort(c);
        return new String(c);
    }

    /** The attempt n of the user in the exam, made when first asked for; it began when startExam counted it. */
    private static JSONObject attempt(StandInServer s, JSONObject user, JSONObject e, int n) throws Exception {
        for (Object o : s.state("userExams").values()) {
            JSONObject ue = (JSONObject) o;
            if (ue.getString("userName").equals(user.getString("userName")) && ue.getString("code").equals(e.getString("code")) && ue.getIntValue("attempt") == n) return ue;
        }
        JSONArray times = AppEndpoints.record(s, user, e.getString("code")).getJSONArray("attempts");
        JSONObject ue = new JSONObject(true);
        ue.put("id", UUID.randomUUID().toString().replace("-", ""));
        ue.put("userName", user.getString("userName"));
        ue.put("code", e.getString("code"));
        ue.put("attempt", n);
        ue.put("beginTime", times.size() >= n ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(times.getString(n - 1)).getTime() : System.currentTimeMillis());
        ue.put("limitTime", num(e.getString("allTimes")));
        ue.put("answers", new JSONObject(true));
        ue.put("submitted", false);
        s.state("userExams").put(ue.getString("id"), ue);
        return ue;
    }

    private static long deadline(JSONObject ue) {
        return ue.getLongValue("beginTime") + ue.getIntValue("limitTime") * 60000L;
    }

    /** The attempt named by the last part of the path, or null. */
    private static JSONObject byId(StandInServer s, Req r) {
        return s.state("userExams").getJSONObject(r.path.substring(r.path.lastIndexOf('/') + 1));
    }

    private static JSONObject submitted(StandInServer s, Req r) {
        JSONObject ue = byId(s, r);
        if (ue != null) closed(s, ue);
        return ue != null && ue.getBooleanValue("submitted") ? ue : null;
    }

    /** The exam with this code when the user is one of its candidates, or null. */
    private static JSONObject exam(StandInServer s, String code, JSONObject user) {
        for (Object o : s.data().getJSONArray("exams")) {
            JSONObject e = (JSONObject) o;
            if (e.getString("code").equals(code) && e.getJSONArray("candidates").contains(user.getString("userName"))) return e;
        }
        return null;
    }

    private static JSONArray papers(StandInServer s) {
        JSONArray a = s.data().getJSONArray("papers");
        return a == null ? new JSONArray() : a;
    }

    /** The paper set for an exam, or null. */
    private static JSONObject paper(StandInServer s, String code) {
        for (Object o : papers(s)) {
            if (((JSONObject) o).getJSONArray("exams").contains(code)) return (JSONObject) o;
        }
        return null;
    }

    /** The answerable questions: the plain ones and the sub-questions of complex ones. */
    private static List<JSONObject> leaves(JSONObject p) {
        List<JSONObject> list = new ArrayList<>();
        for (Object g : p.getJSONArray("groups")) {
            for (Object o : ((JSONObject) g).getJSONArray("questions")) {
                JSONObject q = (JSONObject) o;
                if (q.containsKey("subs")) for (Object sub : q.getJSONArray("subs")) list.add((JSONObject) sub);
                else list.add(q);
            }
        }
        return list;
    }

    private static JSONObject key(JSONObject p, String id) {
        for (JSONObject q : leaves(p)) if (q.getString("id").equals(id)) return q;
        return null;
    }

    private static JSONObject paperReply(Req r, JSONObject p) {
        JSONObject o = ok(null);
        o.put("context", r.base);
        o.put("url", "/exam/paper/" + p.getIntValue("id") + ".html");
        return o;
    }

    /** The paper page: groups of questions in the markup PaperBaseActivity parses. */
    static String html(JSONObject p) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>").append(p.getString("title"))
                .append("</title></head><body><div class=\"ui-paper-wrapper\">\n");
        int no = 0;
        for (Object g : p.getJSONArray("groups")) {
            b.append("<div class=\"ui-question-group\"><div class=\"ui-question-group-title\">").append(((JSONObject) g).getString("title")).append("</div>\n");
            for (Object o : ((JSONObject) g).getJSONArray("questions")) {
                JSONObject q = (JSONObject) o;
                no++;
                if (!q.containsKey("subs")) {
                    question(b, q, "ui-question-independency", String.valueOf(no));
                    continue;
                }
                b.append("<div class=\"ui-question ui-question-independency ui-question-4\" id=\"q_").append(q.getLongValue("id"))
                        .append("\"><div class=\"ui-question-title\"><span class=\"ui-question-serial-no\">").append(no).append("</span>")
                        .append(q.getString("text")).append(links(q)).append("</div>\n");
                int i = 0;
                for (Object sub : q.getJSONArray("subs")) question(b, (JSONObject) sub, "ui-question-sub", no + "." + ++i);
                b.append("</div>\n");
            }
            b.append("</div>\n");
        }
        return b.append("</div></body></html>").toString();
    }

    private static void question(StringBuilder b, JSONObject q, String kind, String no) {
        String type = q.getString("type"), id = "q_" + q.getLongValue("id");
        boolean choice = "single".equals(type) || "multiple".equals(type);
        b.append("<div class=\"ui-question ").append(kind).append(choice ? " ui-question-3" : "").append("\" id=\"").append(id)
                .append("\"><div class=\"ui-question-title\"><span class=\"ui-question-serial-no\">").append(no).append("</span>")
                .append(q.getString("text")).append(links(q)).append("</div>");
        JSONArray options = choice ? q.getJSONArray("options") : new JSONArray();
        for (int i = 0; i < options.size(); i++) {
            char c = (char) ('A' + i);
            b.append("<label><input type=\"").append("single".equals(type) ? "radio" : "checkbox").append("\" name=\"").append(id)
                    .append("\" value=\"").append(c).append("\"/>").append(c).append(". ").append(options.getString(i)).append("</label>");
        }
        // the class tells the exam screen to save the typed text before it moves on
        if ("fill".equals(type)) b.append("<input type=\"text\" class=\"ui-question-textarea\"/>");
        if ("essay".equals(type)) b.append("<textarea class=\"ui-question-textarea\"></textarea>");
        b.append("</div>\n");
    }

    /** The audio link (played by the exam screen) and the attachment link (downloaded) of a question. */
    private static String links(JSONObject q) {
        String audio = q.getString("audio"), attach = q.getString("attachment");
        return (audio == null ? "" : "<p><a href=\"" + audio + "\">播放音频</a></p>")
                + (attach == null ? "" : "<p>附件：<a class=\"ui-attach\" href=\"" + attach + "\" download=\"" + attach + "\">" + attach + "</a></p>");
    }

    /** A tone of the given length (8 kHz, 8 bit, mono WAV). */
    private static byte[] wav(int seconds, int hz) {
        int n = 8000 * Math.max(1, seconds);
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * (hz > 0 ? hz : 440) * i / 8000)));
        return b.array();
    }

    private static JSONObject err(String msg) {
        JSONObject o = fail(msg);
        o.put("errMsg", msg);
        return o;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
