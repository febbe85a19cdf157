/*
 * Checks the rules that the room's screens enforce: a message for an unknown room code and another
 * for an unreachable host, which users see the recommend and delete controls, no deleting a
 * question that already has answers, and a vote that needs a choice and counts once per user.
 */
package com.telnevan.qa;

import static com.telnevan.qa.Qa.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.telnevan.R;
import com.telnevan.TestSupport;
import com.telnevan.gaojijiao.activity.MyClassActivity;
import com.telnevan.gaojijiao.bean.ClassData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The checks the Q&A jobs rest on: room errors, who may recommend and delete, one vote each. */
@RunWith(RobolectricTestRunner.class)
public class QaRulesTest {

    /**
     * Builds the course screen from a ClassData whose answer flag is on and whose sUrl is the
     * given module URL; setup() takes the activity through create, start and resume.
     */
    private static void room(String moduleUrl) {
        ClassData data = new ClassData();
        data.answer = true;
        data.sUrl = moduleUrl;
        Robolectric.buildActivity(MyClassActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyClassActivity.class)
                .putExtra("class_data", data)).setup();
    }

    @Test
    public void anUnknownRoomAndAnUnreachableOneGiveTheirMessages() throws Exception {
        Qa.phone();
        // The two URLs differ in room code and in host, and each must produce its own toast.
        room("https://school.example/qa/home/room/accredit?roomCode=NOSUCH&client=android&user=20230001");
        TestSupport.waitFor(() -> "答疑室不存在".equals(Qa.toast()));
        room("https://down.example/qa/home/room/accredit?roomCode=GS2024&client=android&user=20230001");
        TestSupport.waitFor(() -> "模块数据加载失败".equals(Qa.toast()));
    }

    @Test
    public void recommendAndDeleteGoByRoleAndAnAnsweredQuestionStays() throws Exception {
        String good = "♥", delete = "⌫";
        Qa.as("20230003");
        Activity student = Qa.open("q2", 1);
        TestSupport.waitFor(() -> find(student, "回答(") != null);
        // A student sees neither control on q2, and t002 sees neither on q1; only t001 below gets
        // the recommend control.
        assertNull(find(student, good));
        assertNull(find(student, delete));

        Qa.as("t002");
        Activity teacher = Qa.open("q1", 1);
        TestSupport.waitFor(() -> find(teacher, "回答(") != null);
        assertNull(find(teacher, good));
        assertNull(find(teacher, delete));

        Qa.as("t001");
        Activity admin = Qa.open("q1", 1);
        TestSupport.waitFor(() -> find(admin, "回答(") != null);
        assertNotNull(find(admin, good));
        Qa.tap(admin, delete);
        Qa.tapDialog("确定");
        // q1 already has answers, so the delete is refused with a toast: the screen stays open and
        // the row stays stored.
        TestSupport.waitFor(() -> "问题已有回答或追问，不能删除".equals(Qa.toast()));
        assertFalse(admin.isFinishing());
        assertNotNull(Qa.row("questions", "id", "q1"));
    }

    @Test
    public void aVoteNeedsAChoiceAndEachUserVotesOnce() throws Exception {
        Qa.as("20230002");
        Activity a = Qa.open("q4", 0);
        TestSupport.waitFor(() -> find(a, "周日下午（") != null);
        a.findViewById(R.id.vote_submit).performClick();
        // The toast for an empty choice is checked with no wait, so the click itself must show it.
        assertEquals("请选择一个选项", Qa.toast());
        ((RadioButton) find(a, "周日下午（")).setChecked(true);
        a.findViewById(R.id.vote_submit).performClick();
        // The refusal toast says this user has already voted, and the stored voters of choice 1
        // must still not include them.
        TestSupport.waitFor(() -> "您已经投过票了".equals(Qa.toast()));
        assertFalse(Qa.row("questions", "id", "q4").getJSONArray("choices").getJSONObject(1).getJSONArray("voters").contains("20230002"));
    }
}
