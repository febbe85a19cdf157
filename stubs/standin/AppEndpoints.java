/*
 * Stand-in for the app's back end: the start-up files (school list, update file), the behaviour log,
 * the error reports and the self-study exam app's school-server endpoints (login, exams, user info,
 * start-up config, MQTT config, photo). Replies are computed from the data file and the in-memory state.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.UUID;

import javax.imageio.ImageIO;

import standin.StandInServer.Reply;
import standin.StandInServer.Req;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

final class AppEndpoints {

    private AppEndpoints() {
    }

    static void register(final StandInServer s) {
        // ID photos that the school already holds (users[].idPhoto: an image file), as if saved through photoSave
        for (Object o : s.data().getJSONArray("users")) {
            JSONObject u = (JSONObject) o, p = new JSONObject(true);
            if (empty(u.getString("idPhoto"))) continue;
            try {
                p.put("bytes", java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(u.getString("idPhoto"))));
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            p.put("version", 1);
            p.put("at", now());
            s.state("photos").put(u.getString("userName"), p);
        }
        // start-up files, log, reports
        s.route("/zikaoks/major.json", r -> {
            JSONArray list = new JSONArray();
            for (Object o : s.data().getJSONArray("schools")) {
                JSONObject school = (JSONObject) o, row = new JSONObject(true);
                for (String k : new String[]{"cname", "ename", "url", "accountInfo", "pwdInfo"}) row.put(k, school.getString(k));
                String img = school.getString("img");
                row.put("img", empty(img) ? school.getString("url") + "/login/images/qrcode/" + school.getString("ename") + "_logo.png" : img);
                list.add(row);
            }
            return ok(list);
        });
        s.route("/zikaoks/android/zkks.json", r -> s.data().getJSONObject("update"));
        s.route("/login/images/qrcode/*", r -> {
            String ename = r.path.substring(r.path.lastIndexOf('/') + 1).replace("_logo.png", "");
            JSONObject school = school(s, ename);
            if (school == null) return Reply.json(404, fail("no school " + ename));
            String c = school.getString("logoColor");
            return png(empty(c) ? new Color(ename.hashCode() & 0x7f7f7f) : Color.decode("#" + c));
        });
        s.route("/app/appOperInfo/saveAppOperInfo", r -> {
            JSONObject entry = new JSONObject(true);
            entry.putAll(r.params);
            entry.put("receivedAt", now());
            JSONArray logs = array(s, "logs");
            logs.add(entry);
            JSONObject o = ok(String.valueOf(logs.size()));
            o.put("message", "保存成功");
            return o;
        });
        s.route("/rest/errormsgs", r -> report(s, "errors", r));
        s.route("/rest/exceptionmsgs", r -> report(s, "exceptions", r));

        // the self-study exam app on the school server
        s.route("/app/user/login", r -> {
            String name = r.p("userName", "username"), pwd = r.p("pwd", "Password"), ename = r.p("ename");
            if (name.isEmpty() || pwd.isEmpty()) return fail("用户名和密码不能为空");
            JSONObject u = s.user(name);
            if (u == null || !pwd.equals(u.getString("pwd")) || !ename.isEmpty() && !ename.equals(u.getString("ename"))) {
                return fail("用户名或密码错误");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            JSONObject t = new JSONObject(true);
            t.put("userName", name);
            t.put("ename", ename);
            t.put("appVersion", r.p("appVersion"));
            t.put("deviceInfo", r.p("deviceInfo"));
            t.put("loginAt", now());
            int minutes = s.data().getIntValue("tokenMinutes");
            t.put("expires", minutes > 0 ? System.currentTimeMillis() + minutes * 60000L : 0);
            s.state("tokens").put(token, t);
            JSONObject o = ok(new JSONObject());
            o.getJSONObject("data").put("token", token);
            o.put("message", "登录成功");
            o.put("token", token);
            o.put("id", name);
            return o;
        });
        s.routeAuth("/app/exam/findExamList", r -> {
            JSONArray list = new JSONArray();
            for (Object o : s.data().getJSONArray("exams")) {
                JSONObject e = (JSONObject) o;
                if (e.getJSONArray("candidates").contains(r.user.getString("userName"))) list.add(exam(s, e, r.user, false));
            }
            return ok(list);
        });
        s.routeAuth("/app/exam/getExamDetail", r -> {
            JSONObject e = examFor(s, r);
            return e == null ? fail("未找到该考试") : ok(exam(s, e, r.user, true));
        });
        s.routeAuth("/app/exam/getStartExam", r -> {
            JSONObject e = examFor(s, r);
            String why = e == null ? "未找到该考试" : exam(s, e, r.user, true).getString("message");
            if (!why.isEmpty()) return fail(why);
            JSONObject d = new JSONObject();
            d.put("startExam", r.base + "/app/exam/startExam?examLogicId=" + enc(e.getString("code")) + "&token=" + r.token);
            return ok(d);
        });
        // second step of the start: uses one attempt and hands out the paper address
        s.routeAuth("/app/exam/startExam", r -> {
            JSONObject e = examFor(s, r);
            String why = e == null ? "未找到该考试" : exam(s, e, r.user, true).getString("message");
            JSONObject o = new JSONObject(true);
            o.put("success", why.isEmpty());
            if (!why.isEmpty()) {
                o.put("errMsg", why);
                return o;
            }
            JSONObject rec = record(s, r.user, e.getString("code"));
            rec.put("used", rec.getIntValue("used") + 1);
            rec.getJSONArray("attempts").add(now());
            o.put("url", r.base + "/exam/paper?examLogicId=" + enc(e.getString("code")) + "&attempt=" + rec.getIntValue("used") + "&token=" + r.token);
            return o;
        });
        s.routeAuth("/app/examinee/signSaveDefault", r -> {
            JSONObject sign = new JSONObject(true);
            sign.put("userName", r.user.getString("userName"));
            sign.put("examLogicId", r.p("examLogicId"));
            sign.put("at", now());
            array(s, "signs").add(sign);
            return ok(null);
        });
        s.routeAuth("/app/exam/getUserInfo", r -> {
            JSONObject info = new JSONObject(true);
            info.putAll(r.user);
            info.remove("pwd");
            String photo = s.state("photos").containsKey(r.user.getString("userName"))
                    ? r.base + "/app/examinee/photo/" + enc(r.user.getString("userName")) + ".jpg?v=" + s.state("photos").getJSONObject(r.user.getString("userName")).getIntValue("version")
                    : info.getString("photo");
            info.put("photo", photo == null ? "" : photo);
            info.put("showPhotoMessage", empty(info.getString("photoMessage")));
            info.put("showPersonID", empty(info.getString("personID")));
            if (info.get("infoList") == null) info.put("infoList", new JSONArray());
            return ok(info);
        });
        s.routeAuth("/app/examinee/photoSave", r -> {
            String b64 = r.p("imgBase64");
            if (b64.isEmpty()) return fail("照片不能为空");
            byte[] img = Base64.getMimeDecoder().decode(b64.substring(b64.indexOf(',') + 1));
            JSONObject old = s.state("photos").getJSONObject(r.user.getString("userName"));
            JSONObject p = new JSONObject(true);
            p.put("bytes", img);
            p.put("version", old == null ? 1 : old.getIntValue("version") + 1);
            p.put("at", now());
            s.state("photos").put(r.user.getString("userName"), p);
            JSONObject o = ok(1);
            o.put("message", "上传成功");
            return o;
        });
        s.route("/app/examinee/photo/*", r -> {
            String name = java.net.URLDecoder.decode(r.path.substring(r.path.lastIndexOf('/') + 1).replace(".jpg", ""), "UTF-8");
            JSONObject p = s.state("photos").getJSONObject(name);
            if (p == null) return Reply.json(404, fail("no photo"));
            byte[] b = p.getBytes("bytes");
            return new Reply(200, b.length > 3 && b[1] == 'P' && b[2] == 'N' ? "image/png" : "image/jpeg", b);
        });
        s.routeAuth("/WebApiZK/LoginInfo/AppStartInfo", r -> {
            JSONObject school = school(s, s.state("tokens").getJSONObject(r.token).getString("ename"));
            return ok(school != null && school.containsKey("tabConfig") ? school.get("tabConfig") : s.data().get("tabConfig"));
        });
        // the login notice of a user (users[].loginShow: AlterURL pages, Alter5Message photo texts); none: empty
        s.routeAuth("/WebApiZK/LoginInfo/LoginShow", r -> ok(r.user.containsKey("loginShow") ? r.user.get("loginShow") : new JSONObject()));
        s.routeAuth("/app/mqtt/config", r -> {
            JSONObject m = (JSONObject) s.data().getJSONObject("mqtt").clone();
            if (empty(m.getString("host"))) m.put("host", "127.0.0.1");
            return ok(m);
        });
        // the in-memory state, for a person (or a test) checking what the app sent
        s.route("/standin/state", r -> s.state);
    }

    /** One exam as the app's NewClass; message is the status in the list, the reason it cannot start in the detail. */
    private static JSONObject exam(StandInServer s, JSONObject e, JSONObject user, boolean detail) throws Exception {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"code", "examName", "allTimes", "forceExamSubmit", "test_url", "stu_study", "verification", "faceConfig", "faceConfigRecord"}) {
            if (e.containsKey(k)) o.put(k, e.get(k));
        }
        JSONObject rec = record(s, user, e.getString("code"));
        int left = Math.max(0, e.getIntValue("maxExamNums") - rec.getIntValue("used"));
        o.put("maxExamNums", e.getString("maxExamNums"));
        o.put("surplusExamNums", left);
        o.put("countCutNums", rec.getIntValue("cuts"));
        o.put("time", e.getString("startTime") + " 至 " + e.getString("endTime"));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long now = System.currentTimeMillis();
        String status = now < f.parse(e.getString("startTime")).getTime() ? "未开始" : now > f.parse(e.getString("endTime")).getTime() ? "已结束" : "考试中";
        o.put("message", !detail ? status : !"考试中".equals(status) ? "考试" + status : left > 0 ? "" : "考试次数已用完，可查看考试记录");
        return o;
    }

    /** The exam named by examLogicId when the user is one of its candidates, or null. */
    private static JSONObject examFor(StandInServer s, Req r) {
        for (Object o : s.data().getJSONArray("exams")) {
            JSONObject e = (JSONObject) o;
            if (e.getString("code").equals(r.p("examLogicId")) && e.getJSONArray("candidates").contains(r.user.getString("userName"))) return e;
        }
        return null;
    }

    /** What this user has done in this exam: attempts used, screen cuts. */
    static JSONObject record(StandInServer s, JSONObject user, String code) {
        String key = user.getString("userName") + "/" + code;
        JSONObject rec = s.state("records").getJSONObject(key);
        if (rec == null) {
            rec = new JSONObject(true);
            rec.put("used", 0);
            rec.put("cuts", 0);
            rec.put("attempts", new JSONArray());
            s.state("records").put(key, rec);
        }
        return rec;
    }

    static JSONObject school(StandInServer s, String ename) {
        for (Object o : s.data().getJSONArray("schools")) {
            if (((JSONObject) o).getString("ename").equals(ename)) return (JSONObject) o;
        }
        return null;
    }

    private static JSONObject report(StandInServer s, String kind, Req r) {
        Object body;
        try {
            body = JSON.parse(r.body);
        } catch (Exception e) {
            body = r.body;
        }
        JSONObject entry = new JSONObject(true);
        entry.put("receivedAt", now());
        entry.put("report", body);
        array(s, kind).add(entry);
        JSONObject o = ok(null);
        o.put("message", "已收到");
        return o;
    }

    static JSONArray array(StandInServer s, String name) {
        JSONArray a = s.state.getJSONArray(name);
        if (a == null) s.state.put(name, a = new JSONArray());
        return a;
    }

    private static Reply png(Color c) throws Exception {
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(c);
        g.fillRect(0, 0, 240, 240);
        g.setColor(Color.WHITE);
        g.fillOval(60, 60, 120, 120);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
