/*
 * Drives DocumentActivity, a section whose pages each play their own sound, opened from course
 * C301's chapter list through the CoursewareTest helpers. openFirstSection logs in, registers an
 * 8-second sound for each of four pages and waits until the first plays. The tests then add or
 * read notes, turn pages, or let the looper clock run. Notes are written in AddNoteActivity and
 * their pictures opened in ImageBrowserActivity, each started by hand from the intent Robolectric
 * recorded. The learned state and watch time are read back from the server after the screen
 * reports its progress.
 */
package com.torvelia.yibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvelia.yibo.R;
import com.torvelia.yibo.utils.MediaManager;
import com.torvelia.yibo.wiget.DragImageView;
import com.torvelia.yibo.wiget.ShareDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

/** A document section (pages of pictures with a spoken commentary) opened from its course's chapter list. */
public class DocumentActivityTest extends CoursewareTest {

    private DocumentActivity openFirstSection() {
        login("13800000001", "yibo1234");
        // Four pages of 8 seconds each; later steps rely on these lengths, e.g. 9 seconds of clock
        // move playback from page one to page two.
        for (int page = 1; page <= 4; page++) {
            media("cw30111-p" + page, 8);
        }
        DocumentActivity document = start(DocumentActivity.class, fromChapterList("C301", 0, 0));
        settle(() -> MediaManager.getInstance().isPlaying());
        return document;
    }

    @Test
    public void aNoteWithAPictureIsAddedShownAndBrowsed() throws Exception {
        DocumentActivity document = openFirstSection();
        // The section starts with one note on the server, so the list holds a single row before
        // the new note is added.
        settle(() -> document.rvNotes.getChildCount() == 1);
        assertEquals("劳保用品", ((TextView) document.rvNotes.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(MediaManager.getInstance().getCurrentPlay().endsWith("/media/cw30111-p1.wav"));

        // A 40×30 PNG in the cache dir is the picked picture; the width of 40 is checked again in
        // the browser to show it is this same image.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "helmet.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(document, R.id.llNote);
        // The note screen is started for a result, so the request is kept; the note's result is
        // later handed to the document as the answer to it.
        ShadowActivity.IntentForResult toNote = shadowOf(document).getNextStartedActivityForResult();
        AddNoteActivity note = start(AddNoteActivity.class, toNote.intent);
        type(note, R.id.etContent, "安全帽要系紧下颌带");
        tap(note, R.id.tvAddPicture);
        // The picture chooser is answered as a gallery pick would be, with RESULT_OK and the
        // file's URI as data.
        shadowOf(note).receiveResult(shadowOf(note).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        tap(note, R.id.tvSubmit);
        waitUntil(note::isFinishing);
        // The two screens were built separately, so AddNoteActivity's result code and intent are
        // delivered to the document by hand.
        shadowOf(document).receiveResult(toNote.intent, shadowOf(note).getResultCode(), shadowOf(note).getResultIntent());

        // The new note makes two items and sits second, so the list is scrolled to it and the last
        // attached child is taken as its row.
        waitUntil(() -> document.rvNotes.getAdapter().getItemCount() == 2);
        document.rvNotes.scrollToPosition(1);
        settle(() -> find(document.rvNotes, "安全帽要系紧下颌带") != null);
        View row = document.rvNotes.getChildAt(document.rvNotes.getChildCount() - 1);
        ImageView thumbnail = (ImageView) row.findViewById(R.id.ivImg1);
        // With one picture, only the first thumbnail slot is shown.
        assertEquals(View.GONE, row.findViewById(R.id.ivImg2).getVisibility());
        settle(() -> loaded(thumbnail));

        thumbnail.performClick();
        Intent toBrowser = shadowOf(document).getNextStartedActivity();
        // The browser receives the note's picture URLs; the single entry starting with the
        // server's storage path shows the picture was uploaded and is served from there, not from
        // the local file.
        List<String> album = (List<String>) toBrowser.getSerializableExtra("photoAlbum");
        assertEquals(1, album.size());
        assertTrue(album.get(0).startsWith(server.ossEndpoint() + "/oss/"));
        ImageBrowserActivity browser = start(ImageBrowserActivity.class, toBrowser);
        settle(() -> browser.findViewById(R.id.vpImageBrowser) != null
                && ((android.view.ViewGroup) browser.findViewById(R.id.vpImageBrowser)).getChildCount() == 1);
        DragImageView shown = (DragImageView) browser.findViewById(R.id.ivImage);
        settle(() -> shown.getDrawable() != null);
        assertEquals(40, shown.getDrawable().getIntrinsicWidth());
        // Tapping the shown image closes the browser.
        shown.performClick();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void aPageTurnedBeforeTheNotesArrivedPlaysOnceTheyDo() {
        login("13800000001", "yibo1234");
        for (int page = 1; page <= 4; page++) {
            media("cw30111-p" + page, 8);
        }
        Intent intent = fromChapterList("C301", 0, 0);
        DocumentActivity document;
        // the stand-in answers nothing while the test holds it
        synchronized (server.api) {
            document = start(DocumentActivity.class, intent);
            // Page two is asked for before any notes have been loaded; once the lock is released
            // and the notes arrive, the page-two sound must be the one playing.
            tap(document, R.id.ivNext);
        }
        settle(() -> document.rvNotes.getAdapter() != null && MediaManager.getInstance().isPlaying());
        assertTrue(MediaManager.getInstance().getCurrentPlay().endsWith("/media/cw30111-p2.wav"));
    }

    @Test
    public void aNoteWithAGifPictureIsBrowsed() throws Exception {
        ByteArrayOutputStream gif = new ByteArrayOutputStream();
        // A 40×30 GIF written by ImageIO is put straight into the server's object map, and a note
        // pointing at it is added through the API before the screen opens, so it is loaded with
        // the other notes.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "gif", gif);
        synchronized (server.api) {
            server.api.objects.put("yibo/notes/moving.gif", gif.toByteArray());
        }
        JsonObject image = new JsonObject();
        image.addProperty("ImgUrl", "notes/moving.gif");
        JsonObject note = query("CoursewareId", "CW30111", "Content", "动图的安全帽");
        note.add("Images", new JsonArray());
        note.getAsJsonArray("Images").add(image);
        server.api.call("course", "CourseNoteAdd", note);

        DocumentActivity document = openFirstSection();
        waitUntil(() -> document.rvNotes.getAdapter().getItemCount() == 2);
        document.rvNotes.scrollToPosition(1);
        settle(() -> find(document.rvNotes, "动图的安全帽") != null);
        View row = document.rvNotes.getChildAt(document.rvNotes.getChildCount() - 1);
        row.findViewById(R.id.ivImg1).performClick();
        ImageBrowserActivity browser = start(ImageBrowserActivity.class, shadowOf(document).getNextStartedActivity());
        settle(() -> browser.findViewById(R.id.ivImage) != null);
        DragImageView shown = (DragImageView) browser.findViewById(R.id.ivImage);
        settle(() -> shown.getDrawable() != null);
        assertEquals(40, shown.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void itsPagesFollowOneAnotherAndTheLastOneMarksTheSectionLearned() {
        DocumentActivity document = openFirstSection();
        // Nine seconds outlast the first page's 8-second sound, so the screen moves on to page two
        // by itself.
        pass(Duration.ofSeconds(9));
        settle(() -> MediaManager.getInstance().getCurrentPlay().endsWith("/media/cw30111-p2.wav"));
        tap(document, R.id.ivPrev);
        settle(() -> MediaManager.getInstance().getCurrentPlay().endsWith("/media/cw30111-p1.wav"));
        // Whatever the extra taps past either end do, four forward taps from the start must leave
        // the screen on page four.
        tap(document, R.id.ivPrev);
        tap(document, R.id.ivNext);
        tap(document, R.id.ivNext);
        tap(document, R.id.ivNext);
        tap(document, R.id.ivNext);
        settle(() -> MediaManager.getInstance().getCurrentPlay().endsWith("/media/cw30111-p4.wav"));
        settle(() -> document.sbProgress.getProgress() > 0);

        // the 5-second timer's tick: the last page not yet at 90 % leaves the section unlearned
        server.api.call("course", "CourseViewEdit", query("CoursewareId", "CW30111", "WatchDuration", "99"));
        // Message 1 runs the timer's work at once instead of after 5 seconds; WatchDuration was
        // first set to 99, so a value under 8 shows the screen wrote its own shorter position.
        document.handler.sendEmptyMessage(1);
        waitUntil(() -> answer("course", "CourseCoursewareDetail", "CoursewareId", "CW30111").get("WatchTime").getAsInt() < 8);
        assertEquals(1, learned("C301", "S30111"));
        // 7.5 more seconds bring page four's 8-second sound to at least 7200 ms, which is 90 % of
        // 8000 and the point where the section counts as learned.
        pass(Duration.ofMillis(7500));
        settle(() -> document.sbProgress.getProgress() >= 7200);
        document.handler.sendEmptyMessage(1);
        // The second tick marks the section learned (2) and records at least 7 seconds watched.
        waitUntil(() -> learned("C301", "S30111") == 2);
        assertTrue(answer("course", "CourseCoursewareDetail", "CoursewareId", "CW30111").get("WatchTime").getAsInt() >= 7);

        // Share opens a ShareDialog whose cancel button must dismiss it.
        tap(document, R.id.ivShare);
        settle(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.tvCancel).performClick();
        assertFalse(share.isShowing());
    }
}
