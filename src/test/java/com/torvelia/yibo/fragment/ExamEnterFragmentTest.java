/*
 * Tests ExamEnterFragment by adding it to a bare FragmentActivity and handing it a CourseDetail
 * fetched through CourseModel, the same order of calls the course page uses. It checks three
 * cases. A bought course with one exam rule shows a pager with a "1/1" counter. A course with no
 * rules, or one not bought, shows the empty view. Adding a second rule makes the counter "1/2" and
 * then "2/2" after a page change. The main test follows the exam from the pager through
 * ExamInfoActivity and ExamActivity to the saved record and its score. The last test nests the
 * fragment in a Page, sends that page to the back stack, and checks that a late exam response
 * finds no view.
 */
package com.torvelia.yibo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torvelia.yibo.R;
import com.torvelia.yibo.StandInTest;
import com.torvelia.yibo.activity.ExamActivity;
import com.torvelia.yibo.activity.ExamInfoActivity;
import com.torvelia.yibo.activity.ExamRecordActivity;
import com.torvelia.yibo.entity.CourseDetail;
import com.torvelia.yibo.model.CourseModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * The course exam entry. Nothing in the app hosts ExamEnterFragment, so it is run as its public
 * calls are made: added to an activity, then handed a course detail as the course page loads it.
 */
public class ExamEnterFragmentTest extends StandInTest {

    /** The course detail as CourseIntroduceActivity loads it. */
    private static CourseDetail detail(String curriculumId) {
        // A one-element array lets the anonymous listener write its result where the enclosing
        // method can read it after waitUntil.
        final CourseDetail[] detail = new CourseDetail[1];
        new CourseModel(null).getCourseDetail(curriculumId, new CourseModel.CourseDetailListener() {
            @Override
            public void onSuccess(CourseDetail response) {
                detail[0] = response;
            }

            @Override
            public void onError(String error) {
                // An error throws instead of leaving detail[0] null.
                throw new AssertionError(error);
            }
        });
        waitUntil(() -> detail[0] != null);
        return detail[0];
    }

    /** The fragment in an activity of its own, handed the course. */
    private static FragmentActivity enter(String curriculumId) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExamEnterFragment fragment = new ExamEnterFragment();
        // commitNow runs the transaction at once, so the fragment has its view before setData
        // below uses it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setData(detail(curriculumId));
        return host;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps an option and lets the exam move on (it waits 500 ms to show the choice). */
    private static void answer(Activity exam, int option) {
        exam.findViewById(option).performClick();
        // Advancing the looper clock by 600 ms passes the 500 ms delay, so the next question is on
        // screen before the next answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void aBoughtCoursesExamIsTakenAndScored() {
        login("13800000001", "yibo1234");
        FragmentActivity host = enter("C101");
        ViewPager pager = (ViewPager) host.findViewById(R.id.vpCourse);
        waitUntil(() -> pager.getAdapter() != null);
        // C101 is bought by this member and has one exam rule, so the exam area is visible and the
        // counter reads "1/1".
        assertEquals(View.VISIBLE, host.findViewById(R.id.llExam).getVisibility());
        assertEquals("1/1", text(host, R.id.tvNum));
        View page = pager.getChildAt(0);
        assertEquals("移动应用开发入门结业考试", ((TextView) page.findViewById(R.id.tvName)).getText().toString());

        page.findViewById(R.id.tvExam).performClick();
        // The intent that tvExam started is used to start ExamInfoActivity, so the info screen
        // receives exactly the extras the pager page sent.
        ExamInfoActivity info = start(ExamInfoActivity.class, shadowOf(host).getNextStartedActivity());
        assertEquals("5道", text(info, R.id.tvCount));
        assertEquals("0/3  次", text(info, R.id.tvTimes));
        tap(info, R.id.tvCommit);
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity on the
        // next line can still take it once the commit's request has answered.
        waitUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        ExamActivity exam = start(ExamActivity.class, shadowOf(info).getNextStartedActivity());
        assertEquals("判断题", text(exam, R.id.tvType));
        // Five questions in all: two true/false, two single-choice, then one multiple-choice
        // question answered with options 1, 2 and 4. These are the seed's right answers, which the
        // record below shows as 100 points.
        answer(exam, R.id.llOpt2);
        answer(exam, R.id.llOpt1);
        assertEquals("单选题", text(exam, R.id.tvType));
        answer(exam, R.id.llOpt3);
        answer(exam, R.id.llOpt1);
        assertEquals("多选题", text(exam, R.id.tvType));
        answer(exam, R.id.llOpt1);
        answer(exam, R.id.llOpt2);
        answer(exam, R.id.llOpt4);
        tap(exam, R.id.tvCommit);
        // Submitting finishes ExamActivity once the result is sent, so the record list read
        // afterwards includes this attempt.
        waitUntil(exam::isFinishing);

        ExamRecordActivity records = start(ExamRecordActivity.class);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.rvRecord);
        waitUntil(() -> list.getAdapter() != null);
        // Exactly one record is expected, the attempt just made.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("移动应用开发入门结业考试", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals("100分", ((TextView) row.findViewById(R.id.tvScord)).getText().toString());
    }

    @Test
    public void noExamShowsTheEmptyView() {
        login("13800000001", "yibo1234");
        // a priced course not bought, whose exam is not asked for
        FragmentActivity notBought = enter("C102");
        // a course open to the member that has no exam
        FragmentActivity noRules = enter("C201");
        ViewPager pager = (ViewPager) noRules.findViewById(R.id.vpCourse);
        // Only the rule-less course issues an exam request, so only its pager is awaited.
        waitUntil(() -> pager.getAdapter() != null);
        assertEquals(View.VISIBLE, noRules.findViewById(R.id.llEmpty).getVisibility());
        assertEquals(View.GONE, noRules.findViewById(R.id.llExam).getVisibility());

        // No request was made for the unbought course, so its pager still has no adapter after the
        // other host's load has come back.
        assertNull(((ViewPager) notBought.findViewById(R.id.vpCourse)).getAdapter());
        assertEquals(View.VISIBLE, notBought.findViewById(R.id.llEmpty).getVisibility());
        assertEquals(View.GONE, notBought.findViewById(R.id.llExam).getVisibility());
    }

    @Test
    public void thePagerCountsItsPages() {
        login("13800000001", "yibo1234");
        // deepCopy keeps the new rule from sharing fields with the first; with its own RuleId and
        // title, C101 has two rules and the counter starts at "1/2".
        JsonObject second = server.api.seed.getAsJsonArray("rules").get(0).getAsJsonObject().deepCopy();
        second.addProperty("RuleId", "R103");
        second.addProperty("RuleTitle", "移动应用开发入门补考");
        server.api.seed.getAsJsonArray("rules").add(second);
        FragmentActivity host = enter("C101");
        ViewPager pager = (ViewPager) host.findViewById(R.id.vpCourse);
        waitUntil(() -> pager.getAdapter() != null);
        assertEquals("1/2", text(host, R.id.tvNum));

        // The page change is made without animation, and idling lets the pager's listener update
        // the counter to "2/2".
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/2", text(host, R.id.tvNum));
    }

    /** A page of a host that holds the exam entry inside it. */
    public static class Page extends Fragment {
        /**
         * Gives the nested ExamEnterFragment a container with id android.R.id.custom inside a
         * parent fragment's view.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout frame = new FrameLayout(inflater.getContext());
            frame.setId(android.R.id.custom);
            return frame;
        }
    }

    @Test
    public void anAnswerAfterItsViewIsGoneIsLeftAlone() {
        login("13800000001", "yibo1234");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ExamEnterFragment fragment = new ExamEnterFragment();
        page.getChildFragmentManager().beginTransaction().add(android.R.id.custom, fragment).commitNow();
        fragment.setData(detail("C101"));
        // the page goes to the back stack before the exams come
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        assertTrue(fragment.isAdded());
        // The fragment is added but has no view, which is the state the exam response arrives in.
        assertNull(fragment.getView());
        // the answer comes meanwhile and leaves the page alone
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
    }
}
