/*
 * Tests the study tab of MainActivity against the seeded server. call posts viewing or learned
 * records for member M1001 straight to the server API, so the tab has history to show when it
 * loads. The tab's list puts a header at position 0, with the week's line chart and course count,
 * and one row per course after it. The tests check the chart's last day and course progress,
 * filling the tab after a login that returns a result, a finished audio course's exam prompt and
 * listener link, per-row colours, intro text when a row's view is reused, and pull to refresh
 * adding a course.
 */
package com.torvelia.yibo.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvelia.yibo.R;
import com.torvelia.yibo.StandInTest;
import com.torvelia.yibo.activity.ListenerActivity;
import com.torvelia.yibo.activity.MainActivity;
import com.torvelia.yibo.activity.MyStudyRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

/** The study tab: the week's chart, the statistics, the member's courses. */
public class StudyFragmentTest extends StandInTest {

    /**
     * Arguments are read as key/value pairs added after MemberId, e.g. ("CoursewareId", "CW10121")
     * sends {"MemberId":"M1001","CoursewareId":"CW10121"}.
     */
    private void call(String controller, String action, String... keysAndValues) {
        JsonObject q = new JsonObject();
        q.addProperty("MemberId", "M1001");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            q.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        server.api.call(controller, action, q);
    }

    private static View studyTab(MainActivity main) {
        tap(main, R.id.llStudy);
        // The study tab is assumed to be the third fragment the manager holds once its entry has
        // been tapped.
        return main.getSupportFragmentManager().getFragments().get(2).getView();
    }

    private static RecyclerView list(View tab) {
        return (RecyclerView) tab.findViewById(R.id.recyclerView);
    }

    /** The shown view of the list's item at the position (0 is the header). */
    private static View item(View tab, int position) {
        list(tab).scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list(tab).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theWeekAndTheCoursesOfTheMember() {
        login("13800000001", "yibo1234");
        call("course", "CourseViewAdd", "CoursewareId", "CW10121");
        // A stop time of 600 is shown as 10.0 minutes (600 / 60), both in the header's tvDuration1
        // and as today's chart point.
        call("course", "CourseViewEdit", "CoursewareId", "CW10121", "StopTime", "600");
        MainActivity main = start(MainActivity.class);
        View tab = studyTab(main);
        // Two items means the header plus the one course viewed; the duration text is also awaited
        // because it may arrive after the list.
        waitUntil(() -> list(tab).getAdapter().getItemCount() == 2 && text(item(tab, 0), R.id.tvDuration1).equals("10.0"));

        View header = item(tab, 0);
        assertEquals("全部1个", text(header, R.id.tvCourseAll));
        LineChartView chart = (LineChartView) header.findViewById(R.id.linechart);
        List<PointValue> week = chart.getLineChartData().getLines().get(0).getValues();
        assertEquals(7, week.size());
        // Index 6 is the seventh and last point, labelled as today on the x axis below.
        assertEquals(10f, week.get(6).getY(), 0f);
        assertEquals("10.0分钟", new String(week.get(6).getLabelAsChars()));
        List<AxisValue> days = chart.getLineChartData().getAxisXBottom().getValues();
        assertEquals("今天", new String(days.get(6).getLabelAsChars()));

        View course = item(tab, 1);
        assertEquals("移动应用开发入门", text(course, R.id.tvTitle));
        assertEquals("正在学 第2章 第1节", text(course, R.id.tvLearning));

        // The header's rlCount area opens the member's study record screen.
        header.findViewById(R.id.rlCount).performClick();
        assertEquals(MyStudyRecordActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggingInFromTheTabFillsIt() {
        call("course", "CourseViewAdd", "CoursewareId", "CW10111");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View tab = studyTab(controller.get());
        // Without a login the tab starts the login screen for a result; that request is kept so a
        // result can be answered to it.
        Intent toLogin = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        // The activity is stopped as if the login screen covered it, the login happens, and
        // RESULT_OK is delivered between restart and resume, as on a real return.
        controller.pause().stop();
        login("13800000001", "yibo1234");
        controller.restart();
        shadowOf(controller.get()).receiveResult(toLogin, Activity.RESULT_OK, null);
        controller.resume();
        // Once the login result arrives the tab loads the member's courses, giving the header and
        // one row.
        waitUntil(() -> list(tab).getAdapter().getItemCount() == 2);
        assertEquals("移动应用开发入门", text(item(tab, 1), R.id.tvTitle));
    }

    @Test
    public void aFinishedAudioCourseOffersItsExamAndOpensInTheListener() {
        login("13800000001", "yibo1234");
        call("course", "CourseViewAdd", "CoursewareId", "CW20111");
        // With both of C201's coursewares learned, the row reads as finished and its exam prompt
        // is shown.
        call("course", "CourseCoursewareLearned", "CoursewareId", "CW20111");
        call("course", "CourseCoursewareLearned", "CoursewareId", "CW20112");
        MainActivity main = start(MainActivity.class);
        View tab = studyTab(main);
        waitUntil(() -> list(tab).getAdapter().getItemCount() == 2);
        View course = item(tab, 1);
        assertEquals("已学完", text(course, R.id.tvLearn));
        assertEquals("现在就去碰碰运气！", text(course, R.id.tvExam));

        // tvLearn opens an audio course in ListenerActivity with its curriculumId.
        course.findViewById(R.id.tvLearn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ListenerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("C201", opened.getStringExtra("curriculumId"));
    }

    /** The colour a row's view is filled with. */
    private static int colour(View row, int id) {
        // The row's background is a GradientDrawable, and its colour state list's default colour
        // is the fill compared below.
        return ((GradientDrawable) row.findViewById(id).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void eachCourseRowShowsItsOwnIntroAndState() {
        login("13800000001", "yibo1234");
        // the first course's intro begins with its picture, not a text
        JsonArray intro = server.api.seed.getAsJsonArray("courses").get(0).getAsJsonObject().getAsJsonArray("IntroArr");
        // Moving the first intro element to the end leaves the picture first, so this course has
        // no leading text for its row.
        intro.add(intro.remove(0));
        call("course", "CourseViewAdd", "CoursewareId", "CW10111");
        call("course", "CourseCoursewareLearned", "CoursewareId", "CW20111");
        call("course", "CourseCoursewareLearned", "CoursewareId", "CW20112");
        MainActivity main = start(MainActivity.class);
        View tab = studyTab(main);
        waitUntil(() -> list(tab).getAdapter().getItemCount() == 3);

        assertEquals("正在学", text(item(tab, 1), R.id.tvLearn));
        // The unfinished course's exam button is filled grey and the finished one's orange.
        assertEquals(Color.parseColor("#B3BAC8"), colour(item(tab, 1), R.id.tvToExam));
        assertEquals("已学完", text(item(tab, 2), R.id.tvLearn));
        assertEquals(ContextCompat.getColor(main, R.color.colorOrange), colour(item(tab, 2), R.id.tvToExam));

        // a row shown again for the first course, after the second
        RecyclerView.Adapter adapter = list(tab).getAdapter();
        // A new holder bound to row 2 and then rebound to row 1 checks that binding the first
        // course clears tvInfo to "" rather than keeping the second course's intro text.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list(tab), adapter.getItemViewType(2));
        adapter.bindViewHolder(holder, 2);
        assertEquals("用碎片时间听完一本好书。", text(holder.itemView, R.id.tvInfo));
        adapter.bindViewHolder(holder, 1);
        assertEquals("", text(holder.itemView, R.id.tvInfo));
    }

    @Test
    public void pullingRefreshesTheCourses() {
        login("13800000001", "yibo1234");
        call("course", "CourseViewAdd", "CoursewareId", "CW10111");
        MainActivity main = start(MainActivity.class);
        View tab = studyTab(main);
        waitUntil(() -> list(tab).getAdapter().getItemCount() == 2);

        call("course", "CourseViewAdd", "CoursewareId", "CW30111");
        View layout = tab.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // A drag from y=10 down to y=310 in five 60 px steps, 10 ms apart, pulls the refresh
        // layout from its top.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int i = 1; i <= 5; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 10 + 60 * i, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 310, 0));
        // The view on CW30111 added before the pull shows up as a third item, and the header now
        // counts two courses.
        waitUntil(() -> list(tab).getAdapter().getItemCount() == 3);
        assertEquals("全部2个", text(item(tab, 0), R.id.tvCourseAll));
    }
}
