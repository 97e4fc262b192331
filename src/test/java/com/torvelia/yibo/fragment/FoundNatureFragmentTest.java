/*
 * Tests the found tab's news list inside MainActivity against the seeded server. news appends
 * items to the seed before loading. foundTab opens the tab and waits for the first page or the
 * empty view. pull drags the refresh layout down to refresh or up to load more, and shows checks
 * which header or footer text is visible. The counts imply pages of ten: 5 seeded items plus 8
 * added give a first page of 10, and the rest come on the next load. The tests check refresh and
 * load-more results, an empty response, an unreachable server, a failed page that is asked for
 * again, and which activity a tapped row opens.
 */
package com.torvelia.yibo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvelia.yibo.R;
import com.torvelia.yibo.StandInTest;
import com.torvelia.yibo.activity.CourseIntroduceActivity;
import com.torvelia.yibo.activity.ListenerActivity;
import com.torvelia.yibo.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The found tab's news: pull to refresh, load more, opening an item. */
public class FoundNatureFragmentTest extends StandInTest {

    /** A news item of the course, newer than the seed's when the id is higher. */
    private void news(int id, String type, String curriculumId) {
        // Every item gets the same title, name, status and AddTime, so only its id, type and
        // course differ between calls.
        JsonObject n = new JsonObject();
        n.addProperty("NewsId", String.valueOf(id));
        n.addProperty("Title", "课程更新");
        n.addProperty("Type", type);
        n.addProperty("OutId", curriculumId);
        n.addProperty("OutName", "新的一节");
        n.addProperty("Status", "1");
        n.addProperty("AddTime", "1743465600");
        server.api.seed.getAsJsonArray("news").add(n);
    }

    /** The found tab of the app, once its first page has come. */
    private static View foundTab() {
        MainActivity main = start(MainActivity.class);
        tap(main, R.id.llFound);
        // The found tab is assumed to be the second fragment the manager holds once its bottom
        // entry has been tapped.
        View tab = main.getSupportFragmentManager().getFragments().get(1).getView();
        // Either outcome ends the wait, so the same helper serves a filled list and the empty
        // case.
        waitUntil(() -> list(tab).getAdapter().getItemCount() > 0 || tab.findViewById(R.id.llNoIntroduce).getVisibility() == View.VISIBLE);
        return tab;
    }

    private static RecyclerView list(View tab) {
        return (RecyclerView) tab.findViewById(R.id.recyclerView);
    }

    /** A finger drawn down (dy > 0) from the top or up from the bottom of the refresh layout. */
    private static void pull(View tab, float dy) {
        View layout = tab.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // A downward pull starts 10 px below the layout's top, and an upward one 10 px above its
        // bottom, both at the horizontal centre.
        float x = layout.getWidth() / 2f, y = dy > 0 ? 10 : layout.getHeight() - 10;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            // Five moves of a fifth of dy each: for dy=300 the finger goes to y+60, y+120 … y+300
            // at 10 ms steps.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the refresh layout shows this text (its header or footer). */
    private static boolean shows(View tab, String text) {
        ArrayList<View> found = new ArrayList<>();
        tab.findViewById(R.id.refreshLayout).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Header and footer texts can exist in the tree while hidden, so only a match that is
        // actually shown counts.
        return !found.isEmpty() && found.get(0).isShown();
    }

    /** The row at the position, shown by the list. */
    private static View row(View tab, int position) {
        list(tab).scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition returns only laid-out rows, hence the scroll and idle
        // first.
        return list(tab).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row's root and gives back what it started. */
    private static Intent open(View row, int root) {
        row.findViewById(root).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row's context is the hosting activity, whose shadow records what the click started.
        return shadowOf((Activity) row.getContext()).getNextStartedActivity();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theNewsRefreshLoadMoreAndOpen() {
        for (int i = 1; i <= 8; i++) {
            // With the 5 seeded items this makes 13, so the first page is full at 10 and 3 wait
            // for the next page.
            news(4000 + i, "1", "C101");
        }
        View tab = foundTab();
        assertEquals(10, list(tab).getAdapter().getItemCount());
        assertEquals("财务报表精读", text(row(tab, 0), R.id.tvTitle));

        // A newer audio item (type "3") for C201 is added, so after the refresh it is the first
        // row, shown with the tvTitle1 layout.
        news(5006, "3", "C201");
        pull(tab, 300);
        waitUntil(() -> shows(tab, "刷新完成"));
        assertEquals("每日听书：时间管理", text(row(tab, 0), R.id.tvTitle1));

        // Scrolling to the tenth row puts the list at its end, so the upward pull reaches the
        // load-more footer.
        row(tab, 9);
        pull(tab, -300);
        waitUntil(() -> shows(tab, "加载完成"));
        // 5 seeded items plus 9 added make 14: the refreshed first page of 10 and 4 more.
        assertEquals(14, list(tab).getAdapter().getItemCount());

        Intent opened = open(row(tab, 0), R.id.rlRoot1);
        assertEquals(ListenerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("C201", opened.getStringExtra("curriculumId"));
    }

    @Test
    public void anUpdateRowOpensItsCoursePage() {
        View tab = foundTab();
        View update = row(tab, 0);
        assertEquals("利润表", text(update, R.id.tvInfo));
        assertEquals("新增一节，共2节", text(update, R.id.tvCount));
        // The update row's clRoot opens the course page for the course the seed's update item
        // names.
        Intent opened = open(update, R.id.clRoot);
        assertEquals(CourseIntroduceActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("C302", opened.getStringExtra("curriculumId"));
    }

    @Test
    public void noNewsShowsTheEmptyView() {
        // Replacing the news array with an empty one makes the first load return nothing, which
        // hides the list.
        server.api.seed.add("news", new JsonArray());
        View tab = foundTab();
        assertEquals(View.GONE, list(tab).getVisibility());
    }

    @Test
    public void anEmptyPageOrAFailureKeepsTheList() {
        View tab = foundTab();
        row(tab, 4);
        // All 5 seeded items fit on the first page, so load-more gets an empty page; the count
        // stays 5 and the list stays visible.
        pull(tab, -300);
        waitUntil(() -> shows(tab, "加载完成"));
        assertEquals(5, list(tab).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list(tab).getVisibility());

        // With the server stopped the refresh cannot reach it, so the header reports failure while
        // the 5 rows already shown are kept.
        server.stop();
        row(tab, 0);
        pull(tab, 300);
        waitUntil(() -> shows(tab, "刷新失败"));
        assertEquals(5, list(tab).getAdapter().getItemCount());
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() {
        for (int i = 1; i <= 5; i++) {
            news(4000 + i, "1", "C101");
        }
        // the oldest, alone on the second page, names no course, so that page fails
        news(4000, "1", "C999");
        View tab = foundTab();
        // 11 items in all: 10 on the first page, and the one with id 4000 alone on the second.
        assertEquals(10, list(tab).getAdapter().getItemCount());
        row(tab, 9);
        pull(tab, -300);
        waitUntil(() -> shows(tab, "加载失败"));

        JsonArray all = server.api.seed.getAsJsonArray("news");
        // The last element is the id-4000 item added above; giving it a real course lets the
        // repeated load-more for that page succeed and add the eleventh row.
        all.get(all.size() - 1).getAsJsonObject().addProperty("OutId", "C101");
        pull(tab, -300);
        waitUntil(() -> shows(tab, "加载完成"));
        assertEquals(11, list(tab).getAdapter().getItemCount());
    }
}
