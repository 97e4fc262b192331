/*
 * Tests three member list screens against the server: MyPraiseListActivity, StudyRecordActivity
 * and MyStudyRecordActivity. Every test logs in with the same account. Some tests first record
 * views or learned coursewares through call and then check the rows. The others record nothing and
 * wait for the llNoIntroduce empty view. Rows are read either from laid-out children or by binding
 * adapter positions by hand, which also shows whether a reused row resets its text.
 */
package com.torvelia.yibo.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvelia.yibo.R;
import com.torvelia.yibo.StandInTest;

import org.junit.Test;

/** My praises, my courses and my study records, each with its empty state. */
public class MemberListScreensTest extends StandInTest {

    /**
     * Builds the query from alternating key and value strings, so an odd count throws
     * ArrayIndexOutOfBoundsException. For example, ("MemberId", "M1001") gives
     * {"MemberId":"M1001"}.
     */
    private void call(String controller, String action, String... keysAndValues) {
        JsonObject q = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            q.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        server.api.call(controller, action, q);
    }

    private static boolean emptyShown(Activity activity) {
        // The empty state counts as shown only when the view is VISIBLE; INVISIBLE and GONE both
        // read as not shown.
        return activity.findViewById(R.id.llNoIntroduce).getVisibility() == View.VISIBLE;
    }

    /** The title the list's first row shows. */
    private static String firstTitle(RecyclerView list) {
        // Creating and binding a holder by hand reads row 0 without waiting for layout. View type
        // 0 is taken as the row layout.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        return ((TextView) holder.itemView.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void noPraisesShowTheEmptyState() {
        login("13800000001", "yibo1234");
        MyPraiseListActivity activity = start(MyPraiseListActivity.class);
        waitUntil(() -> emptyShown(activity));
    }

    @Test
    public void myCoursesAreTheBegunOnes() {
        login("13800000001", "yibo1234");
        call("course", "CourseViewAdd", "MemberId", "M1001", "CoursewareId", "CW20111");
        StudyRecordActivity activity = start(StudyRecordActivity.class);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rvCourse);
        // Waits for the adapter, then counts its items rather than laid-out children.
        waitUntil(() -> list.getAdapter() != null);

        // One viewed courseware is enough to list its course, and it is the only course listed.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("每日听书：时间管理", firstTitle(list));
    }

    /** The colour a row's view is filled with. */
    private static int colour(View row, int id) {
        return ((GradientDrawable) row.findViewById(id).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void eachCourseRowShowsItsOwnIntroAndState() {
        login("13800000001", "yibo1234");
        // the first course's intro begins with its picture, not a text
        JsonArray intro = server.api.seed.getAsJsonArray("courses").get(0).getAsJsonObject().getAsJsonArray("IntroArr");
        // remove(0) followed by add moves the first intro entry to the end of the array.
        intro.add(intro.remove(0));
        call("course", "CourseViewAdd", "MemberId", "M1001", "CoursewareId", "CW10111");
        // CW20111 and CW20112 are both learned while CW10111 is only viewed, which should give one
        // finished row and one begun row.
        call("course", "CourseCoursewareLearned", "MemberId", "M1001", "CoursewareId", "CW20111");
        call("course", "CourseCoursewareLearned", "MemberId", "M1001", "CoursewareId", "CW20112");
        StudyRecordActivity activity = start(StudyRecordActivity.class);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rvCourse);
        waitUntil(() -> list.getChildCount() == 2);

        // The begun course is listed before the finished one.
        View begun = list.getChildAt(0), finished = list.getChildAt(1);
        assertEquals("正在学", ((TextView) begun.findViewById(R.id.tvLearn)).getText().toString());
        // The exam button is grey for a begun course and orange for a finished one.
        assertEquals(Color.parseColor("#B3BAC8"), colour(begun, R.id.tvToExam));
        assertEquals("已学完", ((TextView) finished.findViewById(R.id.tvLearn)).getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.colorOrange), colour(finished, R.id.tvToExam));

        // a row shown again for the first course, after the second
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        // Binding position 1 and then 0 into one holder checks that row 0 clears the intro text
        // left by row 1, since row 0's intro no longer begins with text.
        list.getAdapter().bindViewHolder(holder, 1);
        assertEquals("用碎片时间听完一本好书。", ((TextView) holder.itemView.findViewById(R.id.tvInfo)).getText().toString());
        list.getAdapter().bindViewHolder(holder, 0);
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.tvInfo)).getText().toString());
    }

    @Test
    public void noCoursesShowTheEmptyState() {
        login("13800000001", "yibo1234");
        StudyRecordActivity activity = start(StudyRecordActivity.class);
        waitUntil(() -> emptyShown(activity));
    }

    @Test
    public void myStudyRecordsListTheDaysCoursewares() {
        login("13800000001", "yibo1234");
        call("course", "CourseViewAdd", "MemberId", "M1001", "CoursewareId", "CW10111");
        MyStudyRecordActivity activity = start(MyStudyRecordActivity.class);
        ListView days = (ListView) activity.findViewById(R.id.lvStudyRecord);
        // Waits for the day list's adapter before reading it.
        waitUntil(() -> days.getAdapter() != null);

        assertEquals(1, days.getAdapter().getCount());
        // Each day row holds its own inner ListView. getView with a null convertView inflates
        // fresh views at both levels.
        ListView records = (ListView) days.getAdapter().getView(0, null, days).findViewById(R.id.lvRecord);
        View record = records.getAdapter().getView(0, null, records);
        assertEquals("移动应用开发入门", ((TextView) record.findViewById(R.id.tvName1)).getText().toString());
    }

    @Test
    public void noStudyRecordsShowTheEmptyState() {
        login("13800000001", "yibo1234");
        MyStudyRecordActivity activity = start(MyStudyRecordActivity.class);
        waitUntil(() -> emptyShown(activity));
    }
}
