/*
 * Checks the attempt counter on an exam's info screen. After three papers are added through the
 * server for member M1001 and rule R101, the C101 screen shows the count at its limit and refuses
 * to start a paper. Once C102 is recorded as bought, its screen reports no limit instead of a
 * count.
 */
package com.torvelia.yibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvelia.yibo.R;
import com.torvelia.yibo.StandInTest;

import org.junit.Test;

import java.util.Collections;

/** An exam rule's attempts: counted against its limit, or unlimited. */
public class ExamInfoActivityTest extends StandInTest {

    @Test
    public void usedUpAttemptsStartNoPaper() {
        login("13800000001", "yibo1234");
        JsonObject add = new JsonObject();
        add.addProperty("MemberId", "M1001");
        add.addProperty("RuleId", "R101");
        // Three adds bring the counter to the 3/3 the screen is expected to show below.
        for (int i = 0; i < 3; i++) {
            server.api.call("online", "OnlinePaperAdd", add);
        }
        ExamInfoActivity info = start(ExamInfoActivity.class, ExamActivityTest.examInfo("C101"));
        assertEquals("3/3  次", ((TextView) info.findViewById(R.id.tvTimes)).getText().toString());
        tap(info, R.id.tvCommit);
        waitForToast("考试次数已用完");
        // No activity was started, so the refusal happened before any paper screen could open.
        assertNull(shadowOf(info).getNextStartedActivity());

        // C102 is put in M1001's bought set before its info screen starts.
        server.api.bought.put("M1001", Collections.singleton("C102"));
        ExamInfoActivity unlimited = start(ExamInfoActivity.class, ExamActivityTest.examInfo("C102"));
        assertEquals("不限次数", ((TextView) unlimited.findViewById(R.id.tvTimes)).getText().toString());
    }
}
