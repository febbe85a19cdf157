/*
 * Covers the way into a school account: the school list fills in the login screen, the server
 * accepts or rejects the password, the remember checkbox decides what is kept, and the
 * forgot-password screen checks its own input. Later screens are built with Robolectric from the
 * intents the app really sent, so each step runs on what the previous one passed on. Expected
 * values come from the shared data file through TestSupport.data().
 */
package com.telnevan.zikao;

import static com.telnevan.TestSupport.waitFor;
import static com.telnevan.zikao.ZikaoSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.telnevan.R;
import com.telnevan.TestSupport;
import com.telnevan.exam_gk.other.EduSharedPreferences;
import com.telnevan.gaojijiao.base.BaseApplication;
import com.telnevan.gaojijiao.utils.GaoJiJaoSharedPreferences;
import com.telnevan.kotlin.login.ChooseSpecializedActivity;

import cn.com.belterio.hnzikao.kotlin.home.ZikaoMainActivity;
import cn.com.belterio.hnzikao.kotlin.login.ForgetPWActivity;
import cn.com.belterio.hnzikao.kotlin.login.ZikaoLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Choose a school, log in, forgot password. */
@RunWith(RobolectricTestRunner.class)
public class ZikaoLoginTest {

    @Test
    public void choosingASchoolOpensItsLoginScreen() throws Exception {
        ChooseSpecializedActivity choose = start(ChooseSpecializedActivity.class);
        RecyclerView list = choose.findViewById(R.id.recycle_view);
        // The list fills in only after the server replies; the test expects two schools and taps
        // the second one, at index 1.
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        Intent next = shadowOf(choose).getNextStartedActivity();
        assertEquals(ZikaoLoginActivity.class.getName(), next.getComponent().getClassName());

        ZikaoLoginActivity login = Robolectric.buildActivity(ZikaoLoginActivity.class, next).setup().get();
        // This uses the same index 1 as the tapped row, which holds only while the list keeps the
        // data file's order of schools.
        JSONObject school = TestSupport.data().getJSONArray("schools").getJSONObject(1);
        assertEquals(school.getString("cname"), ((TextView) login.findViewById(R.id.text_school_name)).getText().toString());
        assertEquals(school.getString("accountInfo"), ((EditText) login.findViewById(R.id.edit_name)).getHint().toString());
        // The chosen school's address is also saved for later requests, not only shown on screen.
        assertEquals(school.getString("url"), EduSharedPreferences.getValue("KEY_SCHOOL_URL"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageTheRightOneOpensTheMainScreen() throws Exception {
        grant();
        // The "data" extra carries a school in the same form the school list passes on, so this
        // test can skip the list.
        Intent in = new Intent().putExtra("data", school("hnzk"));
        ZikaoLoginActivity login = Robolectric.buildActivity(ZikaoLoginActivity.class, in).setup().get();
        ((EditText) login.findViewById(R.id.edit_name)).setText("010120300002");
        ((EditText) login.findViewById(R.id.edit_password)).setText("123456");
        login.findViewById(R.id.button_login).performClick();
        // A wrong password keeps the user on the screen: only the server's toast appears, no next
        // activity starts, and the user is not logged in.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(BaseApplication.getInstance().isLogin());

        ((EditText) login.findViewById(R.id.edit_password)).setText("654321");
        // Ticking the checkbox asks the app to remember the account; the checks on a fresh login
        // screen and on "save" being 1 depend on it.
        login.findViewById(R.id.checkbox_password).performClick();
        login.findViewById(R.id.button_login).performClick();
        // Finishing the login screen marks that the reply has been handled; only then are the
        // started intent and the login state final.
        waitFor(login::isFinishing);
        assertEquals(ZikaoMainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(BaseApplication.getInstance().isLogin());
        // remembered: the next login screen comes filled in
        ZikaoLoginActivity again = Robolectric.buildActivity(ZikaoLoginActivity.class, in).setup().get();
        // This lets the work posted during setup run before the restored name field is read.
        idle();
        assertEquals("010120300002", ((EditText) again.findViewById(R.id.edit_name)).getText().toString());
        assertEquals(1, GaoJiJaoSharedPreferences.getValueInt("save"));
    }

    @Test
    public void aLoginWithoutRememberingKeepsNoPassword() throws Exception {
        grant();
        Intent in = new Intent().putExtra("data", school("hnzk"));
        ZikaoLoginActivity login = Robolectric.buildActivity(ZikaoLoginActivity.class, in).setup().get();
        ((EditText) login.findViewById(R.id.edit_name)).setText("010120300001");
        ((EditText) login.findViewById(R.id.edit_password)).setText("123456");
        login.findViewById(R.id.button_login).performClick();
        waitFor(login::isFinishing);
        assertEquals(ZikaoMainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // This user logs in with "123456", so the login succeeds; because the checkbox was left
        // unticked, the stored password is empty rather than the typed one.
        assertEquals("", GaoJiJaoSharedPreferences.getValue("pass_word"));
    }

    @Test
    public void forgotPasswordAsksForTheUserName() {
        ForgetPWActivity forget = start(ForgetPWActivity.class);
        idle();
        // With the name field left empty, pressing confirm is refused on the device with a toast,
        // before anything is sent.
        forget.findViewById(R.id.forgotpassword_queren).performClick();
        idle();
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
    }
}
