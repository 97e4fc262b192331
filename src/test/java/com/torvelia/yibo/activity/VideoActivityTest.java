/*
 * Plays a video section reached from a course's chapter list, after adding media V10111 of 90 s
 * and V10112 of 120 s, and waits until playback starts. Tests move the clock with pass, wait on
 * the view with settle or waitUntil, and read server records through answer and learned. The
 * reporting timers are driven by sending message 1 to handler and handler1 by hand after time
 * passes, so reported watch and study time can be asserted. Other tests cover the bar's collect,
 * share, note and download, moving between sections, a locked section, WebVTT subtitles and
 * resuming at a saved position.
 */
package com.torvelia.yibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.aliyun.vodplayerview.view.more.SpeedValue;
import com.google.gson.JsonObject;
import com.torvelia.yibo.R;
import com.torvelia.yibo.entity.CourseDetail;
import com.torvelia.yibo.utils.FileManager;
import com.torvelia.yibo.wiget.ShareDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

/** A video section opened from its course's chapter list. */
public class VideoActivityTest extends CoursewareTest {

    private VideoActivity openFirstSection() {
        login("13800000001", "yibo1234");
        media("V10111", 90);
        media("V10112", 120);
        VideoActivity video = start(VideoActivity.class, fromChapterList("C101", 0, 0));
        // Playback has begun once the position is past 0.
        settle(() -> video.video.getCurrentPosition() > 0);
        return video;
    }

    @Test
    public void theSectionPlaysWithItsSubtitlesAtTheChosenSpeedAndItsWatchingIsReported() {
        VideoActivity video = openFirstSection();
        assertEquals("开发环境安装", video.tvTitle.getText().toString());
        assertEquals("共2章 3节", video.tvCourseNum.getText().toString());
        // The 90 given to media for V10111 shows as a duration of 90000 ms.
        assertEquals(90000, video.video.getDuration());
        pass(Duration.ofSeconds(5));
        // By 5 s in, the cue with this text is on the player.
        settle(() -> find(video.video, "本节介绍开发环境的安装") != null);

        // The more window holds the speed choices.
        find(video.video, "更多").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // every speed shows whole on the window, and a touch on 2X picks it
        Dialog more = ShadowDialog.getLatestDialog();
        RadioGroup speeds = more.findViewById(R.id.rg_speed);
        for (int i = 0; i < speeds.getChildCount(); i++) {
            Rect shown = new Rect();
            // A choice counts as whole when its visible rect is as wide as the view itself.
            assertTrue(speeds.getChildAt(i).getGlobalVisibleRect(shown) && shown.width() == speeds.getChildAt(i).getWidth());
        }
        int[] at = new int[2];
        View twice = more.findViewById(R.id.rb_speed_twice);
        twice.getLocationInWindow(at);
        // A down and an up at the centre of the 2X button, sent through the dialog's decor view,
        // so the touch reaches the button only by its position.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            more.getWindow().getDecorView().dispatchTouchEvent(
                    MotionEvent.obtain(0, 0, action, at[0] + twice.getWidth() / 2f, at[1] + twice.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SpeedValue.Twice, video.video.getCurrentSpeed());

        // the timers' ticks: the position every 5 s, the study time every 30 s
        pass(Duration.ofSeconds(35));
        // Whole seconds of the position, truncated by integer division; the server's WatchTime
        // must equal this.
        int seconds = video.video.getCurrentPosition() / 1000;
        // Both handlers get message 1, as the timers' ticks would send.
        video.handler.sendEmptyMessage(1);
        video.handler1.sendEmptyMessage(1);
        waitUntil(() -> answer("course", "CourseCoursewareDetail", "CoursewareId", "CW10111").get("WatchTime").getAsInt() == seconds);
        waitUntil(() -> "0.5".equals(answer("course", "CourseViewStatistics").get("TodayLearn").getAsString()));
        // learned gives 1 here, and 2 once the section is within 30 s of its end.
        assertEquals(1, learned("C101", "S10111"));

        // within 30 s of the end the section is learned, and the next open starts from the beginning
        pass(Duration.ofSeconds(25));
        // After 25 s more, played at 2X, the position lies within the last 30 s.
        video.handler.sendEmptyMessage(1);
        waitUntil(() -> learned("C101", "S10111") == 2);
        // Once learned, WatchTime is reset to 0.
        assertEquals(0, answer("course", "CourseCoursewareDetail", "CoursewareId", "CW10111").get("WatchTime").getAsInt());
    }

    @Test
    public void itsBarCollectsSharesOpensANoteAndDownloadsTheVideo() {
        VideoActivity video = openFirstSection();

        tap(video, R.id.llCollection);
        // The collect icon turns selected once collecting is done.
        waitUntil(video.ivCollection::isSelected);
        // Type 1 lists collections, and the first one is courseware CW10111.
        assertEquals("CW10111", server.api.call("interaction", "InteractionList", query("Type", "1"))
                .getAsJsonArray().get(0).getAsJsonObject().get("OutId").getAsString());
        // A second tap removes the collection and deselects the icon.
        tap(video, R.id.llCollection);
        waitUntil(() -> !video.ivCollection.isSelected());

        tap(video, R.id.llShare);
        // The latest dialog must be a showing ShareDialog before it is used.
        settle(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.tvFriend).performClick();
        // Picking a target closes the share dialog.
        assertFalse(share.isShowing());

        tap(video, R.id.llNote);
        // The note screen gets the course, chapter and section as extras.
        Intent note = shadowOf(video).getNextStartedActivity();
        assertEquals(AddNoteActivity.class.getName(), note.getComponent().getClassName());
        assertEquals("C101", note.getStringExtra("curriculumId"));
        assertEquals("CH1011", note.getStringExtra("chapterId"));
        assertEquals("S10111", ((CourseDetail.ChaptersBean.SectionsBean) note.getSerializableExtra("section")).getSectionId());

        // llCourseInfo starts the download, announced by a toast.
        tap(video, R.id.llCourseInfo);
        waitForToast("视频开始下载");
        FileManager files = FileManager.getInstance(video);
        settle(() -> !files.getDownloadVideo("V10111").isEmpty());
        // The file size is checked against a figure built from the 90 given to media for V10111.
        assertEquals(44 + 8000 * 90, new File(files.getDownloadVideo("V10111")).length());
        // The finished download keeps the section title and the member's store ST1001.
        assertEquals("开发环境安装", files.getDownloadFinishList().get(0).getTitle());
        assertEquals("ST1001", files.getDownloadFinishList().get(0).getStoreId());
    }

    @Test
    public void theSectionListMovesOnAtTheEndAndOnATap() {
        VideoActivity video = openFirstSection();
        // The first section row starts selected.
        assertTrue(video.rvCourse.getChildAt(0).isSelected());

        // each section watched to its last 30 s is reported learned, the next one too
        pass(Duration.ofSeconds(65));
        video.handler.sendEmptyMessage(1);
        waitUntil(() -> learned("C101", "S10111") == 2);
        // 65 s and then 26 s is 91 s, past the 90 s video, so the next section, V10112 of 120 s,
        // loads by itself.
        pass(Duration.ofSeconds(26));
        settle(() -> "第一个应用".equals(video.tvTitle.getText().toString()) && video.video.getDuration() == 120000);
        // The selection moves to the second row.
        settle(() -> video.rvCourse.getChildAt(1).isSelected() && !video.rvCourse.getChildAt(0).isSelected());
        // 95 s into the 120 s section leaves 25 s, within the last 30 s, so S10112 is reported
        // learned too.
        pass(Duration.ofSeconds(95));
        video.handler.sendEmptyMessage(1);
        waitUntil(() -> learned("C101", "S10112") == 2);

        // A tap on the first row goes back to its video.
        video.rvCourse.getChildAt(0).performClick();
        settle(() -> "开发环境安装".equals(video.tvTitle.getText().toString()) && video.video.getDuration() == 90000);

        // The third row is a document section: the video screen finishes and starts
        // DocumentActivity with section S10121 and the document list.
        video.rvCourse.getChildAt(2).performClick();
        waitUntil(video::isFinishing);
        Intent document = shadowOf(video).getNextStartedActivity();
        assertEquals(DocumentActivity.class.getName(), document.getComponent().getClassName());
        assertEquals("S10121", ((CourseDetail.ChaptersBean.SectionsBean) document.getSerializableExtra("section")).getSectionId());
        assertNotNull(document.getSerializableExtra("documentInfoList"));
    }

    @Test
    public void aLockedSectionOfACourseNotBoughtStaysLocked() {
        login("13800000001", "yibo1234");
        media("V10211", 60);
        // Course C102 is not bought; its first section still plays and the list shows three rows.
        VideoActivity video = start(VideoActivity.class, fromChapterList("C102", 0, 0));
        settle(() -> video.video.getCurrentPosition() > 0);
        settle(() -> video.rvCourse.getChildCount() == 3);
        // The second row carries a lock.
        assertEquals(View.VISIBLE, video.rvCourse.getChildAt(1).findViewById(R.id.ivLock).getVisibility());

        // A tap on the locked row only toasts; the first section keeps playing and stays selected.
        video.rvCourse.getChildAt(1).performClick();
        waitForToast("加入学习后才能观看");
        assertEquals("布局基础", video.tvTitle.getText().toString());
        assertTrue(video.rvCourse.getChildAt(0).isSelected());
    }

    @Test
    public void webVttSubtitlesShowTheirCues() {
        // hours left out, cue settings after the end time, a cue without a number on two lines
        JsonObject subtitle = server.api.seed.getAsJsonArray("courses").get(0).getAsJsonObject().getAsJsonArray("Chapters").get(0)
                .getAsJsonObject().getAsJsonArray("Sections").get(0).getAsJsonObject().getAsJsonArray("SubtitleFileArr").get(0).getAsJsonObject();
        // The first seeded course's first section is given this subtitle URL, and the file it
        // names is added with the WebVTT text.
        subtitle.addProperty("SubtitleFileUrl", "/files/sub-cw10111.vtt");
        server.api.seed.getAsJsonObject("files").addProperty("sub-cw10111.vtt", "WEBVTT\n\n"
                + "1\n00:00.500 --> 00:04.000 align:start line:90%\n欢迎来到第一节课\n\n"
                + "00:04.500 --> 00:09.000\n本节介绍开发环境的安装\n先装好开发工具\n\n");
        VideoActivity video = openFirstSection();
        pass(Duration.ofSeconds(5));
        // Found by its two lines joined with a newline, so the numberless cue was read across both
        // lines.
        settle(() -> find(video.video, "本节介绍开发环境的安装\n先装好开发工具") != null);
    }

    @Test
    public void theSectionResumesWhereItWasLeft() {
        login("13800000001", "yibo1234");
        // A watch duration of 40 s is saved for CW10111 before the screen opens.
        server.api.call("course", "CourseViewEdit", query("CoursewareId", "CW10111", "WatchDuration", "40"));
        media("V10111", 90);
        VideoActivity video = start(VideoActivity.class, fromChapterList("C101", 0, 0));
        // Playback starts at 40 s or after, and the 45 s bound checks it did not start further on.
        settle(() -> video.video.getCurrentPosition() >= 40000);
        assertTrue(video.video.getCurrentPosition() < 45000);
    }
}
