/*
 * Opens CourseIntroduceActivity for seeded courses and works its tabs, section rows, comment box
 * and price bar, along with the buy, share and WeChat-code dialogs. Each result is checked on
 * screen, in GlobalConsts.loginInfo and in server.api. The static helpers are package-visible:
 * open starts the page and waits for the chapter list's adapter, text reads a TextView, dialog
 * returns the latest dialog only when it is of the asked kind and showing, and threadRuns scans
 * live threads. Section rows are reached by first switching to the chapters tab, and the screen a
 * tap opens is read from the Intent the page starts.
 */
package com.torvelia.yibo.activity;

import static com.torvelia.yibo.fragment.CourseFragmentTest.find;
import static com.torvelia.yibo.fragment.CourseFragmentTest.openRow;
import static com.torvelia.yibo.fragment.CourseFragmentTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torvelia.yibo.R;
import com.torvelia.yibo.StandInTest;
import com.torvelia.yibo.utils.GlobalConsts;
import com.torvelia.yibo.wiget.PayCourseDialog;
import com.torvelia.yibo.wiget.ShareDialog;
import com.torvelia.yibo.wiget.WXCodeDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** A course's page: introduction, chapters, lecturers, comments, the price bar, buying, sharing. */
public class CourseIntroduceActivityTest extends StandInTest {

    static CourseIntroduceActivity open(String curriculumId) {
        CourseIntroduceActivity page = start(CourseIntroduceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseIntroduceActivity.class).putExtra("curriculumId", curriculumId));
        // Returns only after lvChapter has an adapter; the tests rely on this before reading rows
        // or tabs.
        waitUntil(() -> ((ListView) page.findViewById(R.id.lvChapter)).getAdapter() != null);
        return page;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The latest dialog, when it is of this kind and showing. */
    static <T extends Dialog> T dialog(Class<T> kind) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null for another kind of dialog or for one already dismissed, so tests can assert that a
        // dialog did not come up, or wait until one does.
        return kind.isInstance(dialog) && dialog.isShowing() ? kind.cast(dialog) : null;
    }

    /** Whether a thread other than this one is still running the class's code. */
    static boolean threadRuns(Class<?> screen) {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                // The calling thread is left out, and a frame counts when its class is the screen
                // itself or any class nested in it, such as CourseIntroduceActivity$1.
                if (thread.getKey() != Thread.currentThread() && (frame.getClassName().equals(screen.getName()) || frame.getClassName().startsWith(screen.getName() + "$"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The section row of the chapter (both counted from 0) in the chapters tab. */
    private static View section(CourseIntroduceActivity page, int chapter, int section) {
        // Switches to the chapters tab first, so the rows read are those of the list that tab
        // shows.
        tap(page, R.id.llCourse);
        ListView chapters = page.findViewById(R.id.lvChapter);
        return ((ListView) chapters.getChildAt(chapter).findViewById(R.id.lvSection)).getChildAt(section);
    }

    private static Intent openSection(CourseIntroduceActivity page, int chapter, int section) {
        section(page, chapter, section).performClick();
        // peek only looks, leaving the started Intent for opened to read.
        waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        return opened(page);
    }

    @Config(qualifiers = "h1600dp")
    @Test
    public void aMemberJoinsAPricedCourseFromTheIndexWithPoints() {
        // Points are held at a hundred times the figure the page shows: the 2500 granted read as
        // 25, and after buying the 19.9 course 2500 − 1990 = 510 remain, both in the session and
        // on the server.
        grantPoints("13800000001", 2500);
        login("13800000001", "yibo1234");
        MainActivity main = start(MainActivity.class);
        waitUntil(() -> find(main.findViewById(R.id.rvCourse), "界面设计进阶") != null);
        CourseIntroduceActivity page = start(CourseIntroduceActivity.class, openRow(main, "界面设计进阶"));
        waitUntil(() -> text(page, R.id.tvTitle).equals("界面设计进阶"));
        assertEquals("19.9", text(page, R.id.tvPoint));
        assertEquals(View.VISIBLE, page.findViewById(R.id.llForFree).getVisibility());

        tap(page, R.id.tvJoinStudy);
        PayCourseDialog pay = dialog(PayCourseDialog.class);
        assertEquals("我的余额：25学习点", text(pay.getWindow().getDecorView(), R.id.tvBalance));
        pay.findViewById(R.id.tvConfirm).performClick();

        waitForToast("购买成功");
        // A purchase hides the price bar and brings up the WeChat-code dialog.
        waitUntil(() -> page.findViewById(R.id.llForFree).getVisibility() == View.GONE);
        WXCodeDialog code = dialog(WXCodeDialog.class);
        assertEquals("班主任微信：yibo_design", text(code.getWindow().getDecorView(), R.id.tvWxCode));
        assertEquals(510, GlobalConsts.loginInfo.getPoint(), 0);
        assertEquals(510, server.api.member("13800000001").get("Point").getAsDouble(), 0);
        assertTrue(server.api.bought.get("M1001").contains("C102"));
    }

    @Test
    public void theTabsShowTheIntroductionTheChaptersAndEachLecturerOnce() {
        CourseIntroduceActivity page = open("C101");
        // Two chapters and three sections: chapter 0 holds two, so chapter 1 holds the single row
        // with 开发规范手册.
        assertEquals("共2章 3节    已有0人学习", text(page, R.id.tvCount));
        assertNotNull(find(page.findViewById(R.id.rvIntroduce), "从开发环境到第一个应用，带你走进移动开发。"));

        // llCourse1 and llCourse are two copies of one tab, and tapping one marks the other
        // selected, as the check on llCourse shows.
        tap(page, R.id.llCourse1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.layoutCourse).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.layoutIntroduce).getVisibility());
        assertTrue(page.findViewById(R.id.llCourse).isSelected());
        ListView chapters = page.findViewById(R.id.lvChapter);
        assertEquals(2, chapters.getChildCount());
        assertNotNull(find(chapters.getChildAt(1), "第2章  课件资料"));
        assertNotNull(find(chapters.getChildAt(1), "开发规范手册"));
        assertEquals(2, ((ListView) chapters.getChildAt(0).findViewById(R.id.lvSection)).getChildCount());

        // 陈老师 speaks in all three sections of both chapters
        tap(page, R.id.llLecture);
        ListView lecturers = page.findViewById(R.id.lvLecture);
        // Although 陈老师 appears in three sections, the lecturer list has a single entry.
        assertEquals(1, lecturers.getAdapter().getCount());
        assertNotNull(find(lecturers, "陈老师"));
        assertTrue(page.findViewById(R.id.llLecture1).isSelected());
        assertFalse(page.findViewById(R.id.llCourse1).isSelected());
    }

    @Config(qualifiers = "h400dp")
    @Test
    public void theTabBarIsPinnedOnceScrolledPast() {
        // On the 400dp-high screen the content is tall enough to scroll past the tab bar.
        CourseIntroduceActivity page = open("C102");
        tap(page, R.id.llCourse);
        View pinned = page.findViewById(R.id.llOperation1);
        // The pinned copy stays INVISIBLE, not GONE, until the scroll passes llOperation's top by
        // even one pixel, and it hides again back at the top.
        assertEquals(View.INVISIBLE, pinned.getVisibility());
        View tabs = page.findViewById(R.id.llOperation);
        page.findViewById(R.id.scrollView).scrollTo(0, tabs.getTop() + 1);
        assertEquals(View.VISIBLE, pinned.getVisibility());
        page.findViewById(R.id.scrollView).scrollTo(0, 0);
        assertEquals(View.INVISIBLE, pinned.getVisibility());
    }

    @Test
    public void aSectionOpensItsCoursewareOrAsksToJoinFirst() {
        // C102 costs points: its first section is free, its second is not
        CourseIntroduceActivity page = open("C102");
        assertEquals(VideoActivity.class.getName(), openSection(page, 0, 0).getComponent().getClassName());
        // Logged out, the paid second section leads to LoginActivity instead of its courseware.
        assertEquals(LoginActivity.class.getName(), openSection(page, 0, 1).getComponent().getClassName());

        login("13800000001", "yibo1234");
        CourseIntroduceActivity member = open("C102");
        // Logged in but not joined, the same row only shows a toast and starts nothing.
        section(member, 0, 1).performClick();
        waitForToast("加入学习后才能观看");
        assertNull(shadowOf(member).getNextStartedActivity());
        // Rows of other courses open other screens: AudioNewActivity for C201 and DocumentActivity
        // for C301.
        assertEquals(AudioNewActivity.class.getName(), openSection(open("C201"), 0, 1).getComponent().getClassName());
        assertEquals(DocumentActivity.class.getName(), openSection(open("C301"), 0, 0).getComponent().getClassName());
    }

    @Test
    public void onlyWhereTheCourseIsOpenCanAMemberComment() {
        login("13800000001", "yibo1234");
        CourseIntroduceActivity priced = open("C102");
        tap(priced, R.id.llComment);
        // The member has not joined priced C102, so no comment box is shown.
        assertEquals(View.GONE, priced.findViewById(R.id.llpinglun).getVisibility());

        CourseIntroduceActivity free = open("C101");
        tap(free, R.id.llComment1);
        assertEquals(View.VISIBLE, free.findViewById(R.id.llpinglun).getVisibility());
        // Blank spaces are refused like an empty comment.
        type(free, R.id.etContent, "   ");
        tap(free, R.id.tvSend);
        waitForToast("请输入内容");
        type(free, R.id.etContent, "讲得很清楚");
        tap(free, R.id.tvSend);
        waitForToast("评论成功，等待后台审核，请耐心等待");
        waitUntil(() -> find(free.findViewById(R.id.lvComment), "讲得很清楚") != null);
        // After a comment is sent, the box is cleared and the comment is listed with the member's
        // nickname.
        assertEquals("", text(free, R.id.etContent));
        assertNotNull(find(free.findViewById(R.id.lvComment), "王小博"));
    }

    @Test
    public void thePriceBarFollowsThePriceAndTheSale() {
        assertEquals(View.GONE, open("C101").findViewById(R.id.llForFree).getVisibility());
        CourseIntroduceActivity priced = open("C302");
        assertEquals(View.VISIBLE, priced.findViewById(R.id.llForFree).getVisibility());
        assertEquals("5", text(priced, R.id.tvPoint));
        // C302's bar shows a price of 5 and hides tvForFree.
        assertEquals(View.GONE, priced.findViewById(R.id.tvForFree).getVisibility());

        // With IsSell set to 2 on the seed's sixth course, C302 reopens as no longer on sale, and
        // its join button stops taking clicks.
        server.api.seed.getAsJsonArray("courses").get(5).getAsJsonObject().addProperty("IsSell", 2);
        CourseIntroduceActivity stopped = open("C302");
        assertEquals("课程已停售", text(stopped, R.id.tvJoinStudy));
        assertFalse(stopped.findViewById(R.id.tvJoinStudy).isClickable());
    }

    @Test
    public void joiningWithoutLoginOrPointsGoesElsewhereOrGivesTheServersMessage() {
        CourseIntroduceActivity page = open("C302");
        tap(page, R.id.tvJoinStudy);
        // Without a login, joining opens LoginActivity.
        assertEquals(LoginActivity.class.getName(), opened(page).getComponent().getClassName());

        login("13800000001", "yibo1234");
        CourseIntroduceActivity member = open("C302");
        tap(member, R.id.tvJoinStudy);
        PayCourseDialog topUp = dialog(PayCourseDialog.class);
        // Short of points, the dialog's button becomes a top-up link to MyWalletActivity.
        assertEquals("余额不足，去充值", text(topUp.getWindow().getDecorView(), R.id.tvConfirm));
        topUp.findViewById(R.id.tvConfirm).performClick();
        assertEquals(MyWalletActivity.class.getName(), opened(member).getComponent().getClassName());

        // the points known at login were spent since
        GlobalConsts.loginInfo.setPoint(500);
        tap(member, R.id.tvJoinStudy);
        dialog(PayCourseDialog.class).findViewById(R.id.tvConfirm).performClick();
        waitForToast("积分不足，请先充值");
        // The refusal buys nothing, leaves the local 500 as it was and keeps the price bar on
        // screen.
        assertNull(server.api.bought.get("M1001"));
        assertEquals(500, GlobalConsts.loginInfo.getPoint(), 0);
        assertEquals(View.VISIBLE, member.findViewById(R.id.llForFree).getVisibility());
    }

    @Test
    public void aCourseThatFailedToLoadTakesNoJoinCollectPraiseOrComment() {
        login("13800000001", "yibo1234");
        CourseIntroduceActivity page = start(CourseIntroduceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseIntroduceActivity.class).putExtra("curriculumId", "C999"));
        // Loading C999 fails with this toast, and because the taps below add no toast of their
        // own, the latest toast is still this one at the end.
        waitForToast("课程不存在");
        tap(page, R.id.tvJoinStudy);
        // With no course loaded, the join tap opens no pay dialog.
        assertNull(dialog(PayCourseDialog.class));
        tap(page, R.id.ivCollection);
        tap(page, R.id.ivPraise);
        tap(page, R.id.llComment);
        type(page, R.id.etContent, "讲得很清楚");
        tap(page, R.id.tvSend);
        assertEquals("课程不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharingOffersTheWeChatChoicesAndLeavesNoThreadBehind() {
        CourseIntroduceActivity page = open("C102");
        tap(page, R.id.ivShare);
        waitUntil(() -> dialog(ShareDialog.class) != null);
        ShareDialog share = dialog(ShareDialog.class);
        // no WeChat here: the request goes to the WeChat SDK, which refuses it, and the code says nothing
        share.findViewById(R.id.tvFriend).performClick();
        // The test ends only when the dialog is closed and no other thread is inside the page's
        // classes, so any work started by the share tap has finished.
        waitUntil(() -> !share.isShowing() && !threadRuns(CourseIntroduceActivity.class));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
