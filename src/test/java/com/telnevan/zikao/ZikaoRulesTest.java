/*
 * Three Robolectric tests fix how server replies are parsed and how request URLs are built. The
 * reply helper builds an OkHttp Response by hand, so no network is used and each case sets only a
 * status code and a body. The URL test shares state through the app's preference stores and
 * BaseApplication's school, so its later steps rely on what the earlier ones saved.
 */
package com.telnevan.zikao;

import static org.junit.Assert.*;

import com.telnevan.exam_gk.other.EduSharedPreferences;
import com.telnevan.gaojijiao.base.BaseApplication;
import com.telnevan.gaojijiao.bean.APPUpdateBean;
import com.telnevan.gaojijiao.dao.SchoolInfo;
import com.telnevan.gaojijiao.okhttp.JsonCallback;
import com.telnevan.gaojijiao.okhttp.JsonConvert;
import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences;
import com.telnevan.gaojijiao.utils.Urls;
import com.telnevan.kotlin.home.model.UserInfoConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The rules the self-study screens rest on: JsonConvert / JsonCallback parsing, URLs with token and ename. */
@RunWith(RobolectricTestRunner.class)
public class ZikaoRulesTest {

    @Test
    public void jsonConvertTurnsAFailureOrAnUnreadableBodyIntoAnErrorWithItsMessage() throws Exception {
        // A JSON failure must carry its own message into the exception text, while a body that is
        // not JSON at all must give the fallback text.
        assertError("用户名或密码错误", "{\"success\":false,\"code\":\"500\",\"message\":\"用户名或密码错误\"}");
        assertError("请求失败", "<html>502</html>");
    }

    @Test
    public void jsonCallbackParsesOnlyA200Body() throws Exception {
        String body = "{\"version\":37,\"features\":[\"a\"]}";
        // A 200 reply with a JSON body is mapped onto the bean, so the version 37 is read back
        // from the parsed object.
        assertEquals(37, callback(APPUpdateBean.class).convertSuccess(reply(200, body)).version);
        // The same body under status 500 gives null, so the status is checked before the body is
        // parsed.
        assertNull(callback(APPUpdateBean.class).convertSuccess(reply(500, body)));
        // An empty body on a 200 reply also gives null rather than an exception.
        assertNull(callback(APPUpdateBean.class).convertSuccess(reply(200, "")));
        // With String as the target type, the raw body comes back unchanged instead of being
        // parsed.
        assertEquals(body, callback(String.class).convertSuccess(reply(200, body)));
    }

    @Test
    public void urlsCarryTheTokenAndTheSchoolsEname() {
        // This is the token the URL helpers append as the token query parameter.
        GaoJiJaoSharedPreferences.saveValue("token", "tk");
        SchoolInfo school = new SchoolInfo();
        school.setUrl("https://hn.zikao.example");
        school.setEname("hnzk");
        BaseApplication.getInstance().setSchoolInfo(school);
        // With both values set, token comes first and ename second, while the no-token form keeps
        // only ename.
        assertEquals("https://hn.zikao.example/app/exam/findExamList?token=tk&ename=hnzk", Urls.getBaseUrlPath("/app/exam/findExamList"));
        assertEquals("https://hn.zikao.example/app/user/login?ename=hnzk", Urls.getBaseUrlPathNoToken("/app/user/login"));
        school.setEname("");
        // An empty ename drops the ename parameter but keeps the token.
        assertEquals("https://hn.zikao.example/app/x?token=tk", Urls.getBaseUrlPath("/app/x"));

        BaseApplication.getInstance().setSchoolInfo(null);
        EduSharedPreferences.saveValue("KEY_SCHOOL_URL", "https://ah.zikao.example");
        assertEquals("https://ah.zikao.example/app/x?token=tk", Urls.getBaseUrlPath("/app/x"));
        assertEquals("http://", Urls.getBaseUrlPathNoToken("/app/user/login"));
    }

    /**
     * fail() throws an AssertionError, which this catch does not match, so a body that parses
     * without error fails the test. The actual message is passed as the assertion text, so a
     * mismatch shows it.
     */
    private static void assertError(String message, String body) throws Exception {
        try {
            new UserInfoConverter().convertSuccess(reply(200, body));
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith(message));
        }
    }

    /**
     * The empty onSuccess leaves convertSuccess as the only behaviour under test.
     */
    private static <T> JsonCallback<T> callback(Class<T> type) {
        return new JsonCallback<T>(type) {
            @Override
            public void onSuccess(T t, Call call, Response response) {
            }
        };
    }

    /**
     * OkHttp's Response.Builder requires a request, a protocol, a code and a message before
     * build(). The network response is built from this builder before a body is attached, so that
     * copy carries no body.
     */
    private static Response reply(int code, String body) {
        Response.Builder r = new Response.Builder().request(new Request.Builder().url("https://hn.zikao.example/app/exam/getUserInfo").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("m");
        return r.networkResponse(r.build()).body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
    }
}
