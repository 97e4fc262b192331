/*
 * Runs AddNoteActivity on a section built in the test, attaches a picture through the album intent
 * the screen starts, and submits the note. The result is checked three ways: the result code
 * handed back to the caller, the note list server.api returns for member M1001, and the uploaded
 * bytes among server.api.objects. The empty-content case checks that no note reaches the server.
 */
package com.torvelia.yibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvelia.yibo.R;
import com.torvelia.yibo.StandInTest;
import com.torvelia.yibo.entity.CourseDetail;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** A note with a picture from the album, on the section its caller hands it. */
public class AddNoteActivityTest extends StandInTest {

    private AddNoteActivity startOnSection() {
        // A bare section carrying only its section and courseware ids; the course and chapter
        // travel as separate extras, and the notes are later listed by this courseware id.
        CourseDetail.ChaptersBean.SectionsBean section = new CourseDetail.ChaptersBean.SectionsBean();
        section.setSectionId("S10111");
        section.setCoursewareId("CW10111");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddNoteActivity.class);
        intent.putExtra("curriculumId", "C101");
        intent.putExtra("chapterId", "CH1011");
        intent.putExtra("section", section);
        return start(AddNoteActivity.class, intent);
    }

    @Test
    public void theNoteAndItsPictureGoUpAndTheCallerReloads() throws Exception {
        login("13800000001", "yibo1234");
        // Arbitrary bytes written to the cache dir; the upload is later found by comparing these
        // exact bytes.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(bytes);
        }
        AddNoteActivity activity = startOnSection();
        type(activity, R.id.etContent, "第一节要点");
        tap(activity, R.id.tvAddPicture);
        // The album pick is answered by hand: the started intent is taken, checked as ACTION_PICK
        // and fed back as a RESULT_OK result carrying the file's Uri, after which one thumbnail
        // sits in llPictures.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.llPictures)).getChildCount());

        tap(activity, R.id.tvSubmit);
        waitUntil(activity::isFinishing);

        // RESULT_OK is what tells the caller to reload.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The note is listed under courseware CW10111 and keeps section id S10111 and exactly one
        // image.
        JsonArray notes = ask("course", "CourseNoteList", "M1001", "CoursewareId", "CW10111");
        assertEquals(1, notes.size());
        JsonObject note = notes.get(0).getAsJsonObject();
        assertEquals("第一节要点", note.get("Content").getAsString());
        assertEquals("S10111", note.get("SectionId").getAsString());
        assertEquals(1, note.getAsJsonArray("Images").size());
        // The picture reached storage byte for byte: at least one stored object equals the written
        // array.
        assertTrue(server.api.objects.values().stream().anyMatch(o -> Arrays.equals(o, bytes)));
    }

    @Test
    public void anEmptyNoteIsRefused() {
        login("13800000001", "yibo1234");
        AddNoteActivity activity = startOnSection();
        tap(activity, R.id.tvSubmit);
        waitForToast("笔记内容不能为空");
        assertFalse(activity.isFinishing());
        // The member has no notes at all, not only none for this courseware.
        assertEquals(0, ask("course", "CourseNoteList", "M1001").size());
    }
}
