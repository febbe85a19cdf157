/*
 * Checks the teaching-affairs tab. From its grid the plan, schedule and score screens open and
 * show the data's rows. A class whose score query is closed gets only a toast. The class title
 * does nothing when no classes were loaded. affairs() taps the first bottom-bar item and drains
 * the looper, so EducationalFragment is shown before its views are used.
 */
package com.telnevan.campus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.telnevan.R;
import com.telnevan.TestSupport;
import com.telnevan.gaojijiao.activity.MainActivity;
import com.telnevan.gaojijiao.activity.studies.*;
import com.telnevan.gaojijiao.fragment.ClassListFragment;
import com.telnevan.gaojijiao.fragment.EducationalFragment;
import com.telnevan.gaojijiao.fragment.studies.*;
import com.telnevan.gaojijiao.view.MultiStatusLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Teaching plan, class schedule, score query (and its gate) of the student's class. */
@RunWith(RobolectricTestRunner.class)
public class CampusAffairsTest {

    @Test
    public void planScheduleAndScoresOfTheClass() throws Exception {
        MainActivity main = Campus.main();
        RecyclerView grid = affairs(main).recyclerView;

        // The three screens are opened one after another from the same grid, and each next() takes
        // the intent of the tap just made.
        Campus.row(grid, "教学计划").performClick();
        EduPlanActivity plan = Campus.next(main, EduPlanActivity.class);
        RecyclerView groups = Campus.fragment(plan, EduPlanGroupFragment.class).recyclerView;
        TestSupport.waitFor(() -> Campus.row(groups, "公共基础课") != null);
        // Both counters of the 公共基础课 group are joined into one string, so the first must read 2
        // and the second 1.
        assertEquals("2 1", count(groups, "公共基础课", R.id.text_edu_plan_group_count) + " " + count(groups, "公共基础课", R.id.text_edu_plan_group_ok_count));

        Campus.row(grid, "课表").performClick();
        TermQueryBaseActivity schedule = Campus.next(main, TermQueryBaseActivity.class);
        RecyclerView teachers = Campus.fragment(schedule, ClassScheduleFragment.class).recyclerView;
        TestSupport.waitFor(() -> Campus.row(teachers, "刘老师") != null);
        // The teacher must appear inside the 大学英语 row itself, not just somewhere in the list.
        assertNotNull(Campus.text(Campus.row(teachers, "大学英语"), "陈老师"));

        Campus.row(grid, "成绩查询").performClick();
        // Unlike the first two, this start is polled for; the one-slot array lets the lambda hand
        // the intent out.
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        TermQueryBaseActivity scores = Robolectric.buildActivity(TermQueryBaseActivity.class, next[0]).setup().get();
        RecyclerView list = Campus.fragment(scores, ScoreQueryFragment.class).recyclerView;
        TestSupport.waitFor(() -> Campus.row(list, "高等数学") != null);
        // The 58 score must be shown inside the 高等数学 row.
        assertNotNull(Campus.text(Campus.row(list, "高等数学"), "58"));
    }

    /** A closed score query gives the school's message and no screen. */
    @Test
    public void closedScoreQueryGivesTheSchoolsMessage() throws Exception {
        MainActivity main = Campus.main();
        EducationalFragment affairs = affairs(main);
        affairs.txtClass.performClick();
        // Switches to the minor class through the class popup before the score tile is tapped.
        Campus.row(Campus.popup(), "2023级计算机辅修班").performClick();
        assertEquals("2023级计算机辅修班", affairs.txtClass.getText().toString());
        Campus.row(affairs.recyclerView, "成绩查询").performClick();
        TestSupport.waitFor(() -> "成绩查询暂未开放".equals(Campus.toast()));
        // Besides the toast, no activity may have been started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Classes not loaded (no session): the teaching-affairs title tap does nothing (it threw). */
    @Test
    public void titleTapWithoutLoadedClassesDoesNothing() throws Exception {
        // Only the school is stored, with no token or credentials, so the class request fails and
        // the course list reaches STATUS_ERROR.
        Campus.school("hnzk", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MultiStatusLayout courses = Campus.fragment(main, ClassListFragment.class).multi_status_layout;
        TestSupport.waitFor(() -> courses.getViewStatus() == MultiStatusLayout.STATUS_ERROR);
        EducationalFragment affairs = affairs(main);
        affairs.txtClass.performClick();
        // The tap must not throw, and the title must end up not clickable.
        assertFalse(affairs.txtClass.isClickable());
    }

    /**
     * A missing row makes findViewById run on null and throw.
     */
    private static String count(RecyclerView list, String row, int id) {
        return ((android.widget.TextView) Campus.row(list, row).findViewById(id)).getText().toString();
    }

    private static EducationalFragment affairs(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(0).performClick();
        // Drains the main looper so the tab click's fragment change is done before the fragment is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return Campus.fragment(main, EducationalFragment.class);
    }
}
