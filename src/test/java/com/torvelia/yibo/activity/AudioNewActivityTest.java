/*
 * Plays audio sections of C201 and C202 in AudioNewActivity, opened as if from the course's
 * listening list, and compares what the screen shows with the player MediaManager drives. The test
 * moves time with pass and reads the screen back with shown. It fires the position and study-time
 * ticks itself by sending message 1 to the activity's two handlers, so the reports to server.api
 * arrive without waiting on the real timers. Downloads are checked through FileManager's finished
 * list, and each kept file is registered with ShadowMediaPlayer before it has to play.
 */
package com.torvelia.yibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.torvelia.yibo.R;
import com.torvelia.yibo.entity.CourseDetail;
import com.torvelia.yibo.entity.FileInfo;
import com.torvelia.yibo.utils.FileManager;
import com.torvelia.yibo.utils.MediaManager;
import com.torvelia.yibo.wiget.ShareDialog;
import com.torvelia.yibo.wiget.SpeedDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

/** An audio section opened from the listening list of its course. */
public class AudioNewActivityTest extends CoursewareTest {

    /** The listening list shows the newest section first: row 1 is the course's first section. */
    private AudioNewActivity open(String curriculumId, int row) {
        login("13800000001", "yibo1234");
        // Each audio used by C201 and C202 gets a length of 80 seconds, which the screen shows as
        // 01:20.
        for (String audio : new String[]{"V20111", "V20112", "V20211", "V20212"}) {
            media(audio, 80);
        }
        AudioNewActivity audio = start(AudioNewActivity.class, fromListenerList(curriculumId, row));
        // Returns only once playback has begun, so callers can move time straight away.
        settle(() -> MediaManager.getInstance().isPlaying());
        return audio;
    }

    /** The position the screen shows, in seconds. */
    private static int shown(AudioNewActivity audio) {
        // Splits the mm:ss label, so 01:20 gives 1 × 60 + 20 = 80.
        String[] time = audio.tvCurrent.getText().toString().split(":");
        return Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]);
    }

    /** The player MediaManager plays through. */
    private static MediaPlayer player() throws Exception {
        // Reads MediaManager's private mMediaPlayer by reflection to check the real position and
        // speed; renaming that field makes getDeclaredField throw NoSuchFieldException.
        Field player = MediaManager.class.getDeclaredField("mMediaPlayer");
        player.setAccessible(true);
        return (MediaPlayer) player.get(MediaManager.getInstance());
    }

    @Test
    public void theSectionPlaysSkipsAndChangesSpeedAndItsListeningIsReported() throws Exception {
        AudioNewActivity audio = open("C201", 1);
        assertEquals("记录你的一天", audio.tvTitle.getText().toString());
        assertEquals("01:20", audio.tvDuration.getText().toString());
        assertEquals("共2节", audio.tvCourseNum.getText().toString());
        // the picture-and-text introduction
        assertEquals(2, audio.rvIntroduce.getAdapter().getItemCount());
        // The introduction's rows must be laid out before the second row's image can be looked up.
        settle(() -> audio.rvIntroduce.getChildCount() == 2);
        ImageView picture = (ImageView) audio.rvIntroduce.getChildAt(1).findViewById(R.id.ivImage);
        assertEquals(View.VISIBLE, picture.getVisibility());
        settle(() -> loaded(picture));

        pass(Duration.ofSeconds(20));
        settle(() -> shown(audio) >= 20);
        // Skips are measured from the shown second: if it reads 20, ivAdd10 puts the player at 30
        // 000 ms.
        int before = shown(audio);
        tap(audio, R.id.ivAdd10);
        assertEquals((before + 10) * 1000, player().getCurrentPosition());
        pass(Duration.ofSeconds(2));
        // Two more seconds pass after the skip, so the shown time reaches at least before + 12,
        // for example 32 when before was 20.
        settle(() -> shown(audio) >= before + 12);
        int later = shown(audio);
        // Back ten from the later point: from 32 s the player sits at 22 000 ms.
        tap(audio, R.id.ivMinus10);
        assertEquals((later - 10) * 1000, player().getCurrentPosition());

        tap(audio, R.id.rlSpeed);
        Dialog speeds = ShadowDialog.getLatestDialog();
        assertTrue(speeds instanceof SpeedDialog);
        ListView list = (ListView) speeds.findViewById(R.id.lvSpeed);
        // Six speed rows: row 2 starts selected, and tapping row 4 sets X1.5 on both the label and
        // the player's PlaybackParams.
        settle(() -> list.getChildCount() == 6);
        assertTrue(list.getChildAt(2).findViewById(R.id.selected).isSelected());
        list.getChildAt(4).performClick();
        assertEquals("X1.5", audio.tvSpeed.getText().toString());
        assertEquals(1.5f, player().getPlaybackParams().getSpeed(), 0);

        // the timers' ticks: the position every 5 s, the study time every 30 s
        int position = shown(audio);
        audio.handler.sendEmptyMessage(1);
        audio.handler1.sendEmptyMessage(1);
        // The reported WatchTime has to match the position read just before the ticks within one
        // second.
        waitUntil(() -> Math.abs(answer("course", "CourseCoursewareDetail", "CoursewareId", "CW20111").get("WatchTime").getAsInt() - position) <= 1);
        waitUntil(() -> "0.5".equals(answer("course", "CourseViewStatistics").get("TodayLearn").getAsString()));
        // The section stands at 1 here; after a position tick sent at 55 s or more of its 80, it
        // rises to 2.
        assertEquals(1, learned("C201", "S20111"));
        pass(Duration.ofSeconds(35));
        settle(() -> shown(audio) >= 55);
        audio.handler.sendEmptyMessage(1);
        waitUntil(() -> learned("C201", "S20111") == 2);

        // The list runs newest first, so Prev from the first section reaches the second, 要事优先, and
        // Next comes back.
        tap(audio, R.id.ivPrev);
        settle(() -> "要事优先".equals(audio.tvTitle.getText().toString()) && MediaManager.getInstance().isPlaying());
        tap(audio, R.id.ivNext);
        settle(() -> "记录你的一天".equals(audio.tvTitle.getText().toString()) && MediaManager.getInstance().isPlaying());
    }

    @Test
    public void eachSectionPlayedToItsEndIsReportedLearned() {
        AudioNewActivity audio = open("C201", 1);
        pass(Duration.ofSeconds(55));
        settle(() -> shown(audio) >= 55);
        audio.handler.sendEmptyMessage(1);
        waitUntil(() -> learned("C201", "S20111") == 2);

        // played to its end, the next section starts on its own
        pass(Duration.ofSeconds(30));
        settle(() -> "要事优先".equals(audio.tvTitle.getText().toString()) && MediaManager.getInstance().isPlaying());
        // The section that starts on its own is reported at 1 as soon as it begins.
        assertEquals(1, learned("C201", "S20112"));
        pass(Duration.ofSeconds(55));
        settle(() -> shown(audio) >= 55);
        audio.handler.sendEmptyMessage(1);
        waitUntil(() -> learned("C201", "S20112") == 2);
    }

    @Test
    public void itsBarSharesOpensANoteAndKeepsTheDownloadedAudio() {
        AudioNewActivity audio = open("C201", 1);

        tap(audio, R.id.llShare);
        settle(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.tvMoments).performClick();
        // Choosing a share target closes the dialog.
        assertFalse(share.isShowing());

        tap(audio, R.id.llNote);
        Intent note = shadowOf(audio).getNextStartedActivity();
        assertEquals(AddNoteActivity.class.getName(), note.getComponent().getClassName());
        // The note screen receives the chapter id and the playing section, the same extras
        // AddNoteActivityTest builds by hand.
        assertEquals("CH2011", note.getStringExtra("chapterId"));
        assertEquals("S20111", ((CourseDetail.ChaptersBean.SectionsBean) note.getSerializableExtra("section")).getSectionId());

        assertEquals("缓存", audio.tvDownload.getText().toString().trim());
        tap(audio, R.id.llDownload);
        waitForToast("音频开始下载");
        settle(() -> "已缓存".equals(audio.tvDownload.getText().toString()));
        // The finished download is kept with the section's title and store id ST1001, and its size
        // must be exactly 44 + 8000 × 80 bytes, where 80 is the length given to media.
        FileInfo kept = FileManager.getInstance(audio).getDownloadFinishList().get(0);
        assertEquals(2, kept.getType());
        assertEquals("记录你的一天", kept.getTitle());
        assertEquals("ST1001", kept.getStoreId());
        assertEquals(44 + 8000 * 80, new File(kept.getUrl()).length());
        // A second tap starts no new download and only reports that the audio is already there.
        tap(audio, R.id.llDownload);
        waitForToast("音频已下载");

        // back on the section later, its kept file plays
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(kept.getUrl()), new ShadowMediaPlayer.MediaInfo(80000, 0));
        tap(audio, R.id.ivNext);
        settle(() -> "要事优先".equals(audio.tvTitle.getText().toString()));
        assertEquals("缓存", audio.tvDownload.getText().toString().trim());
        tap(audio, R.id.ivPrev);
        // Back on the first section, the kept path plays rather than the stream, and the label
        // shows it as kept again.
        settle(() -> kept.getUrl().equals(MediaManager.getInstance().getCurrentPlay()));
        assertEquals("已缓存", audio.tvDownload.getText().toString());
    }

    /**
     * Keeps the open first section of C201, then the course goes on sale and the next section is
     * refused: the screen stays on the first section, now with its kept file. Returns that file.
     */
    private String keptWhenTheNextIsRefused(AudioNewActivity audio) {
        tap(audio, R.id.llDownload);
        settle(() -> "已缓存".equals(audio.tvDownload.getText().toString()));
        String kept = FileManager.getInstance(audio).getDownloadFinishList().get(0).getUrl();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(kept), new ShadowMediaPlayer.MediaInfo(80000, 0));
        // The price is changed while holding server.api's lock, so the edit cannot interleave with
        // other code that synchronizes on that object.
        synchronized (server.api) {
            // the seed's third course is C201
            server.api.seed.getAsJsonArray("courses").get(2).getAsJsonObject().addProperty("Price", 990);
        }
        tap(audio, R.id.ivNext);
        waitForToast("请先购买课程后再学习");
        // The refusal leaves the title and the kept file in place; the callers then check that
        // play and skip use that file.
        assertEquals("记录你的一天", audio.tvTitle.getText().toString());
        return kept;
    }

    @Test
    public void afterARefusedNextSectionPauseAndPlayPlayTheKeptFile() {
        AudioNewActivity audio = open("C201", 1);
        String kept = keptWhenTheNextIsRefused(audio);
        // The first tap pauses, and the second must start again from the kept path, not from the
        // refused section.
        tap(audio, R.id.ivPlay);
        assertFalse(MediaManager.getInstance().isPlaying());
        tap(audio, R.id.ivPlay);
        assertEquals(kept, MediaManager.getInstance().getCurrentPlay());
        assertTrue(MediaManager.getInstance().isPlaying());
    }

    @Test
    public void afterARefusedNextSectionASkipPlaysTheKeptFile() {
        AudioNewActivity audio = open("C201", 1);
        String kept = keptWhenTheNextIsRefused(audio);
        // A skip alone is enough to start the kept file playing.
        tap(audio, R.id.ivAdd10);
        assertEquals(kept, MediaManager.getInstance().getCurrentPlay());
        assertTrue(MediaManager.getInstance().isPlaying());
    }

    @Test
    public void aPricedCourseNotBoughtPlaysOnlyItsFreeSection() {
        // C202 is priced and not bought, so its first section, 结论先行, plays, while Next is refused
        // with a toast and the title stays.
        AudioNewActivity audio = open("C202", 1);
        assertEquals("结论先行", audio.tvTitle.getText().toString());
        tap(audio, R.id.ivNext);
        waitForToast("加入学习后才能观看");
        assertEquals("结论先行", audio.tvTitle.getText().toString());
    }

    @Test
    public void theSectionResumesWhereItWasLeft() {
        login("13800000001", "yibo1234");
        // A watch duration of 40 s is recorded before the screen opens, so playback resumes there:
        // the shown time reaches 40 but stays under 45.
        server.api.call("course", "CourseViewEdit", query("CoursewareId", "CW20111", "WatchDuration", "40"));
        // Only the first section's audio is set up, since only it is played.
        media("V20111", 80);
        AudioNewActivity audio = start(AudioNewActivity.class, fromListenerList("C201", 1));
        settle(() -> shown(audio) >= 40);
        assertTrue(shown(audio) < 45);
    }

}
