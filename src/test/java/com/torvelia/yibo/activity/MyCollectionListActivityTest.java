/*
 * Drives the collections screen through the server API: collect adds interactions for member
 * M1001, list waits for the RecyclerView's adapter, row scrolls a position into view and drains
 * the main looper so its holder exists, and open clicks a row's root and returns the activity that
 * click starts. The tests check each row's title and count, which screen a row opens and with
 * which extras, and the empty layout when nothing is collected. In both tests the item collected
 * last sits at position 0.
 */
package com.torvelia.yibo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvelia.yibo.R;
import com.torvelia.yibo.StandInTest;
import com.torvelia.yibo.entity.CourseDetail;

import org.junit.Test;

/** The member's collections: courses and coursewares, each opened where it plays. */
public class MyCollectionListActivityTest extends StandInTest {

    /** Collects a course (state 1) or a courseware of the course (state 2), as the course and player screens do. */
    private void collect(String outId, String outName, String state, String curriculumId) {
        // Type 1 is the kind the collection list shows (the praise test adds Type 2). State picks
        // course or courseware, and CurriculumId ties a courseware to its course; a course passes
        // it empty.
        JsonObject q = new JsonObject();
        q.addProperty("MemberId", "M1001");
        q.addProperty("OutId", outId);
        q.addProperty("OutName", outName);
        q.addProperty("Type", "1");
        q.addProperty("Status", "1");
        q.addProperty("State", state);
        q.addProperty("CurriculumId", curriculumId);
        server.api.call("interaction", "InteractionAdd", q);
    }

    private static RecyclerView list(Activity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rvCourse);
        // Only the adapter's presence is awaited, and the test reads the item count straight
        // after, so it relies on the adapter arriving with its rows.
        waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and then idling the main looper lets the RecyclerView bind the row, so
        // findViewHolderForAdapterPosition finds a holder; without a bound row it gives null and
        // itemView throws.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the row and gives back the screen it opens, once the requests this needs have come. */
    private static Intent open(Activity activity, View row) {
        row.findViewById(R.id.clRoot).performClick();
        // peek leaves the started intent queued while waiting; the get below takes it off, so the
        // next open waits for a new start rather than finding this one.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void myCollectionsOpenTheCourseAndTheVideo() {
        login("13800000001", "yibo1234");
        collect("C101", "移动应用开发入门", "1", "");
        collect("CW10111", "开发环境安装", "2", "C101");
        MyCollectionListActivity activity = start(MyCollectionListActivity.class);
        RecyclerView list = list(activity);
        // One row for each collect call: the course and its courseware.
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 0 holds the courseware, collected second, its name prefixed by its kind.
        View courseware = row(list, 0);
        assertEquals("[课件]开发环境安装", text(courseware, R.id.tvTitle));
        View course = row(list, 1);
        assertEquals("[课程]移动应用开发入门", text(course, R.id.tvTitle));
        // The course row also counts its chapters and sections: 2 and 3 for C101.
        assertEquals("共2章3节", text(course, R.id.tvCount));

        Intent page = open(activity, course);
        assertEquals(CourseIntroduceActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("C101", page.getStringExtra("curriculumId"));
        // A courseware row opens its player, which gets the section and its chapter CH1011 as
        // extras.
        Intent video = open(activity, row(list, 0));
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("CW10111", ((CourseDetail.ChaptersBean.SectionsBean) video.getSerializableExtra("section")).getCoursewareId());
        assertEquals("CH1011", video.getStringExtra("chapterId"));
    }

    @Test
    public void audioAndDocumentCoursewaresOpenTheirPlayers() {
        login("13800000001", "yibo1234");
        collect("CW30111", "劳保用品", "2", "C301");
        collect("CW20111", "记录你的一天", "2", "C201");
        MyCollectionListActivity activity = start(MyCollectionListActivity.class);
        RecyclerView list = list(activity);

        Intent audio = open(activity, row(list, 0));
        assertEquals(AudioNewActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals("CW20111", ((CourseDetail.ChaptersBean.SectionsBean) audio.getSerializableExtra("section")).getCoursewareId());
        Intent document = open(activity, row(list, 1));
        assertEquals(DocumentActivity.class.getName(), document.getComponent().getClassName());
        assertEquals("CW30111", ((CourseDetail.ChaptersBean.SectionsBean) document.getSerializableExtra("section")).getCoursewareId());
    }

    @Test
    public void noCollectionsShowTheEmptyState() {
        login("13800000001", "yibo1234");
        MyCollectionListActivity activity = start(MyCollectionListActivity.class);
        // With nothing collected the list stays empty and the empty layout becomes visible.
        waitUntil(() -> activity.findViewById(R.id.llNoIntroduce).getVisibility() == View.VISIBLE);
    }
}
