/*
 * Opens a section's exercises the way a learner reaches them: login, add page media for the
 * section's courseware, start DocumentActivity from course C301's chapter list, tap its exercise
 * button and start TestActivity with the intent it asked a result for. openExercises returns once
 * the counter has text or the empty layout shows, so it serves both cases. Marking is read through
 * the result icon's source resource and the option's background colour, and pass moves the clock
 * past the delay before the next question.
 */
package com.torvelia.yibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvelia.yibo.R;

import org.junit.Test;

import java.time.Duration;

/** The exercises of a section, opened from its document's exercise button. */
public class TestActivityTest extends CoursewareTest {

    /**
     * WRONG is the red of a marked mistake; RIGHT is the background a right option gets.
     */
    private static final int WRONG = 0xffff0000, RIGHT = 0xffC0E280;

    private TestActivity openExercises(int section, int pages) {
        login("13800000001", "yibo1234");
        // Section 0 uses courseware cw30111 and any other section cw30112; pages sets how many
        // page media are added, each with the same 8.
        String courseware = section == 0 ? "cw30111" : "cw30112";
        for (int page = 1; page <= pages; page++) {
            media(courseware + "-p" + page, 8);
        }
        DocumentActivity document = start(DocumentActivity.class, fromChapterList("C301", 0, section));
        tap(document, R.id.llExam);
        TestActivity test = start(TestActivity.class, shadowOf(document).getNextStartedActivityForResult().intent);
        waitUntil(() -> test.tvNum.length() > 0 || test.llNoIntroduce.getVisibility() == View.VISIBLE);
        return test;
    }

    private static int mark(ImageView result) {
        // 0 means no icon; otherwise the id of the resource the drawable was made from, compared
        // with icon_dui and icon_cuo.
        return result.getDrawable() == null ? 0 : shadowOf(result.getDrawable()).getCreatedFromResId();
    }

    private static int colour(LinearLayout option) {
        // The option's background is a GradientDrawable, and its default colour is what the
        // marking sets.
        return ((GradientDrawable) option.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void theSectionsExercisesAreAnsweredAndMarkedOneAfterAnother() {
        TestActivity test = openExercises(0, 4);
        assertEquals("1/2", test.tvNum.getText().toString());
        assertEquals("判断题", test.tvType.getText().toString());
        assertEquals("进入施工现场必须佩戴安全帽。", test.tvContent.getText().toString());

        // A wrong answer to the true-or-false question gets a cross and red.
        tap(test, R.id.llOpt2);
        assertEquals(R.mipmap.icon_cuo, mark(test.ivResult2));
        assertEquals(WRONG, colour(test.llOpt2));
        pass(Duration.ofSeconds(2));
        // Two seconds on, the counter still reads 1/2: a wrong answer does not move on.
        assertEquals("1/2", test.tvNum.getText().toString());

        // The right answer gets a tick and clears the earlier cross.
        tap(test, R.id.llOpt1);
        assertEquals(R.mipmap.icon_dui, mark(test.ivResult1));
        assertEquals(RIGHT, colour(test.llOpt1));
        assertEquals(0, mark(test.ivResult2));
        pass(Duration.ofMillis(1100));
        // 1.1 s after a right answer the second question shows.
        assertEquals("2/2", test.tvNum.getText().toString());
        assertEquals("多选题", test.tvType.getText().toString());
        assertEquals("防护鞋", test.tvOpt4.getText().toString());
        // The multiple-choice question has a commit button; taps only select until it is pressed.
        assertEquals(View.VISIBLE, test.tvCommit.getVisibility());

        tap(test, R.id.llOpt1);
        tap(test, R.id.llOpt2);
        tap(test, R.id.llOpt4);
        assertEquals(0, mark(test.ivResult1));
        // Options 1, 2 and 4 are the right set, so each gets a tick on commit and option 3 none.
        tap(test, R.id.tvCommit);
        assertEquals(R.mipmap.icon_dui, mark(test.ivResult1));
        assertEquals(R.mipmap.icon_dui, mark(test.ivResult2));
        assertEquals(0, mark(test.ivResult3));
        assertEquals(R.mipmap.icon_dui, mark(test.ivResult4));
        pass(Duration.ofMillis(1100));
        // The last question stays at 2/2 and hold ends false.
        assertEquals("2/2", test.tvNum.getText().toString());
        assertFalse(test.hold);
    }

    @Test
    public void aWrongOrMissedChoiceIsMarkedAndTheQuestionStays() {
        TestActivity test = openExercises(0, 4);
        tap(test, R.id.llOpt1);
        pass(Duration.ofMillis(1100));
        // Option 1 is right for the first question, so this reaches the second.
        assertEquals("2/2", test.tvNum.getText().toString());

        tap(test, R.id.llOpt3);
        // With option 3 selected commit is enabled; a second tap clears it and disables commit.
        assertTrue(test.tvCommit.isEnabled());
        tap(test, R.id.llOpt3);
        assertFalse(test.tvCommit.isEnabled());

        // only the first mistake in the options' order is marked: a missed right one red with a tick
        tap(test, R.id.llOpt1);
        tap(test, R.id.llOpt3);
        tap(test, R.id.tvCommit);
        assertEquals(0, mark(test.ivResult1));
        assertEquals(R.mipmap.icon_dui, mark(test.ivResult2));
        assertEquals(WRONG, colour(test.llOpt2));
        assertEquals(0, mark(test.ivResult3));
        // ... a wrong one red with a cross
        tap(test, R.id.llOpt2);
        tap(test, R.id.tvCommit);
        // Options 1 and 2 are now the right ones chosen; option 3, chosen but wrong, is the first
        // mistake, and option 4 after it stays unmarked.
        assertEquals(0, mark(test.ivResult2));
        assertEquals(R.mipmap.icon_cuo, mark(test.ivResult3));
        assertEquals(WRONG, colour(test.llOpt3));
        assertEquals(0, mark(test.ivResult4));
        pass(Duration.ofMillis(1100));
        // A wrong commit leaves the question in place.
        assertEquals("2/2", test.tvNum.getText().toString());

        // ivReturn goes back to the first question, clears its marks and hides itself there.
        tap(test, R.id.ivReturn);
        assertEquals("1/2", test.tvNum.getText().toString());
        assertNull(test.ivResult1.getDrawable());
        assertEquals(View.INVISIBLE, test.ivReturn.getVisibility());
    }

    @Test
    public void aSectionWithoutExercisesSaysSo() {
        TestActivity test = openExercises(1, 2);
        // Section 1's courseware has no exercises: the empty layout shows and the question layout
        // is gone.
        assertEquals(View.VISIBLE, test.llNoIntroduce.getVisibility());
        assertEquals(View.GONE, test.llHas.getVisibility());
    }
}
