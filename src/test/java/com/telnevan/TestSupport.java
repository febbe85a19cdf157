package com.telnevan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** What the tests share: waiting for the app's network answers, and reading the stand-in server's data and state. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Runs the main looper (posted answers land) until the condition holds; fails after 15 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The stand-in server's data file, as a person edited it. */
    public static JSONObject data() throws Exception {
        return JSON.parseObject(new String(Files.readAllBytes(new File("stubs/standin-data.json").toPath()), StandardCharsets.UTF_8));
    }

    /** What earlier requests changed on the stand-in server (logs, reports, tokens, records...). */
    public static JSONObject state() throws Exception {
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url("http://localhost/standin/state").build()).execute()) {
            return JSON.parseObject(r.body().string());
        }
    }
}
