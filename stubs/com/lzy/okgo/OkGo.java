/*
 * Common request parameters and a cache layer are absent: only common headers, retry, cookies,
 * timeouts, certificates and logging act on requests.
 */
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.CookieStore;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Stand-in for OkGo 2.x (not served by any registry): the app-wide OkHttp client and its settings.
 * The client is built on first use and built again after a setting changes; all builds share one
 * dispatcher and connection pool.
 */
public class OkGo {
    private static Application context;
    private static OkGo instance;
    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    private final Map<String, String> commonHeaders = new LinkedHashMap<>();
    private volatile int retryCount;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private CookieJarImpl cookieJar;
    private OkHttpClient client;

    private OkGo() {
        builder.addInterceptor(this::commonHeadersAndRetry);
    }

    /** Starts from a fresh client configuration (the app calls it once, at start). */
    public static synchronized void init(Application app) {
        context = app;
        instance = new OkGo();
    }

    public static synchronized OkGo getInstance() {
        if (instance == null) instance = new OkGo();
        return instance;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) client = builder.build();
        return client;
    }

    private synchronized OkGo changed() {
        client = null;
        return this;
    }

    /** Logs every request and response (headers and text bodies) under tag at level. */
    public OkGo debug(String tag, final Level level, final boolean isLogException) {
        final Logger log = Logger.getLogger(tag);
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            log.log(level, "--> " + request.method() + " " + request.url() + "\n" + request.headers() + text(request.body()));
            try {
                Response response = chain.proceed(request);
                String body = isText(response.body().contentType()) ? response.peekBody(1 << 20).string() : "";
                log.log(level, "<-- " + response.code() + " " + response.message() + " " + response.request().url() + "\n" + response.headers() + body);
                return response;
            } catch (IOException e) {
                if (isLogException) log.log(level, "<-- HTTP FAILED " + request.url(), e);
                throw e;
            }
        });
        return changed();
    }

    private static boolean isText(MediaType type) {
        return type != null && ("text".equals(type.type()) || type.subtype().matches(".*(json|xml|html|x-www-form-urlencoded).*"));
    }

    private static String text(RequestBody body) throws IOException {
        if (body == null || !isText(body.contentType())) return "";
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }

    public OkGo setConnectTimeout(long millis) {
        builder.connectTimeout(millis, TimeUnit.MILLISECONDS);
        return changed();
    }

    public OkGo setReadTimeOut(long millis) {
        builder.readTimeout(millis, TimeUnit.MILLISECONDS);
        return changed();
    }

    public OkGo setWriteTimeOut(long millis) {
        builder.writeTimeout(millis, TimeUnit.MILLISECONDS);
        return changed();
    }

    public OkGo addInterceptor(Interceptor interceptor) {
        builder.addInterceptor(interceptor);
        return changed();
    }

    public OkGo setCookieStore(CookieStore cookieStore) {
        cookieJar = new CookieJarImpl(cookieStore);
        builder.cookieJar(cookieJar);
        return changed();
    }

    public CookieJarImpl getCookieJar() {
        return cookieJar;
    }

    /** How often a request that failed with an I/O error is sent again. */
    public OkGo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /**
     * The mode is only stored, since nothing here reads it, whereas in OkGo requests take it as
     * their default cache mode.
     */
    public OkGo setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    /**
     * Trusts only the given certificates; with none, trusts every server certificate and host
     * name (as OkGo 2.1 did).
     */
    public OkGo setCertificates(InputStream... certificates) {
        try {
            X509TrustManager trustManager;
            if (certificates.length == 0) {
                trustManager = new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(X509Certificate[] chain, String authType) {
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType) {
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }
                };
                builder.hostnameVerifier((hostname, session) -> true);
            } else {
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null);
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                for (int i = 0; i < certificates.length; i++) {
                    keyStore.setCertificateEntry("cert" + i, factory.generateCertificate(certificates[i]));
                }
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(keyStore);
                trustManager = (X509TrustManager) tmf.getTrustManagers()[0];
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return changed();
    }

    /** Headers sent with every request (unless the request sets them itself). */
    public OkGo addCommonHeaders(HttpHeaders headers) {
        synchronized (commonHeaders) {
            commonHeaders.putAll(headers.headersMap);
        }
        return this;
    }

    private Response commonHeadersAndRetry(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        synchronized (commonHeaders) {
            for (Map.Entry<String, String> h : commonHeaders.entrySet()) {
                if (chain.request().header(h.getKey()) == null) builder.header(h.getKey(), h.getValue());
            }
        }
        Request request = builder.build();
        for (int i = 0; ; i++) {
            try {
                return chain.proceed(request);
            } catch (IOException e) {
                if (i >= retryCount || chain.call().isCanceled()) throw e;
            }
        }
    }

    /** Cancels the queued and running calls whose request carries tag. */
    public void cancelTag(Object tag) {
        for (Call call : getOkHttpClient().dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : getOkHttpClient().dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}
