/*
 * Stand-in for the school server's study-information endpoints: the major courses, the past tutoring scores,
 * the course study report (JSON and web page), the major's semesters and the start-up pages that FocusActivity
 * shows. Replies are computed for the logged-in user from the "study" section of the data file.
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer.Reply;
import standin.StandInServer.Req;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

final class StudyEndpoints {

    private StudyEndpoints() {
    }

    static void register(final StandInServer s) {
        s.routeAuth("/WebApiZK/MajorCourseList/GetList", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject m : majors(s, r.user)) {
                JSONObject o = new JSONObject(true);
                for (String k : new String[]{"major_id", "majorName", "majorCode"}) o.put(k, m.getString(k));
                JSONArray courses = new JSONArray();
                for (Object c : m.getJSONArray("courses")) {
                    JSONObject course = new JSONObject(true);
                    course.put("major_id", m.getString("major_id"));
                    course.put("majorName", m.getString("majorName"));
                    for (String k : new String[]{"typeName", "courseName", "courseCode", "coursePoint", "courseTypeName", "checkLookName"}) {
                        course.put(k, ((JSONObject) c).getString(k));
                    }
                    courses.add(course);
                }
                o.put("courseInfo", courses);
                list.add(o);
            }
            return ok(list);
        });
        s.routeAuth("/WebApiZK/MajorInfo/Semesters", r -> {
            Map<String, JSONArray> bySemester = new LinkedHashMap<>();
            for (JSONObject m : majors(s, r.user)) {
                for (Object c : m.getJSONArray("courses")) {
                    JSONObject course = (JSONObject) c, o = new JSONObject(true);
                    o.put("courseCode", course.getString("courseCode"));
                    o.put("courseName", course.getString("courseName"));
                    o.put("majorName", m.getString("majorName"));
                    bySemester.computeIfAbsent(String.valueOf(course.getString("semester")), k -> new JSONArray()).add(o);
                }
            }
            JSONArray list = new JSONArray();
            for (Map.Entry<String, JSONArray> e : bySemester.entrySet()) {
                JSONObject o = new JSONObject(true);
                o.put("semester", e.getKey());
                o.put("courses", e.getValue());
                list.add(o);
            }
            return ok(list);
        });
        s.routeAuth("/WebApiZK/ScoreInfoList/GetList", r -> {
            int pass = study(s).getInteger("passScore") == null ? 60 : study(s).getIntValue("passScore");
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : study(s).getJSONArray("scores")) {
                JSONObject row = (JSONObject) o;
                if (!row.getString("userName").equals(r.user.getString("userName"))) continue;
                JSONObject x = new JSONObject(true);
                for (String k : new String[]{"courseName", "finalScore", "ProceduralTypeName", "ExamDate"}) x.put(k, row.getString(k));
                String f = row.getString("finalScore");
                x.put("showScore", f == null || f.isEmpty() ? "暂无成绩" : f + "分（" + (new BigDecimal(f).intValue() >= pass ? "合格" : "不合格") + "）");
                rows.add(x);
            }
            rows.sort((a, b) -> b.getString("ExamDate").compareTo(a.getString("ExamDate")));
            return ok(rows);
        });
        s.routeAuth("/WebApiZK/CourseInfoDetail/Show", r -> {
            JSONObject rep = report(s, r);
            if (rep == null) return fail("暂无该课程的学习记录");
            JSONObject o = ok(null);
            o.putAll(rep);
            return o;
        });
        s.routeAuth("/cnapp/studyReport.aspx", r -> {
            JSONObject rep = report(s, r);
            StringBuilder h = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>学习报告</title></head><body>");
            if (rep == null) h.append("<p>暂无该课程的学习记录</p>");
            else {
                h.append("<h3>总分:").append(rep.getString("finalScore")).append("</h3>");
                for (String k : new String[]{"kjInfo", "cpInfo", "zyInfo", "qmInfo", "xxbcInfo"}) {
                    Object sec = rep.get(k);
                    if (sec == null) continue;
                    JSONArray rows = sec instanceof JSONArray ? (JSONArray) sec : new JSONArray();
                    if (!(sec instanceof JSONArray)) rows.add(sec);
                    if (rows.isEmpty()) continue;
                    h.append("<h4>").append(rows.getJSONObject(0).getString("showName")).append("</h4><table border=\"1\">");
                    for (Object row : rows) {
                        h.append("<tr>");
                        for (Object v : ((JSONObject) row).values()) h.append("<td>").append(v).append("</td>");
                        h.append("</tr>");
                    }
                    h.append("</table>");
                }
            }
            return html(h.append("</body></html>"));
        });
        // start-up pages (TabConfig.AlterURL "/app/focus/NAME"): the button closes FocusActivity through its JS bridge
        s.route("/app/focus/*", r -> {
            JSONObject pages = study(s).getJSONObject("focusPages");
            JSONObject page = pages == null ? null : pages.getJSONObject(r.path.substring(r.path.lastIndexOf('/') + 1));
            if (page == null) return Reply.json(404, fail("no page " + r.path));
            StringBuilder h = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body style=\"background:#fff\"><h3>")
                    .append(page.getString("title")).append("</h3>");
            for (Object line : page.getJSONArray("lines")) h.append("<p>").append(line).append("</p>");
            return html(h.append("<button onclick=\"window.android.closeWindow()\">")
                    .append(page.getString("button") == null ? "我知道了" : page.getString("button")).append("</button></body></html>"));
        });
    }

    private static JSONObject study(StandInServer s) {
        JSONObject o = s.data().getJSONObject("study");
        return o == null ? new JSONObject() : o;
    }

    /** The majors of the user's school named as the user's major, or listing the user among their students. */
    private static List<JSONObject> majors(StandInServer s, JSONObject user) {
        List<JSONObject> list = new ArrayList<>();
        JSONArray all = study(s).getJSONArray("majors");
        for (Object o : all == null ? new JSONArray() : all) {
            JSONObject m = (JSONObject) o;
            JSONArray students = m.getJSONArray("students");
            if (m.getString("ename").equals(user.getString("ename")) && (m.getString("majorName").equals(user.getString("majorName"))
                    || students != null && students.contains(user.getString("userName")))) {
                list.add(m);
            }
        }
        return list;
    }

    /**
     * The user's study report of course id (and ProceduralTypeID when the record names one) as CourseInfoDetail:
     * each section's score is its rate (weight, %) times the share reached; finalScore is their sum.
     */
    private static JSONObject report(StandInServer s, Req r) {
        JSONObject rec = null;
        JSONArray all = study(s).getJSONArray("reports");
        for (Object o : all == null ? new JSONArray() : all) {
            JSONObject x = (JSONObject) o;
            if (x.getString("userName").equals(r.user.getString("userName")) && x.getString("id").equals(r.p("id", "classId"))
                    && (x.getString("ProceduralTypeID") == null || x.getString("ProceduralTypeID").equals(r.p("ProceduralTypeID")))) {
                rec = x;
            }
        }
        if (rec == null) return null;
        JSONObject rates = rec.getJSONObject("rates"), names = study(s).getJSONObject("sectionNames"), o = new JSONObject(true);
        String course = rec.getString("courseName");
        double total = 0;
        JSONArray videos = rec.getJSONArray("videos");
        if (videos != null) {
            double learn = 0, need = 0;
            for (Object v : videos) {
                learn += Math.min(((JSONObject) v).getDoubleValue("learn"), ((JSONObject) v).getDoubleValue("total"));
                need += ((JSONObject) v).getDoubleValue("total");
            }
            double score = need == 0 ? 0 : rates.getDoubleValue("kj") * learn / need;
            total += score;
            JSONArray kj = new JSONArray();
            for (Object v : videos) {
                JSONObject x = section(names, "kj", ((JSONObject) v).getString("name"));
                x.put("kjRate", rates.getString("kj"));
                x.put("kjScore", num(score));
                x.put("learnTime", ((JSONObject) v).getString("learn"));
                x.put("totalTime", ((JSONObject) v).getString("total"));
                x.put("oldkjScore", "");
                kj.add(x);
            }
            o.put("kjInfo", kj);
        }
        JSONObject tests = rec.getJSONObject("tests");
        if (tests != null) {
            double share = tests.getIntValue("total") == 0 ? 0 : tests.getDoubleValue("right") / tests.getIntValue("total");
            total += rates.getDoubleValue("cp") * share;
            JSONObject x = section(names, "cp", course);
            x.put("cpRate", rates.getString("cp"));
            x.put("cpScore", num(rates.getDoubleValue("cp") * share));
            x.put("totalCount", tests.getString("total"));
            x.put("getCount", tests.getString("right"));
            x.put("getScore", num(100 * share));
            o.put("cpInfo", x);
        }
        JSONArray homework = rec.getJSONArray("homework");
        if (homework != null) {
            double share = 0;
            for (Object h : homework) share += ratio((JSONObject) h) / homework.size();
            total += rates.getDoubleValue("zy") * share;
            JSONArray zy = new JSONArray();
            for (Object h : homework) {
                JSONObject x = marks(names, "zy", (JSONObject) h, ((JSONObject) h).getString("name"));
                x.put("zyRate", rates.getString("zy"));
                x.put("zyScore", num(rates.getDoubleValue("zy") * share));
                zy.add(x);
            }
            o.put("zyInfo", zy);
        }
        JSONObject fin = rec.getJSONObject("final");
        if (fin != null) {
            total += rates.getDoubleValue("qm") * ratio(fin);
            JSONObject x = marks(names, "qm", fin, fin.getString("name") == null ? course : fin.getString("name"));
            x.put("qmRate", rates.getString("qm"));
            x.put("qmScore", num(rates.getDoubleValue("qm") * ratio(fin)));
            o.put("qmInfo", x);
        }
        JSONObject sup = rec.getJSONObject("supplement");
        if (sup != null) {
            total += rates.getDoubleValue("xxbc") * sup.getDoubleValue("oldScore") / 100;
            JSONObject x = section(names, "xxbc", course);
            x.put("cpRate", rates.getString("xxbc"));
            x.put("cpScore", num(rates.getDoubleValue("xxbc") * sup.getDoubleValue("oldScore") / 100));
            x.put("oldcpScore", sup.getString("oldScore"));
            o.put("xxbcInfo", x);
        }
        o.put("finalScore", num(total));
        return o;
    }

    private static JSONObject section(JSONObject names, String key, String courseName) {
        JSONObject x = new JSONObject(true);
        x.put("courseName", courseName);
        x.put("showName", names == null ? key : names.getString(key));
        return x;
    }

    /** A homework / final exam row: attempts, full marks, marks got. */
    private static JSONObject marks(JSONObject names, String key, JSONObject h, String name) {
        JSONObject x = section(names, key, name);
        x.put("examCount", h.getString("examCount"));
        x.put("totalScore", h.getString("totalScore"));
        x.put("getScore", h.getString("getScore"));
        return x;
    }

    private static double ratio(JSONObject h) {
        return h.getDoubleValue("totalScore") == 0 ? 0 : h.getDoubleValue("getScore") / h.getDoubleValue("totalScore");
    }

    /** One decimal, without a trailing ".0". */
    private static String num(double d) {
        return BigDecimal.valueOf(d).setScale(1, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static Reply html(StringBuilder h) {
        return new Reply(200, "text/html; charset=utf-8", h.toString().getBytes(StandardCharsets.UTF_8));
    }
}
