/*
 * Fetches the logged-in member's messages through CourseModel and waits for the listener to fill a
 * one-element array. That list is then passed as a Serializable extra to MessageActivity, and its
 * rows are checked. Started without the extra, the screen leaves its list without an adapter.
 */
package com.torvelia.yibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvelia.yibo.R;
import com.torvelia.yibo.StandInTest;
import com.torvelia.yibo.entity.MessageInfo;
import com.torvelia.yibo.model.CourseModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.List;

/**
 * The messages MessageActivity is handed. Nothing in the app starts it, so it is started with the
 * extra it reads, filled with the member's messages as CourseModel.getMessageList gets them.
 */
public class MessageActivityTest extends StandInTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theMembersMessagesAreListed() {
        login("13800000001", "yibo1234");
        // A one-element array lets the anonymous listener, which can only capture effectively
        // final locals, hand the list back to the test.
        final List<MessageInfo>[] messages = new List[1];
        new CourseModel(null).getMessageList(new CourseModel.MessageListener() {
            @Override
            public void onSuccess(List<MessageInfo> data) {
                messages[0] = data;
            }

            @Override
            public void onError(String error) {
                // An error surfaces as an AssertionError carrying the error message.
                throw new AssertionError(error);
            }
        });
        waitUntil(() -> messages[0] != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class);
        // The cast picks putExtra's Serializable overload, since there is none for a List; the
        // list itself must be Serializable at runtime.
        intent.putExtra("message", (Serializable) messages[0]);
        RecyclerView list = (RecyclerView) start(MessageActivity.class, intent).findViewById(R.id.rvMessage);

        // Both messages are laid out as rows.
        assertEquals(2, list.getChildCount());
        assertEquals("学习提醒", text(list.getChildAt(0), R.id.tvTitle));
        assertEquals("你的必修课《安全生产图解》尚未学完。", text(list.getChildAt(0), R.id.tvContent));
        assertEquals("欢迎加入易博学院", text(list.getChildAt(1), R.id.tvTitle));
    }

    @Test
    public void noMessagesListNothing() {
        // With no extra, the screen never sets an adapter on the list.
        assertNull(((RecyclerView) start(MessageActivity.class).findViewById(R.id.rvMessage)).getAdapter());
    }
}
