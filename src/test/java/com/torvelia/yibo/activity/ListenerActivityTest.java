/*
 * Drives ListenerActivity, the audio course page, with helpers shared from
 * CourseIntroduceActivityTest and CourseFragmentTest. It covers opening a course by its
 * curriculumId extra, buying it with points through PayCourseDialog, gating sections on login and
 * purchase, sharing through ShareDialog, and colouring each section's learn button. Most steps
 * wait on the page's asynchronous loads with waitUntil or waitForToast before asserting. The
 * server's member records and bought map are read to confirm that a purchase did or did not change
 * the backing data.
 */
package com.torvelia.yibo.activity;

import static com.torvelia.yibo.activity.CourseIntroduceActivityTest.dialog;
import static com.torvelia.yibo.activity.CourseIntroduceActivityTest.text;
import static com.torvelia.yibo.activity.CourseIntroduceActivityTest.threadRuns;
import static com.torvelia.yibo.fragment.CourseFragmentTest.find;
import static com.torvelia.yibo.fragment.CourseFragmentTest.openRow;
import static com.torvelia.yibo.fragment.CourseFragmentTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvelia.yibo.R;
import com.torvelia.yibo.StandInTest;
import com.torvelia.yibo.entity.CourseDetail;
import com.torvelia.yibo.utils.GlobalConsts;
import com.torvelia.yibo.wiget.PayCourseDialog;
import com.torvelia.yibo.wiget.ShareDialog;
import com.torvelia.yibo.wiget.WXCodeDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** An audio course's page: its sections, buying, sharing and the WeChat code. */
public class ListenerActivityTest extends StandInTest {

    /**
     * Starts the page with only the curriculumId extra. It returns once the section list has laid
     * out at least one row, so callers can read or tap rows straight away.
     */
    private static ListenerActivity open(String curriculumId) {
        ListenerActivity page = start(ListenerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ListenerActivity.class).putExtra("curriculumId", curriculumId));
        // Without this wait the RecyclerView may still be empty, and getChildAt in learn would
        // return null.
        waitUntil(() -> ((RecyclerView) page.findViewById(R.id.rvCourse)).getChildCount() > 0);
        return page;
    }

    /** Taps "去学习" of the listed section (counted from 0, as listed) until it opens or toasts something. */
    private static void learn(ListenerActivity page, int row) {
        // The toast count taken before the tap lets the wait notice a new toast even when the same
        // text was shown earlier.
        int toasts = ShadowToast.shownToastCount();
        ((RecyclerView) page.findViewById(R.id.rvCourse)).getChildAt(row).findViewById(R.id.tvLearn).performClick();
        // The wait ends on either outcome, a started activity or a new toast. Peeking leaves the
        // started intent in place for the caller to take.
        waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > toasts);
    }

    /**
     * Runs on a 1600dp-tall screen configuration, which gives the lists more height to lay rows
     * out in.
     */
    @Config(qualifiers = "h1600dp")
    @Test
    public void aMemberBuysAnAudioCourseFromTheIndexAndListens() {
        // The points are granted before the login, so they are in place when the member logs in.
        grantPoints("13800000001", 1000);
        login("13800000001", "yibo1234");
        MainActivity main = start(MainActivity.class);
        waitUntil(() -> find(main.findViewById(R.id.rvCourse), "职场沟通电台") != null);
        // openRow supplies the intent for the named index row, and the page is started from that
        // intent.
        ListenerActivity page = start(ListenerActivity.class, openRow(main, "职场沟通电台"));
        waitUntil(() -> text(page, R.id.tvTitle).equals("职场沟通电台"));
        assertEquals("9.9", text(page, R.id.tvPoint));
        RecyclerView sections = page.findViewById(R.id.rvCourse);
        waitUntil(() -> sections.getChildCount() == 2);
        // the latest section first
        assertEquals("第2节", text(sections.getChildAt(0), R.id.tvNum));

        tap(page, R.id.tvJoinStudy);
        PayCourseDialog pay = dialog(PayCourseDialog.class);
        assertEquals("我的余额：10学习点", text(pay.getWindow().getDecorView(), R.id.tvBalance));
        pay.findViewById(R.id.tvConfirm).performClick();
        waitForToast("购买成功");
        // The free/join bar hides only after the purchase round trip, so this wait follows the
        // success toast rather than replacing it.
        waitUntil(() -> page.findViewById(R.id.llForFree).getVisibility() == View.GONE);
        WXCodeDialog code = dialog(WXCodeDialog.class);
        assertEquals("班主任微信：yibo_talk", text(code.getWindow().getDecorView(), R.id.tvWxCode));
        // The local login info and the server's member record must agree on the balance after the
        // purchase. The 0 delta demands an exact match.
        assertEquals(10, GlobalConsts.loginInfo.getPoint(), 0);
        assertEquals(10, server.api.member("13800000001").get("Point").getAsDouble(), 0);

        // Row 0 is 第2节, the latest section. Its courseware id reaches the audio screen inside the
        // serialized section extra.
        learn(page, 0);
        Intent audio = opened(page);
        assertEquals(AudioNewActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals("CW20212", ((CourseDetail.ChaptersBean.SectionsBean) audio.getSerializableExtra("section")).getCoursewareId());
    }

    @Test
    public void aSectionOrJoiningNeedsLoginAndTheCourseUnlessFree() {
        // Without a login, row 0 leads to the login screen while row 1 opens the audio screen
        // directly.
        ListenerActivity page = open("C202");
        learn(page, 0);
        assertEquals(LoginActivity.class.getName(), opened(page).getComponent().getClassName());
        learn(page, 1);
        assertEquals(AudioNewActivity.class.getName(), opened(page).getComponent().getClassName());
        tap(page, R.id.tvJoinStudy);
        assertEquals(LoginActivity.class.getName(), opened(page).getComponent().getClassName());

        login("13800000001", "yibo1234");
        ListenerActivity member = open("C202");
        // Logged in but not bought, row 0 only toasts and starts nothing.
        learn(member, 0);
        assertEquals("加入学习后才能观看", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(member).getNextStartedActivity());

        // the points known at login were spent since
        GlobalConsts.loginInfo.setPoint(990);
        // The confirm fails before anything is recorded, so M1001 gets no bought entry and the
        // join bar stays visible.
        tap(member, R.id.tvJoinStudy);
        dialog(PayCourseDialog.class).findViewById(R.id.tvConfirm).performClick();
        waitForToast("积分不足，请先充值");
        assertNull(server.api.bought.get("M1001"));
        assertEquals(View.VISIBLE, member.findViewById(R.id.llForFree).getVisibility());
    }

    @Test
    public void joiningACourseThatFailedToLoadDoesNothing() {
        login("13800000001", "yibo1234");
        // C999 is not among the server's courses, so the load ends in the not-found toast and
        // leaves nothing for the join tap to buy.
        ListenerActivity page = start(ListenerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ListenerActivity.class).putExtra("curriculumId", "C999"));
        waitForToast("课程不存在");
        tap(page, R.id.tvJoinStudy);
        // A null here means no pay dialog was shown for the tap.
        assertNull(dialog(PayCourseDialog.class));
    }

    @Test
    public void sharingOffersTheWeChatChoicesAndLeavesNoThreadBehind() {
        ListenerActivity page = open("C201");
        tap(page, R.id.ivShare);
        // The share dialog may appear after an asynchronous step, hence the wait before taking it.
        waitUntil(() -> dialog(ShareDialog.class) != null);
        ShareDialog share = dialog(ShareDialog.class);
        share.findViewById(R.id.tvMoments).performClick();
        // Tapping Moments must close the dialog and end any thread the page started. threadRuns
        // checks for such threads by the page's class, and no toast may follow.
        waitUntil(() -> !share.isShowing() && !threadRuns(ListenerActivity.class));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** The colour a section row's learn button is filled with. */
    private static int learnColour(View row) {
        // Reads the solid fill of the learn button's GradientDrawable background. The cast fails
        // if the background is any other drawable.
        return ((GradientDrawable) row.findViewById(R.id.tvLearn).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void eachSectionsLearnButtonKeepsItsOwnColour() {
        login("13800000001", "yibo1234");
        // CW20111 is marked learned before the page loads, so its section shows as learned.
        server.api.call("course", "CourseCoursewareLearned", CoursewareTest.query("CoursewareId", "CW20111"));
        RecyclerView sections = open("C201").findViewById(R.id.rvCourse);
        waitUntil(() -> sections.getChildCount() == 2);
        // the latest section first: 第2节 not learned, 第1节 learned
        assertEquals("去学习", text(sections.getChildAt(0), R.id.tvLearn));
        // Each row's fill follows its own learned state: 0xff9bacce for not learned and 0xffff962f
        // for learned, so one row cannot carry the other's colour.
        assertEquals(0xff9bacce, learnColour(sections.getChildAt(0)));
        assertEquals("已学习", text(sections.getChildAt(1), R.id.tvLearn));
        assertEquals(0xffff962f, learnColour(sections.getChildAt(1)));
    }
}
