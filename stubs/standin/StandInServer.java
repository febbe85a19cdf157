/*
 * Stand-in for the app's back end (school servers, update/school-list files, log and report hosts):
 * one local HTTP(S) server that computes every reply from stubs/standin-data.json and from what
 * earlier requests changed (kept in memory). Endpoints live in handler maps keyed by path.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/** HTTP on 127.0.0.1:80, HTTPS on 127.0.0.1:443 (keystore standin.p12 beside the data file). */
public final class StandInServer {

    /** One endpoint: returns a JSON object/array (sent as 200 application/json) or a {@link Reply}. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A reply other than a plain JSON 200. */
    public static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        public Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, Object o) {
            return new Reply(status, "application/json; charset=utf-8", JSON.toJSONString(o).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One request: query and form fields merged in {@link #params} (a name repeated in the query or the form joined with ","); user set for token-protected paths. */
    public static final class Req {
        public String method, host, path, body, token;
        /** "https://host" or "http://host": the school base the client used. */
        public String base;
        public final Map<String, String> params = new LinkedHashMap<>();
        public JSONObject user;

        /** First non-empty value among the names ("" when none). */
        public String p(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v != null && !v.isEmpty()) return v;
            }
            return "";
        }
    }

    private static StandInServer running;

    private final Map<String, Handler> routes = new HashMap<>();
    final File dataFile;
    private JSONObject data;
    private long dataStamp;
    private HttpServer http;
    private HttpsServer https;
    /** In-memory state changed by requests (tokens, exam records, photos, logs, reports...). */
    public final JSONObject state = new JSONObject(true);

    private StandInServer(File dataFile) {
        this.dataFile = dataFile.getAbsoluteFile();
        data();
        AppEndpoints.register(this);
        ExamEndpoints.register(this);
        FaceEndpoints.register(this);
        StudyEndpoints.register(this);
        CourseEndpoints.register(this);
        CampusEndpoints.register(this);
        QaEndpoints.register(this);
        MonitorEndpoints.register(this);
        OssEndpoints.register(this);
    }

    /** Starts the server once per JVM; later calls return the running one. */
    public static synchronized StandInServer start(File dataFile) throws Exception {
        if (running != null) return running;
        StandInServer s = new StandInServer(dataFile);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
        s.https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(s.dataFile.getParentFile(), "standin.p12"))) {
            ks.load(in, "standin".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "standin".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        s.https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer srv : new HttpServer[]{s.http, s.https}) {
            srv.createContext("/", s::serve);
            srv.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin");
                t.setDaemon(true);
                return t;
            }));
            srv.start();
        }
        running = s;
        return s;
    }

    public synchronized void stop() {
        http.stop(0);
        https.stop(0);
        synchronized (StandInServer.class) {
            if (running == this) running = null;
        }
    }

    public static void main(String[] args) throws Exception {
        start(new File(args.length > 0 ? args[0] : "stubs/standin-data.json"));
        System.out.println("stand-in serving on 127.0.0.1:80 and :443");
        Thread.sleep(Long.MAX_VALUE);
    }

    /** Adds an endpoint; key is a path ("/a/b"), a path prefix ("/a/*", the longest one matches) or "host/path" for one host only. */
    /** The endpoint registered under this key, or null (lets an area wrap another's endpoint). */
    public Handler handler(String key) { return routes.get(key); }

    public void route(String key, Handler h) {
        routes.put(key, h);
    }

    /** Adds a token-protected endpoint: an unknown or expired token gets the expiry reply. */
    public void routeAuth(String key, Handler h) {
        routes.put(key, r -> {
            JSONObject t = r.token.isEmpty() ? null : state("tokens").getJSONObject(r.token);
            if (t == null || t.getLongValue("expires") > 0 && t.getLongValue("expires") < System.currentTimeMillis()) {
                String msg = data().getString("expiredMessage");
                JSONObject o = fail(msg == null ? "登录已失效，请重新登录" : msg);
                o.put("code", "401");
                o.put("errMsg", o.getString("message"));
                return Reply.json(data().getIntValue("expiredHttpStatus") == 0 ? 200 : data().getIntValue("expiredHttpStatus"), o);
            }
            r.user = user(t.getString("userName"));
            return h.handle(r);
        });
    }

    /** The data file, read again when a person has edited it. */
    public synchronized JSONObject data() {
        long stamp = dataFile.lastModified();
        if (data == null || stamp != dataStamp) {
            try {
                data = JSON.parseObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8), Feature.OrderedField);
                dataStamp = stamp;
            } catch (Exception e) {
                if (data == null) throw new IllegalStateException("stand-in data " + dataFile + ": " + e, e);
                System.err.println("stand-in: keeping old data, " + dataFile + " unreadable: " + e);
            }
        }
        return data;
    }

    /** A named map of the in-memory state, created on first use. */
    public synchronized JSONObject state(String name) {
        JSONObject o = state.getJSONObject(name);
        if (o == null) state.put(name, o = new JSONObject(true));
        return o;
    }

    /** The user of the data file with this userName, or null. */
    public JSONObject user(String userName) {
        for (Object o : data().getJSONArray("users")) {
            if (((JSONObject) o).getString("userName").equals(userName)) return (JSONObject) o;
        }
        return null;
    }

    public static JSONObject ok(Object data) {
        JSONObject o = new JSONObject(true);
        o.put("success", true);
        o.put("code", "200");
        o.put("message", "");
        if (data != null) o.put("data", data);
        return o;
    }

    public static JSONObject fail(String message) {
        JSONObject o = new JSONObject(true);
        o.put("success", false);
        o.put("code", "500");
        o.put("message", message);
        return o;
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
            r.base = (ex instanceof HttpsExchange ? "https://" : "http://") + r.host;
            r.host = r.host.replaceAll(":\\d+$", "");
            r.path = ex.getRequestURI().getPath();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            r.body = new String(buf.toByteArray(), StandardCharsets.UTF_8);
            parse(ex.getRequestURI().getRawQuery(), r.params);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) parse(r.body, r.params);
            else if (type.startsWith("multipart/form-data")) multipart(r.body, type.substring(type.indexOf("boundary=") + 9), r.params);
            r.token = r.p("token").split(",")[0];
            Handler h = routes.get(r.host + r.path);
            if (h == null) h = routes.get(r.path);
            for (String p = r.path; h == null && p.lastIndexOf('/') >= 0; p = p.substring(0, p.lastIndexOf('/'))) h = routes.get(p.substring(0, p.lastIndexOf('/') + 1) + "*");
            Object o;
            if (h == null) o = Reply.json(404, fail("no such path: " + r.path));
            else synchronized (this) {
                o = h.handle(r);
            }
            reply = o instanceof Reply ? (Reply) o : Reply.json(200, o);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, fail("stand-in error: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static void parse(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        Map<String, String> one = new LinkedHashMap<>();
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) one.merge(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"), (a, b) -> a + "," + b);
        }
        into.putAll(one);
    }

    /** Text fields of a multipart/form-data body. */
    private static void multipart(String body, String boundary, Map<String, String> into) {
        for (String part : body.split("--" + boundary.replace("\"", ""))) {
            int head = part.indexOf("\r\n\r\n"), name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) continue;
            String value = part.substring(head + 4);
            into.put(part.substring(name + 6, part.indexOf('"', name + 6)), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
    }
}
