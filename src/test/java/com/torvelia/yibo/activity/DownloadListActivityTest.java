/*
 * Fills the download list by playing and downloading one audio section of C201 from the listening
 * list and one video section of C101 from its chapter list, then checks DownloadListActivity. The
 * main test reads each row's title and duration, stops the server and opens both downloads from
 * their local files, then swipes the video's row to reach its delete button. The other tests
 * download a deleted video again and check its start toast appears once, and switch the member's
 * main store, after which nothing is listed. FileManager's finished list is what the screen shows
 * and what the tests count.
 */
package com.torvelia.yibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.torvelia.yibo.R;
import com.torvelia.yibo.entity.FileInfo;
import com.torvelia.yibo.model.LoginModel;
import com.torvelia.yibo.model.ResponseInfoListener;
import com.torvelia.yibo.utils.FileManager;
import com.torvelia.yibo.utils.MediaManager;
import com.torvelia.yibo.wiget.SwipeMenuLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

/** The downloads list of the mine tab, with an audio and a video downloaded from their screens. */
public class DownloadListActivityTest extends CoursewareTest {

    /** Downloads the first audio section of C201, then the first video section of C101. */
    private void downloadAnAudioAndAVideo() {
        login("13800000001", "yibo1234");
        // Sound lengths of 80 s for the audio and 90 s for the video, which the rows show as 01:20
        // and 01:30.
        media("V20111", 80);
        media("V10111", 90);
        // Row 1 of the listening list; the download label's text changing shows the audio file is
        // complete before the video screen starts.
        AudioNewActivity audio = start(AudioNewActivity.class, fromListenerList("C201", 1));
        settle(() -> MediaManager.getInstance().isPlaying());
        tap(audio, R.id.llDownload);
        settle(() -> "已缓存".equals(audio.tvDownload.getText().toString()));
        VideoActivity video = start(VideoActivity.class, fromChapterList("C101", 0, 0));
        waitUntil(() -> video.video.getDuration() > 0);
        // The course-info button of VideoActivity starts the video download; two finished entries
        // mean both files are done.
        tap(video, R.id.llCourseInfo);
        settle(() -> FileManager.getInstance(video).getDownloadFinishList().size() == 2);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Starts 10 px inside the right edge and moves left in 40 px steps, ending at x=10, so the
     * drag spans nearly the whole row; e.g. a 400 px row gets moves at 360, 320, …, 40.
     */
    private static void swipeLeft(SwipeMenuLayout row) {
        long down = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, row.getWidth() - 10, y, 0));
        for (int x = row.getWidth() - 40; x > 0; x -= 40) {
            row.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, 10, y, 0));
    }

    @Test
    public void theDownloadsAreListedOpenedOfflineAndDeleted() {
        downloadAnAudioAndAVideo();
        DownloadListActivity list = start(DownloadListActivity.class);
        settle(() -> list.rvRecord.getChildCount() == 2);
        assertEquals(View.GONE, list.llNoIntroduce.getVisibility());
        // The video is listed first and the audio second, matching the finished list, whose entry
        // at index 1 is the audio.
        View video = list.rvRecord.getChildAt(0), audio = list.rvRecord.getChildAt(1);
        assertEquals("安装并配置开发工具。", text(video, R.id.tvInfo));
        assertEquals("01:30", text(video, R.id.tvTime));
        assertEquals("先看清时间花在哪里。", text(audio, R.id.tvInfo));
        assertEquals("01:20", text(audio, R.id.tvTime));

        // offline: the app's server cannot be reached, the audio plays from its file
        server.stop();
        // With the server stopped, the audio's local path is given its 80 s length so
        // Robolectric's player can prepare the file.
        FileInfo kept = FileManager.getInstance(list).getDownloadFinishList().get(1);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(kept.getUrl()), new ShadowMediaPlayer.MediaInfo(80000, 0));
        audio.findViewById(R.id.llRoot).performClick();
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent offline = shadowOf(list).getNextStartedActivity();
        // offLine 1 marks the offline start: the player plays the file path itself, shows the
        // title kept with the download and hides the next button.
        assertEquals(1, offline.getIntExtra("offLine", 0));
        AudioNewActivity player = start(AudioNewActivity.class, offline);
        settle(() -> MediaManager.getInstance().isPlaying());
        assertEquals(kept.getUrl(), MediaManager.getInstance().getCurrentPlay());
        assertEquals("记录你的一天", player.tvTitle.getText().toString());
        assertEquals(View.GONE, player.ivNext.getVisibility());

        // The video opens by its file path, passed as filePath, instead of by an offline flag.
        String videoFile = FileManager.getInstance(list).getDownloadVideo("V10111");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(videoFile), new ShadowMediaPlayer.MediaInfo(90000, 0));
        video.findViewById(R.id.llRoot).performClick();
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent offlineVideo = shadowOf(list).getNextStartedActivity();
        assertEquals(videoFile, offlineVideo.getStringExtra("filePath"));
        VideoActivity videoPlayer = start(VideoActivity.class, offlineVideo);
        settle(() -> videoPlayer.video.getCurrentPosition() > 0);
        assertEquals("开发环境安装", videoPlayer.tvTitle.getText().toString());

        // a swipe shows the delete button of the video's row
        SwipeMenuLayout row = (SwipeMenuLayout) video.findViewById(R.id.swipeMenuLayout);
        swipeLeft(row);
        // 300 ms let the row's scroll settle; a scroll exactly as wide as the delete button means
        // the menu is fully open.
        pass(Duration.ofMillis(300));
        View delete = row.findViewById(R.id.llDelete);
        assertEquals(delete.getWidth(), row.getScrollX());
        delete.performClick();
        // Deleting removes the video's row, file and finished entry, while the audio's file and
        // entry stay.
        settle(() -> list.rvRecord.getChildCount() == 1);
        assertEquals("先看清时间花在哪里。", text(list.rvRecord.getChildAt(0), R.id.tvInfo));
        assertFalse(new File(videoFile).exists());
        assertTrue(new File(kept.getUrl()).exists());
        assertEquals(1, FileManager.getInstance(list).getDownloadFinishList().size());
    }

    @Test
    public void aDeletedVideoDownloadedAgainIsAnnouncedOnce() {
        downloadAnAudioAndAVideo();
        DownloadListActivity list = start(DownloadListActivity.class);
        settle(() -> list.rvRecord.getChildCount() == 2);
        SwipeMenuLayout row = (SwipeMenuLayout) list.rvRecord.getChildAt(0).findViewById(R.id.swipeMenuLayout);
        swipeLeft(row);
        pass(Duration.ofMillis(300));
        row.findViewById(R.id.llDelete).performClick();
        settle(() -> list.rvRecord.getChildCount() == 1);

        VideoActivity video = start(VideoActivity.class, fromChapterList("C101", 0, 0));
        waitUntil(() -> video.video.getDuration() > 0);
        // Toasts are reset just before the tap, so the count covers only this second download.
        ShadowToast.reset();
        tap(video, R.id.llCourseInfo);
        // A non-empty path from getDownloadVideo shows the second download has finished.
        settle(() -> !FileManager.getInstance(video).getDownloadVideo("V10111").isEmpty());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("视频开始下载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyTheDownloadsOfTheMembersStoreAreListed() {
        downloadAnAudioAndAVideo();
        String[] result = new String[1];
        // The main store is switched to 1 through a LoginModel built with null, and the listener's
        // result is polled; downloads made under the earlier store must then not be listed.
        new LoginModel(null).changeMainStore(1, new ResponseInfoListener() {
            @Override
            public void onSuccess(String info) {
                result[0] = "ok";
            }

            @Override
            public void onError(String message) {
                result[0] = message;
            }
        });
        waitUntil(() -> result[0] != null);
        assertEquals("ok", result[0]);
        DownloadListActivity list = start(DownloadListActivity.class);
        assertEquals(View.VISIBLE, list.llNoIntroduce.getVisibility());
        assertEquals(View.GONE, list.rvRecord.getVisibility());
    }
}
