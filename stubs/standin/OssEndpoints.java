/*
 * Stand-in for the monitoring-video upload: the school server's side (GetOSSInfo, the STS token GetToken in the JSON
 * that OSSAuthCredentialsProvider reads, SaveUploadInfo, which checks that the object is in the bucket) and Aliyun OSS
 * itself on <bucket>.oss-cn-hangzhou.aliyuncs.com (its own HTTPS listener on 127.0.0.2:443, same key store) with the
 * REST calls of the SDK's resumable upload:
 * InitiateMultipartUpload, UploadPart, ListParts, CompleteMultipartUpload, AbortMultipartUpload, plus PutObject and
 * GetObject. OSS requests must carry an issued, unexpired AccessKeyId with its security token (the signature itself
 * is not checked). State: "ossCredentials", "ossUploads" (uploadId → parts), "ossObjects" ("bucket/key" → bytes),
 * "videoUploads" (user/ID/ProceduralTypeID → saved object).
 */
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import standin.StandInServer.Req;

import static standin.StandInServer.fail;
import static standin.StandInServer.ok;

final class OssEndpoints {

    static final String ENDPOINT_HOST = "oss-cn-hangzhou.aliyuncs.com";
    /** The address of the bucket hosts in stubs/hosts. */
    static final String ADDRESS = "127.0.0.2";
    /** The server whose state the OSS listener (started once per JVM) uses: the latest registered. */
    private static volatile StandInServer server;
    private static final Pattern PART = Pattern.compile("<PartNumber>(\\d+)</PartNumber>\\s*<ETag>\"?([^<\"]*)\"?</ETag>");

    private OssEndpoints() {
    }

    static void register(final StandInServer s) {
        s.routeAuth("/WebApiZK/OSSList/GetOSSInfo", r -> {
            JSONObject v = video(s, r);
            if (v == null) return fail("未找到需要上传的监控视频");
            JSONObject d = new JSONObject(true);
            d.put("AlterUrl", v.getString("AlterUrl"));
            d.put("FileName", fileName(r));
            d.put("IsUpload", s.state("videoUploads").containsKey(uploadKey(r)) ? 1 : 0);
            return ok(d);
        });
        s.route("/WebApiZK/OSSList/GetToken", r -> {
            JSONObject t = r.token.isEmpty() ? null : s.state("tokens").getJSONObject(r.token);
            JSONObject o = new JSONObject(true);
            if (t == null || t.getLongValue("expires") > 0 && t.getLongValue("expires") < System.currentTimeMillis()) {
                o.put("StatusCode", 401);
                o.put("ErrorCode", "InvalidToken");
                o.put("ErrorMessage", s.data().getString("expiredMessage"));
                return o;
            }
            String id = "STS." + UUID.randomUUID().toString().replace("-", "").substring(0, 20);
            JSONObject c = new JSONObject(true);
            c.put("secret", UUID.randomUUID().toString().replace("-", ""));
            c.put("securityToken", UUID.randomUUID().toString().replace("-", ""));
            c.put("userName", t.getString("userName"));
            c.put("expires", System.currentTimeMillis() + Math.max(1, oss(s).getIntValue("stsMinutes")) * 60000L);
            s.state("ossCredentials").put(id, c);
            o.put("StatusCode", 200);
            o.put("AccessKeyId", id);
            o.put("AccessKeySecret", c.getString("secret"));
            o.put("SecurityToken", c.getString("securityToken"));
            o.put("Expiration", iso(c.getLongValue("expires"), "yyyy-MM-dd'T'HH:mm:ss'Z'"));
            return o;
        });
        s.routeAuth("/WebApiZK/OSSList/SaveUploadInfo", r -> {
            if (video(s, r) == null) return fail("未找到需要上传的监控视频");
            String prefix = oss(s).getString("bucket") + "/" + fileName(r) + ".";
            String found = null;
            for (String k : s.state("ossObjects").keySet()) {
                if (k.startsWith(prefix) && (found == null || s.state("ossObjects").getJSONObject(k).getLongValue("time") > s.state("ossObjects").getJSONObject(found).getLongValue("time"))) found = k;
            }
            if (found == null) return fail("未找到已上传的视频，请重新上传");
            JSONObject obj = s.state("ossObjects").getJSONObject(found), saved = new JSONObject(true);
            saved.put("object", found);
            saved.put("size", obj.getIntValue("size"));
            saved.put("ETag", obj.getString("ETag"));
            saved.put("at", AppEndpoints.now());
            s.state("videoUploads").put(uploadKey(r), saved);
            JSONObject o = ok(null);
            o.put("message", "保存成功");
            return o;
        });
        try {
            if (server == null) listen(s);
            server = s;
        } catch (Exception e) {
            throw new IllegalStateException("OSS stand-in on " + ADDRESS + ":443: " + e, e);
        }
    }

    /** OSS listens on its own address: the JDK server would send "Etag", and the SDK reads the header "ETag" by its exact name. */
    private static void listen(StandInServer s) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(s.dataFile.getParentFile(), "standin.p12"))) {
            ks.load(in, "standin".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "standin".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        final ServerSocket socket = ssl.getServerSocketFactory().createServerSocket(443, 50, InetAddress.getByName(ADDRESS));
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    Socket c = socket.accept();
                    Thread w = new Thread(() -> connection(server, c), "standin-oss");
                    w.setDaemon(true);
                    w.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "standin-oss");
        t.setDaemon(true);
        t.start();
    }

    /** HTTP/1.1 requests on one connection, each answered by {@link #object}. */
    private static void connection(StandInServer s, Socket socket) {
        try (Socket c = socket) {
            InputStream in = new BufferedInputStream(c.getInputStream());
            OutputStream out = new BufferedOutputStream(c.getOutputStream());
            for (String line = line(in); line != null && !line.isEmpty(); line = line(in)) {
                Call call = new Call();
                call.method = line.split(" ")[0];
                URI uri = new URI(line.split(" ")[1]);
                for (String h = line(in); h != null && !h.isEmpty(); h = line(in)) {
                    call.headers.put(h.substring(0, h.indexOf(':')).trim().toLowerCase(Locale.US), h.substring(h.indexOf(':') + 1).trim());
                }
                call.body = new byte[Integer.parseInt(call.headers.getOrDefault("content-length", "0"))];
                new DataInputStream(in).readFully(call.body);
                call.host = call.headers.getOrDefault("host", "").replaceAll(":\\d+$", "");
                call.key = uri.getPath().substring(1);
                for (String kv : uri.getRawQuery() == null ? new String[0] : uri.getRawQuery().split("&")) {
                    int i = kv.indexOf('=');
                    call.query.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
                Answer a;
                try {
                    synchronized (s) {
                        a = object(s, call);
                    }
                } catch (Exception e) {
                    a = error(500, "InternalError", String.valueOf(e), call);
                }
                StringBuilder head = new StringBuilder("HTTP/1.1 ").append(a.status).append(a.status < 300 ? " OK" : " Error").append("\r\nDate: ")
                        .append(gmt(System.currentTimeMillis())).append("\r\nContent-Type: ").append(a.type).append("\r\nContent-Length: ").append(a.body.length).append("\r\n");
                for (Map.Entry<String, String> e : a.headers.entrySet()) head.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
                out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
                out.write(a.body);
                out.flush();
            }
        } catch (Exception ignored) {
            // the client closed the connection
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int ch;
        while ((ch = in.read()) >= 0 && ch != '\n') {
            if (ch != '\r') b.write(ch);
        }
        return ch < 0 && b.size() == 0 ? null : b.toString("UTF-8");
    }

    /** One OSS request on a bucket host, told apart by method and uploadId / partNumber. */
    private static Answer object(StandInServer s, Call r) throws Exception {
        if (!r.host.endsWith("." + ENDPOINT_HOST)) return error(400, "InvalidBucketName", "The specified bucket is not valid.", r);
        String bucket = r.host.substring(0, r.host.length() - ENDPOINT_HOST.length() - 1), key = r.key;
        String auth = r.headers.getOrDefault("authorization", "");
        String id = auth.startsWith("OSS ") && auth.contains(":") ? auth.substring(4, auth.lastIndexOf(':')) : "";
        JSONObject cred = s.state("ossCredentials").getJSONObject(id);
        if (cred == null || !cred.getString("securityToken").equals(r.headers.get("x-oss-security-token"))) {
            return error(403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.", r);
        }
        if (cred.getLongValue("expires") < System.currentTimeMillis()) return error(403, "SecurityTokenExpired", "The security token you provided has expired.", r);
        if (key.isEmpty()) return error(400, "InvalidObjectName", "The object name is empty.", r);
        String uploadId = r.query.getOrDefault("uploadId", "");
        JSONObject upload = uploadId.isEmpty() ? null : s.state("ossUploads").getJSONObject(uploadId);
        if (!uploadId.isEmpty() && (upload == null || !upload.getString("bucket").equals(bucket) || !upload.getString("key").equals(key))) {
            return error(404, "NoSuchUpload", "The specified upload does not exist.", r);
        }
        String md5 = r.headers.get("content-md5");
        if ("PUT".equals(r.method) && md5 != null && !md5.equals(Base64.getEncoder().encodeToString(md5(r.body)))) {
            return error(400, "BadDigest", "The Content-MD5 you specified did not match what we received.", r);
        }
        // Any POST without an uploadId starts a multipart upload here, and the uploads query is
        // not checked. Real OSS uses POST on an object for other calls as well, such as
        // AppendObject with the append query, so those calls also land here in this stub.
        if ("POST".equals(r.method) && upload == null) {
            uploadId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            upload = new JSONObject(true);
            upload.put("bucket", bucket);
            upload.put("key", key);
            upload.put("userName", cred.getString("userName"));
            upload.put("initiated", AppEndpoints.now());
            upload.put("parts", new JSONObject(true));
            s.state("ossUploads").put(uploadId, upload);
            return xml(200, "InitiateMultipartUploadResult", "Bucket", bucket, "Key", key, "UploadId", uploadId);
        }
        if ("PUT".equals(r.method) && upload != null) {
            String number = r.query.getOrDefault("partNumber", "");
            int n = number.matches("\\d{1,5}") ? Integer.parseInt(number) : 0;
            if (n < 1 || n > 10000) return error(400, "InvalidArgument", "Part number must be an integer between 1 and 10000, inclusive.", r);
            JSONObject part = new JSONObject(true);
            part.put("bytes", r.body);
            part.put("size", r.body.length);
            part.put("ETag", hex(md5(r.body)));
            part.put("time", System.currentTimeMillis());
            upload.getJSONObject("parts").put(String.valueOf(n), part);
            return etag(new Answer(200), part.getString("ETag"));
        }
        if ("GET".equals(r.method) && upload != null) {
            StringBuilder parts = new StringBuilder();
            for (JSONObject p : sorted(upload)) {
                parts.append("<Part><PartNumber>").append(p.getIntValue("n")).append("</PartNumber><LastModified>")
                        .append(iso(p.getLongValue("time"), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")).append("</LastModified><ETag>&quot;")
                        .append(p.getString("ETag")).append("&quot;</ETag><Size>").append(p.getIntValue("size")).append("</Size></Part>");
            }
            // The whole part list is always returned, with a fixed MaxParts of 1000 and
            // IsTruncated always false. Any max-parts or part-number-marker query is ignored. Real
            // OSS pages a ListParts answer at max-parts and starts the listing after the given
            // marker.
            return xml(200, "ListPartsResult", "Bucket", bucket, "Key", key, "UploadId", uploadId, "PartNumberMarker", "0",
                    "NextPartNumberMarker", String.valueOf(upload.getJSONObject("parts").size()), "MaxParts", "1000", "IsTruncated", "false", "", parts.toString());
        }
        if ("POST".equals(r.method)) {
            Matcher m = PART.matcher(new String(r.body, StandardCharsets.UTF_8));
            ByteArrayOutputStream all = new ByteArrayOutputStream(), digests = new ByteArrayOutputStream();
            int last = 0, count = 0;
            JSONObject parts = upload.getJSONObject("parts");
            while (m.find()) {
                int n = Integer.parseInt(m.group(1));
                JSONObject p = parts.getJSONObject(String.valueOf(n));
                if (p == null || !p.getString("ETag").equalsIgnoreCase(m.group(2))) return error(400, "InvalidPart", "One or more of the specified parts could not be found.", r);
                if (n <= last) return error(400, "InvalidPartOrder", "The list of parts was not in ascending order.", r);
                if (count > 0 && parts.getJSONObject(String.valueOf(last)).getIntValue("size") < 100 * 1024) {
                    return error(400, "EntityTooSmall", "Your proposed upload is smaller than the minimum allowed size.", r);
                }
                all.write(p.getBytes("bytes"));
                digests.write(md5(p.getBytes("bytes")));
                last = n;
                count++;
            }
            if (count == 0) return error(400, "MalformedXML", "The XML you provided was not well-formed.", r);
            String tag = hex(md5(digests.toByteArray())) + "-" + count;
            store(s, bucket, key, all.toByteArray(), tag, upload.getString("userName"));
            s.state("ossUploads").remove(uploadId);
            return xml(200, "CompleteMultipartUploadResult", "Location", "https://" + r.host + "/" + key, "Bucket", bucket, "Key", key, "ETag", "\"" + tag + "\"");
        }
        if ("DELETE".equals(r.method) && upload != null) {
            s.state("ossUploads").remove(uploadId);
            return new Answer(204);
        }
        if ("PUT".equals(r.method)) {
            String tag = hex(md5(r.body));
            store(s, bucket, key, r.body, tag, cred.getString("userName"));
            return etag(new Answer(200), tag);
        }
        JSONObject obj = s.state("ossObjects").getJSONObject(bucket + "/" + key);
        // DeleteObject, HeadObject and every other call without an uploadId reach this line.
        // Unless the call is a GET on a stored key, it ends as 404 NoSuchKey. Real OSS deletes the
        // object on DELETE and answers 204, and it answers HEAD with the object's headers and no
        // body.
        if (!"GET".equals(r.method) || obj == null) return error(404, "NoSuchKey", "The specified key does not exist.", r);
        Answer a = etag(new Answer(200), obj.getString("ETag"));
        a.type = "application/octet-stream";
        // The whole object is always sent with status 200 and type application/octet-stream, and
        // any Range header is ignored. Real OSS answers a valid range with 206 and only the
        // requested bytes. It also returns the Content-Type that was stored when the object was
        // uploaded.
        a.body = obj.getBytes("bytes");
        return a;
    }

    private static void store(StandInServer s, String bucket, String key, byte[] bytes, String tag, String userName) {
        JSONObject obj = new JSONObject(true);
        obj.put("bytes", bytes);
        obj.put("size", bytes.length);
        obj.put("ETag", tag);
        obj.put("userName", userName);
        obj.put("time", System.currentTimeMillis());
        obj.put("at", AppEndpoints.now());
        s.state("ossObjects").put(bucket + "/" + key, obj);
    }

    /** The parts of an upload by part number, each with its number as "n". */
    private static Iterable<JSONObject> sorted(JSONObject upload) {
        TreeMap<Integer, JSONObject> parts = new TreeMap<>();
        for (String n : upload.getJSONObject("parts").keySet()) {
            JSONObject p = (JSONObject) upload.getJSONObject("parts").getJSONObject(n).clone();
            p.put("n", Integer.parseInt(n));
            parts.put(Integer.parseInt(n), p);
        }
        return parts.values();
    }

    /** The data file's video to upload for the request's ID / ProceduralTypeID, when the user is one of its candidates. */
    private static JSONObject video(StandInServer s, Req r) {
        JSONArray videos = oss(s).getJSONArray("videos");
        for (Object o : videos == null ? new JSONArray() : videos) {
            JSONObject v = (JSONObject) o;
            if (v.getString("ID").equals(r.p("ID")) && v.getString("ProceduralTypeID").equals(r.p("ProceduralTypeID"))
                    && v.getJSONArray("candidates").contains(r.user.getString("userName"))) return v;
        }
        return null;
    }

    private static String fileName(Req r) {
        return r.user.getString("userName") + "_" + r.p("ID") + "_" + r.p("ProceduralTypeID");
    }

    private static String uploadKey(Req r) {
        return r.user.getString("userName") + "/" + r.p("ID") + "/" + r.p("ProceduralTypeID");
    }

    private static JSONObject oss(StandInServer s) {
        JSONObject o = s.data().getJSONObject("oss");
        return o == null ? new JSONObject() : o;
    }

    /** An XML answer: root element with the given name/value children ("" as name: raw XML). */
    private static Answer xml(int status, String root, String... kv) {
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<").append(root).append(">");
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i].isEmpty()) b.append(kv[i + 1]);
            else b.append('<').append(kv[i]).append('>').append(escape(kv[i + 1])).append("</").append(kv[i]).append('>');
        }
        Answer a = new Answer(status);
        a.body = b.append("</").append(root).append(">").toString().getBytes(StandardCharsets.UTF_8);
        a.headers.put("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").toUpperCase());
        return a;
    }

    private static Answer error(int status, String code, String message, Call r) {
        return xml(status, "Error", "Code", code, "Message", message, "RequestId", UUID.randomUUID().toString().replace("-", "").toUpperCase(), "HostId", r.host);
    }

    private static Answer etag(Answer a, String tag) {
        a.headers.put("ETag", "\"" + tag + "\"");
        a.headers.put("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").toUpperCase());
        return a;
    }

    private static String escape(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static byte[] md5(byte[] b) throws Exception {
        return MessageDigest.getInstance("MD5").digest(b);
    }

    private static String hex(byte[] b) {
        StringBuilder h = new StringBuilder();
        for (byte x : b) h.append(String.format("%02X", x));
        return h.toString();
    }

    /** One OSS request: headers by lower-case name; key = the object key (the decoded path without "/"). */
    private static final class Call {
        String method, host, key;
        byte[] body;
        final Map<String, String> query = new HashMap<>(), headers = new HashMap<>();
    }

    private static final class Answer {
        final int status;
        String type = "application/xml";
        byte[] body = new byte[0];
        final Map<String, String> headers = new LinkedHashMap<>();

        Answer(int status) {
            this.status = status;
        }
    }

    private static String gmt(long time) {
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date(time));
    }

    private static String iso(long time, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(time));
    }
}
