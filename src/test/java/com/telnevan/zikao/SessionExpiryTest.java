/*
 * Checks how the app handles an expired session, from two sides: a stored token that the server
 * answers with an expiry message, and HTTP 401 and 530 replies injected into a copy of the app's
 * own OkGo client. Both paths must end the same way. The app starts a login-screen intent that
 * carries the message, which nextLogin picks out from the started intents, and the user is no
 * longer logged in.
 */
package com.telnevan.zikao;

import static com.telnevan.TestSupport.waitFor;
import static com.telnevan.zikao.ZikaoSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lzy.okgo.OkGo;
import com.telnevan.TestSupport;
import com.telnevan.gaojijiao.base.BaseApplication;
import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences;

import cn.com.belterio.hnzikao.kotlin.home.ZikaoMainActivity;
import cn.com.belterio.hnzikao.kotlin.login.ZikaoLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** An expired session (JSON code "401", HTTP 401 or 530) logs out and opens the login screen with the message. */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {

    @Test
    public void aJsonCode401OpensTheLoginScreenWithTheServersMessage() throws Exception {
        loggedIn("hnzk", "010120300001");
        // The test expects the main screen's first request with this token to be refused with the
        // data file's expiredMessage; any other token value would make the main screen load
        // normally.
        GaoJiJaoSharedPreferences.saveValue("token", "expired");
        start(ZikaoMainActivity.class);
        Intent login = nextLogin();
        assertEquals(TestSupport.data().getString("expiredMessage"), login.getStringExtra("message_key"));
        // FLAG_ACTIVITY_CLEAR_TASK means the login screen replaces the whole back stack, so back
        // cannot return to the logged-in screens.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(BaseApplication.getInstance().isLogin());

        // The login screen is opened with the exact intent the app sent, so its message extra must
        // turn into a toast.
        Robolectric.buildActivity(ZikaoLoginActivity.class, login).setup();
        idle();
        assertTrue(ShadowToast.showedToast(TestSupport.data().getString("expiredMessage")));
    }

    @Test
    public void anHttp401Or530ReplyOnTheAppsClientOpensTheLoginScreenToo() throws Exception {
        // Each code logs in afresh, because the previous pass ends logged out.
        for (int code : new int[]{401, 530}) {
            loggedIn("hnzk", "010120300001");
            // addInterceptor appends after the client's existing interceptors, so the app's own
            // interceptors see this reply as if the network had sent it, and no request leaves the
            // JVM.
            OkHttpClient client = OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> new Response.Builder()
                    .request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("expired " + code)
                    .body(ResponseBody.create(null, "")).build()).build();
            // The app reacts by cancelling the call, which OkHttp reports as an IOException with
            // the message "Canceled"; a normal return means the expiry went unnoticed.
            try {
                client.newCall(new Request.Builder().url("https://hn.zikao.example/app/exam/findExamList").build()).execute().close();
                fail("the call goes on");
            } catch (IOException e) {
                assertEquals("Canceled", e.getMessage());
            }
            assertEquals("expired " + code, nextLogin().getStringExtra("message_key"));
            assertFalse(BaseApplication.getInstance().isLogin());
        }
    }

    /**
     * getNextStartedActivity hands out each started intent only once, so the condition skips any
     * other screens started before the login one. The one-element array lets the lambda hand back
     * the intent it matched.
     */
    private static Intent nextLogin() throws InterruptedException {
        Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && ZikaoLoginActivity.class.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }
}
