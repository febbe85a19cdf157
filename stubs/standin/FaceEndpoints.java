/*
 * Stand-in for the school server's face and photo endpoints: the face match (the live photo compared with
 * the user's stored ID photo from photoSave: equal bytes, else the pixel similarity of the decoded images),
 * in both forms the app sends (form fields from FaceUtils, a FaceConfigBean JSON body from LoginShowFragment),
 * the commitment-letter photo (signSave), the monitor phone's side photo and the notice / sign template pages.
 * Results are kept in the state: "faceMatches", "signPhotos", "sidePhotos".
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.imageio.ImageIO;

import standin.StandInServer.Reply;
import standin.StandInServer.Req;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

final class FaceEndpoints {

    private FaceEndpoints() {
    }

    static void register(final StandInServer s) {
        s.route("/app/faceRecord/faceMatch", r -> {
            boolean json = r.body.trim().startsWith("{");
            if (json) {
                JSONObject bean = JSON.parseObject(r.body);
                r.token = bean.getString("token") == null ? "" : bean.getString("token");
                r.params.put("imgBase64", bean.getString("SourseImgBase64"));
                r.params.put("faceType", bean.getString("FaceType"));
            }
            JSONObject t = r.token.isEmpty() ? null : s.state("tokens").getJSONObject(r.token);
            JSONObject o;
            if (t == null || t.getLongValue("expires") > 0 && t.getLongValue("expires") < System.currentTimeMillis()) {
                String msg = s.data().getString("expiredMessage");
                o = fail(msg == null ? "登录已失效，请重新登录" : msg);
                o.put("code", "401");
            } else {
                o = match(s, r, t.getString("userName"));
            }
            if (json) {
                o.put("IsSuccess", o.getBooleanValue("success"));
                o.put("CompareStr", o.getString("message"));
            }
            return o;
        });
        s.routeAuth("/app/examinee/signSave", r -> {
            byte[] img = decode(r.p("imgBase64"));
            if (img == null) return fail("签名照片不能为空");
            JSONObject sign = new JSONObject(true);
            sign.put("bytes", img);
            sign.put("at", AppEndpoints.now());
            s.state("signPhotos").put(r.user.getString("userName") + "/" + r.p("examLogicId"), sign);
            JSONObject d = new JSONObject(true);
            d.put("IsSuccess", true);
            d.put("CompareStr", "承诺书已保存");
            JSONObject o = ok(d);
            o.put("message", "上传成功");
            return o;
        });
        s.routeAuth("/app/faceRecord/saveSideRecord", r -> {
            byte[] img = decode(r.p("imgBase64"));
            if (img == null) return fail("侧面照不能为空");
            JSONObject side = new JSONObject(true);
            side.put("userName", r.user.getString("userName"));
            side.put("examLogicId", r.p("examLogicId"));
            side.put("size", img.length);
            side.put("at", AppEndpoints.now());
            AppEndpoints.array(s, "sidePhotos").add(side);
            return ok(null);
        });
        // pages named by a face config's Alter1 / AlterSign (or a user's alterURL): "pages" of the data file
        s.route("/app/page/*", r -> {
            JSONObject page = s.data().getJSONObject("pages") == null ? null
                    : s.data().getJSONObject("pages").getJSONObject(r.path.substring(r.path.lastIndexOf('/') + 1));
            if (page == null) return Reply.json(404, fail("no page " + r.path));
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h3>")
                    .append(page.getString("title")).append("</h3>");
            for (Object line : page.getJSONArray("lines")) html.append("<p>").append(line).append("</p>");
            return new Reply(200, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    /** Compares the submitted image with the user's stored photo; the score threshold is face.matchScore (default 80). */
    private static JSONObject match(StandInServer s, Req r, String userName) throws Exception {
        JSONObject res = new JSONObject(true);
        res.put("userName", userName);
        for (String k : new String[]{"examLogicId", "domain", "type", "around", "isTest", "faceType"}) res.put(k, r.p(k));
        res.put("at", AppEndpoints.now());
        byte[] live = decode(r.p("imgBase64"));
        JSONObject photo = s.state("photos").getJSONObject(userName);
        JSONObject o;
        if (photo == null) {
            o = fail("您还未上传证件照，请先上传证件照");
        } else if (live == null) {
            o = fail("未检测到人脸照片，请重试");
        } else {
            int score = score(live, photo.getBytes("bytes"));
            JSONObject face = s.data().getJSONObject("face");
            int need = face == null || face.getInteger("matchScore") == null ? 80 : face.getIntValue("matchScore");
            res.put("score", score);
            o = score >= need ? ok(null) : fail("人脸比对不一致（相似度" + score + "%），请重试");
            if (score >= need) o.put("message", "人脸比对成功（相似度" + score + "%）");
        }
        res.put("success", o.getBooleanValue("success"));
        res.put("message", o.getString("message"));
        AppEndpoints.array(s, "faceMatches").add(res);
        return o;
    }

    /** 100 for equal bytes; else 100 minus the mean RGB difference (in %) of both images scaled to 16x16. */
    static int score(byte[] a, byte[] b) throws Exception {
        if (Arrays.equals(a, b)) return 100;
        BufferedImage x = image(a), y = image(b);
        if (x == null || y == null) return 0;
        int[] p = pixels(x), q = pixels(y);
        long diff = 0;
        for (int i = 0; i < p.length; i++) {
            for (int sh = 0; sh <= 16; sh += 8) diff += Math.abs((p[i] >> sh & 0xff) - (q[i] >> sh & 0xff));
        }
        return (int) Math.round(100 - diff * 100.0 / (p.length * 3 * 255));
    }

    private static int[] pixels(BufferedImage img) {
        BufferedImage small = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = small.createGraphics();
        g.setRenderingHint(java.awt.RenderingHints.KEY_INTERPOLATION, java.awt.RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(img, 0, 0, 16, 16, null);
        return small.getRGB(0, 0, 16, 16, null, 0, 16);
    }

    private static BufferedImage image(byte[] b) {
        try {
            return ImageIO.read(new ByteArrayInputStream(b));
        } catch (Exception e) {
            return null;
        }
    }

    /** Base64 (a "data:...;base64," prefix allowed) to bytes; null when empty or not base64. */
    private static byte[] decode(String b64) {
        if (b64 == null || b64.isEmpty()) return null;
        try {
            return Base64.getMimeDecoder().decode(b64.substring(b64.indexOf(',') + 1));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
