/*
 * Checks the study information screens with the first school's login. From the 我的 tab of
 * ZikaoMainActivity, one test opens the major courses screen and the past scores screen. The other
 * test opens StudyReportActivity directly with its extras. Robolectric records started intents
 * without launching them, so each screen is built from the intent that started() returns, and its
 * contents are polled until they load.
 */
package com.telnevan.course;

import static com.telnevan.TestSupport.waitFor;
import static com.telnevan.course.CourseSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.telnevan.R;
import com.telnevan.kotlin.info.BeforeScoresActivity;
import com.telnevan.kotlin.info.MajorClassActivity;
import com.telnevan.kotlin.info.MajorInfoFragment;
import com.telnevan.kotlin.study.StudyReportActivity;

import cn.com.belterio.hnzikao.kotlin.home.InfoFragment;
import cn.com.belterio.hnzikao.kotlin.home.ZikaoMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The study information: major courses and past scores from the 我的 tab, the study report. */
@RunWith(RobolectricTestRunner.class)
public class StudyInfoTest {

    @Test
    public void myTabOpensTheMajorsCoursesAndThePastScores() throws Exception {
        loginAh();
        ZikaoMainActivity main = Robolectric.buildActivity(ZikaoMainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_dashboard);
        // InfoFragment's view exists only after the tab switch has run.
        waitFor(() -> fragment(main, InfoFragment.class).getView() != null);

        // The tapped layout starts MajorClassActivity, and the test builds that activity from the
        // recorded intent.
        fragment(main, InfoFragment.class).getView().findViewById(R.id.layout_jw_kc).performClick();
        MajorClassActivity majors = Robolectric.buildActivity(MajorClassActivity.class, started(main, MajorClassActivity.class)).setup().get();
        TabLayout tab = majors.findViewById(R.id.tab);
        // The tab text can be null before the major loads, so it is checked for null before
        // comparing.
        waitFor(() -> tab.getTabCount() == 1 && tab.getTabAt(0).getText() != null && "会计".contentEquals(tab.getTabAt(0).getText()));
        // getTabString returns HTML table rows; the first row lists the course, its exam kind, its
        // course type and 5.
        assertTrue(fragment(majors, MajorInfoFragment.class).getTabString().startsWith("<tr><td>基础会计学</td><td>必考</td><td>专业基础课</td><td>5</td>"));

        fragment(main, InfoFragment.class).getView().findViewById(R.id.layout_jw_wqzxcj).performClick();
        BeforeScoresActivity scores = Robolectric.buildActivity(BeforeScoresActivity.class, started(main, BeforeScoresActivity.class)).setup().get();
        RecyclerView list = scores.findViewById(R.id.recyclerView);
        // The past scores list holds exactly one course once loaded.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("基础会计学", text(list.getChildAt(0), R.id.tv_title));
        // The score is shown as "74分" followed by its result in parentheses.
        assertEquals("74分（合格）", text(list.getChildAt(0), R.id.tv_d));
    }

    @Test
    public void studyReportShowsTheTotalAndOneSectionPerPartOfTheScore() throws Exception {
        loginAh();
        // The report screen takes its course and school from these four extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyReportActivity.class).putExtra("classId", "00041")
                .putExtra("ename", "ahzk").putExtra("courseSource", "1").putExtra("ProceduralTypeID", "1");
        StudyReportActivity report = Robolectric.buildActivity(StudyReportActivity.class, intent).setup().get();
        // The title is filled after the report loads, so the test waits for its "总分:" prefix.
        waitFor(() -> text(report.getWindow().getDecorView(), R.id.text_title_score).startsWith("总分:"));
        assertEquals("总分:85.3", text(report.getWindow().getDecorView(), R.id.text_title_score));
        ViewGroup sections = report.findViewById(R.id.layout_report);
        String all = texts(sections);
        // The texts joined one per line serve as the failure message. The section with weight 40%
        // must come before the one with 30%, and both part scores must appear.
        assertTrue(all, all.indexOf("权重:40%") < all.indexOf("权重:30%") && all.contains("得分:21") && all.contains("得分:24.3"));
    }
}
