/*
 * Adds a praise (Type 2) of course C201 for member M1001 through the interaction API, opens the
 * praise list, and checks that a tap on the first row's root starts CourseIntroduceActivity with
 * that course's id.
 */
package com.torvelia.yibo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torvelia.yibo.R;
import com.torvelia.yibo.StandInTest;

import org.junit.Test;

/** Opening a praised course (the list itself: MemberListScreensTest). */
public class MyPraiseListActivityTest extends StandInTest {

    @Test
    public void aPraisedCourseOpensItsPage() {
        login("13800000001", "yibo1234");
        JsonObject praise = new JsonObject();
        praise.addProperty("MemberId", "M1001");
        praise.addProperty("OutId", "C201");
        praise.addProperty("OutName", "每日听书：时间管理");
        praise.addProperty("Type", "2");
        praise.addProperty("Status", "1");
        server.api.call("interaction", "InteractionAdd", praise);
        MyPraiseListActivity activity = start(MyPraiseListActivity.class);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rvCourse);
        // Waits for a laid-out child rather than the adapter, since the row is reached through
        // getChildAt.
        waitUntil(() -> list.getChildCount() > 0);

        list.getChildAt(0).findViewById(R.id.clRoot).performClick();
        // Idling the main looper lets the click's start go through before the started queue is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseIntroduceActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("C201", page.getStringExtra("curriculumId"));
    }
}
