/*
 * Drives the app's main screen through Robolectric and checks where each course entry leads. The
 * first test starts MainActivity from the package's launch intent and waits for the server's
 * seeded course rows and the two banner pages. It then taps each entry and checks the started
 * activity and its curriculumId extra: CourseIntroduceActivity for ordinary courses and
 * ListenerActivity for audio ones. find searches the view tree for a given text, openRow climbs
 * from that text to the clickable row, and opened flushes the main looper and takes the started
 * intent. The second test edits the seed, then points the main URL property at a dead port, to see
 * both refresh outcomes.
 */
package com.torvelia.yibo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvelia.yibo.R;
import com.torvelia.yibo.StandInTest;
import com.torvelia.yibo.activity.CourseIntroduceActivity;
import com.torvelia.yibo.activity.CourseListActivity;
import com.torvelia.yibo.activity.ListenerActivity;
import com.torvelia.yibo.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The app's start and its course index: banner and courses, each opening its course by kind; pull to refresh. */
@Config(qualifiers = "h1600dp")
public class CourseFragmentTest extends StandInTest {

    /** The text view showing this text under the view, or null. */
    public static TextView find(View view, String text) {
        // contentEquals compares character content, so a TextView holding a Spannable or other
        // non-String CharSequence still matches; the view itself is tested before its children, so
        // the first match in pre-order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            // Children are searched in index order, and the first subtree that yields a match ends
            // the loop.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached when neither this view nor any descendant shows exactly this text.
        return null;
    }

    /** Taps the course row titled so and returns the intent it started. */
    public static Intent openRow(Activity activity, String title) {
        View row = find(activity.findViewById(R.id.rvCourse), title);
        // The click listener sits on the row's llRoot container rather than on the title text, so
        // the walk climbs parent by parent until it reaches that id.
        while (row.getId() != R.id.llRoot) {
            row = (View) row.getParent();
        }
        row.performClick();
        return opened(activity);
    }

    public static Intent opened(Activity activity) {
        // Idling the main looper runs any work the click posted, so the start is recorded before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each call here sees only the
        // start caused by the latest tap.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        return next;
    }

    private static void assertOpens(Intent intent, Class<?> screen, String curriculumId) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(curriculumId, intent.getStringExtra("curriculumId"));
    }

    private static void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        // One drag: down at y=50, move to y=500 within 50 ms, release there, giving a 450 px
        // downward pull from near the top.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 500, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 500, 0));
    }

    @Test
    public void theLauncherShowsTheCoursesAndABannerOrCourseTapOpensItByItsKind() {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = start(MainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        View courses = main.findViewById(R.id.rvCourse);
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.home_arl)).getChildAt(0);
        // Both conditions are needed because the course list and the banner are filled by separate
        // loads that may finish in either order.
        waitUntil(() -> find(courses, "财务报表精读") != null && banner.getChildCount() == 2);

        // the seed's banner: C102 (a course) then C201 (audio, AppTpl 2)
        banner.getChildAt(0).performClick();
        assertOpens(opened(main), CourseIntroduceActivity.class, "C102");
        banner.getChildAt(1).performClick();
        assertOpens(opened(main), ListenerActivity.class, "C201");
        assertOpens(openRow(main, "移动应用开发入门"), CourseIntroduceActivity.class, "C101");
        assertOpens(openRow(main, "职场沟通电台"), ListenerActivity.class, "C202");
        tap(main, R.id.tvCourseAll);
        // The "all courses" entry carries no curriculumId, so only the target class is checked.
        assertEquals(CourseListActivity.class.getName(), opened(main).getComponent().getClassName());
    }

    @Test
    public void pullingDownReloadsTheCoursesOrSaysTheReloadFailed() {
        MainActivity main = start(MainActivity.class);
        View courses = main.findViewById(R.id.rvCourse);
        ViewGroup refresh = main.findViewById(R.id.refreshLayout);
        waitUntil(() -> find(courses, "移动应用开发入门") != null);

        // Renaming the first seeded course changes what the next load returns, so the new name
        // appearing proves the pull really reloaded the list.
        server.api.seed.getAsJsonArray("courses").get(0).getAsJsonObject().addProperty("Name", "移动应用开发入门（新版）");
        pullDown(refresh);
        waitUntil(() -> find(courses, "移动应用开发入门（新版）") != null);
        assertNotNull(find(refresh, "刷新完成"));

        // Nothing listens on port 1 of the loopback address, so the next request fails to connect,
        // and the header and a toast must report the failure.
        System.setProperty("yibo.main_url", "http://127.0.0.1:1/");
        pullDown(refresh);
        waitUntil(() -> find(refresh, "刷新失败") != null);
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
