/*
 * Checks the course list reached from the main screen's all-courses link. The first test waits for
 * MainActivity to show the link, taps it, starts CourseListActivity with what opened(main)
 * returns, then reads the RecyclerView rows by their visible texts. The second test first hides
 * every seeded course, then points the app's main URL at an address that is not served; each time
 * it expects the placeholder and a hidden list.
 */
package com.torvelia.yibo.activity;

import static com.torvelia.yibo.fragment.CourseFragmentTest.find;
import static com.torvelia.yibo.fragment.CourseFragmentTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvelia.yibo.R;
import com.torvelia.yibo.StandInTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** All courses, from the index's "全部课程"; a placeholder when there are none or loading fails. */
@Config(qualifiers = "h1600dp")
public class CourseListActivityTest extends StandInTest {

    @Test
    public void theListShowsEveryCourseWithItsSizeAndPrice() {
        MainActivity main = start(MainActivity.class);
        // The link exists only once the main screen has loaded its data, so the test waits for it
        // before tapping.
        waitUntil(() -> main.findViewById(R.id.tvCourseAll) != null);
        tap(main, R.id.tvCourseAll);
        CourseListActivity list = start(CourseListActivity.class, opened(main));
        View courses = list.findViewById(R.id.rvCourse);

        // Waiting for one known title makes sure the list has been filled before the adapter's
        // count is read; the seed should give six courses.
        waitUntil(() -> find(courses, "财务报表精读") != null);
        assertEquals(6, ((RecyclerView) courses).getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.llNoIntroduce).getVisibility());
        // A title's parent is its row, so the chapter, section and price texts are searched in
        // that row only and cannot match another course's labels.
        View c102 = (View) find(courses, "界面设计进阶").getParent();
        assertNotNull(find(c102, "共2章3节"));
        assertNotNull(find(c102, "19.9学习点"));
        View c201 = (View) find(courses, "每日听书：时间管理").getParent();
        assertNotNull(find(c201, "共2节"));
        assertNotNull(find(c201, "免费"));
    }

    @Test
    public void noCoursesOrAFailedLoadShowsThePlaceholder() {
        // Setting every seeded course's Status to "0" should leave nothing to list, which must
        // bring up the empty placeholder.
        server.api.seed.getAsJsonArray("courses").forEach(c -> c.getAsJsonObject().addProperty("Status", "0"));
        CourseListActivity empty = start(CourseListActivity.class);
        waitUntil(() -> empty.findViewById(R.id.llNoIntroduce).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.rvCourse).getVisibility());

        // Port 1 on the loopback address is not served, so the course request fails; the test
        // waits for the error toast before checking the placeholder.
        System.setProperty("yibo.main_url", "http://127.0.0.1:1/");
        CourseListActivity failed = start(CourseListActivity.class);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.llNoIntroduce).getVisibility());
        assertEquals(View.GONE, failed.findViewById(R.id.rvCourse).getVisibility());
    }
}
