/*
 * Stand-in for the school server's two-phone monitoring: the exam phone's monitor QR code (GenerateLoginQR: a real
 * QR image of {"service": school, "key": one-time key}), the monitor phone's scan (obtainQRInfo: the exam behind the
 * key and a token of its own for the examinee's account) and the side-video channel (getChannelInfo).
 * Kept in the state: "monitorKeys" (key → exam, user, expiry, scans) and "monitorSessions" (channels handed out).
 */
package standin;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.Collections;
import java.util.UUID;

import javax.imageio.ImageIO;

import standin.StandInServer.Req;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

final class MonitorEndpoints {

    private MonitorEndpoints() {
    }

    static void register(final StandInServer s) {
        s.routeAuth("/app/exam/GenerateLoginQR", r -> {
            JSONObject exam = exam(s, r.p("userExamId"), r);
            if (exam == null) return fail("未找到该考试，无法生成监控二维码");
            String key = UUID.randomUUID().toString().replace("-", "");
            JSONObject k = new JSONObject(true);
            k.put("userName", r.user.getString("userName"));
            k.put("examCode", exam.getString("code"));
            k.put("examName", exam.getString("examName"));
            k.put("snapshotTimes", r.p("snapshotTimes").isEmpty() ? 0 : Integer.parseInt(r.p("snapshotTimes")));
            k.put("schoolUrl", r.base);
            k.put("createdAt", AppEndpoints.now());
            k.put("expires", System.currentTimeMillis() + monitor(s, "qrMinutes", 10) * 60000L);
            k.put("scans", 0);
            s.state("monitorKeys").put(key, k);
            JSONObject text = new JSONObject(true);
            text.put("service", r.base);
            text.put("key", key);
            JSONObject d = new JSONObject();
            d.put("qrcode", qrPng(text.toJSONString()));
            return ok(d);
        });
        s.route("/visitor/noAuth/obtainQRInfo", r -> {
            JSONObject k = s.state("monitorKeys").getJSONObject(r.p("key"));
            if (k == null) return fail("二维码无效，请扫描考试机上的监控二维码");
            if (k.getLongValue("expires") < System.currentTimeMillis()) return fail("二维码已过期，请在考试机上点击空白处刷新二维码");
            JSONObject user = s.user(k.getString("userName"));
            String token = UUID.randomUUID().toString().replace("-", "");
            JSONObject t = new JSONObject(true);
            t.put("userName", user.getString("userName"));
            t.put("ename", user.getString("ename"));
            t.put("device", "monitor");
            t.put("loginAt", AppEndpoints.now());
            int minutes = s.data().getIntValue("tokenMinutes");
            t.put("expires", minutes > 0 ? System.currentTimeMillis() + minutes * 60000L : 0);
            s.state("tokens").put(token, t);
            k.put("scans", k.getIntValue("scans") + 1);
            JSONObject school = AppEndpoints.school(s, user.getString("ename"));
            JSONObject bean = new JSONObject(true);
            bean.put("school", school == null ? "" : school.getString("cname"));
            bean.put("examName", k.getString("examName"));
            bean.put("account", user.getString("userName"));
            bean.put("snapshotTimes", k.getIntValue("snapshotTimes"));
            bean.put("schoolUrl", k.getString("schoolUrl"));
            bean.put("token", token);
            bean.put("examCode", k.getString("examCode"));
            return ok(bean);
        });
        s.routeAuth("/app/videoRoom/getChannelInfo", r -> {
            JSONObject exam = exam(s, r.p("examLogicId"), r);
            if (exam == null) return fail("未找到该考试，无法开启侧面监控");
            JSONObject face = exam.getJSONObject("faceConfig");
            int interval = face == null ? 0 : face.getIntValue("sideRecordInterval");
            JSONObject c = new JSONObject(true);
            c.put("appId", s.data().getJSONObject("monitor") == null ? "standin-rtc" : s.data().getJSONObject("monitor").getString("rtcAppId"));
            c.put("channelId", exam.getString("code") + "_" + r.user.getString("userName"));
            c.put("userId", r.user.getString("userName") + "_2");
            c.put("token", UUID.randomUUID().toString().replace("-", ""));
            c.put("nonce", UUID.randomUUID().toString().substring(0, 8));
            c.put("timestamp", System.currentTimeMillis() / 1000 + 86400);
            c.put("sideRecordInterval", interval > 0 ? interval : monitor(s, "sideRecordInterval", 60));
            JSONObject session = new JSONObject(true);
            session.put("channelId", c.getString("channelId"));
            session.put("userId", c.getString("userId"));
            session.put("at", AppEndpoints.now());
            AppEndpoints.array(s, "monitorSessions").add(session);
            return ok(c);
        });
    }

    /** The exam with this code when the request's user is one of its candidates, or null. */
    private static JSONObject exam(StandInServer s, String code, Req r) {
        for (Object o : s.data().getJSONArray("exams")) {
            JSONObject e = (JSONObject) o;
            if (e.getString("code").equals(code) && e.getJSONArray("candidates").contains(r.user.getString("userName"))) return e;
        }
        return null;
    }

    private static int monitor(StandInServer s, String name, int otherwise) {
        JSONObject m = s.data().getJSONObject("monitor");
        return m == null || m.getIntValue(name) <= 0 ? otherwise : m.getIntValue(name);
    }

    /** The QR code of text as a base64 PNG (black modules on white, 300 px). */
    static String qrPng(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300, Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
