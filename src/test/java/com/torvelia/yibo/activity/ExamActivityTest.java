/*
 * Runs the exam of course C101 from its rule, through ExamInfoActivity, to ExamActivity, checking
 * the question count, countdown, exit prompt and the paper the server scores. rule fetches the
 * course's first exam rule through ExamModel; begin logs in, opens the info screen with it and
 * returns the intent its commit button starts. Every test builds ExamActivity from that intent.
 * answer taps an option and lets 600 ms pass, since a single choice moves on 500 ms after the tap;
 * results are read from member M1001's online paper list.
 */
package com.torvelia.yibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvelia.yibo.R;
import com.torvelia.yibo.StandInTest;
import com.torvelia.yibo.entity.ExamInfo;
import com.torvelia.yibo.entity.ExamRuleInfo;
import com.torvelia.yibo.model.ExamModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** Answering an exam: moving on, going back, the exit prompt, submitting. */
public class ExamActivityTest extends StandInTest {

    /** The exam rule of the course, as the exam entry's pager gets it. */
    static ExamRuleInfo rule(String curriculumId) {
        // ExamModel answers through a listener, so the result goes into a one-element array the
        // callback can write and waitUntil polls until it is set; an error fails the test from
        // inside the callback.
        final List<ExamRuleInfo>[] rules = new List[1];
        new ExamModel(null).getExamRuleList(curriculumId, new ExamModel.ExamListListener() {
            @Override
            public void onSuccess(List<ExamRuleInfo> data) {
                rules[0] = data;
            }

            @Override
            public void onError(String error) {
                throw new AssertionError(error);
            }
        });
        waitUntil(() -> rules[0] != null);
        // Only the first rule is used; an empty list would throw here.
        return rules[0].get(0);
    }

    static Intent examInfo(String curriculumId) {
        // The info screen reads the rule as a serializable extra named examRuleInfo.
        return new Intent(RuntimeEnvironment.getApplication(), ExamInfoActivity.class).putExtra("examRuleInfo", rule(curriculumId));
    }

    /** The exam of the first course as its info screen starts it. */
    private Intent begin() {
        login("13800000001", "yibo1234");
        ExamInfoActivity info = start(ExamInfoActivity.class, examInfo("C101"));
        tap(info, R.id.tvCommit);
        waitUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        return shadowOf(info).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps an option and lets the exam move on (it waits 500 ms to show the choice). */
    private static void answer(Activity exam, int option) {
        exam.findViewById(option).performClick();
        // 600 ms is just past the screen's 500 ms delay, so the next question is already shown
        // when this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The member's submitted paper as the stand-in scored it. */
    private JsonObject paper() {
        // Exactly one submitted paper is expected.
        JsonArray papers = ask("online", "OnlinePaperList", "M1001");
        assertEquals(1, papers.size());
        return papers.get(0).getAsJsonObject();
    }

    /**
     * Questions two to four take one tap each, and the fifth, a multiple choice, gets options 1, 2
     * and 4 before the commit; with option 2 on question one this scores 100.
     */
    private static void answerTheRestRight(Activity exam) {
        answer(exam, R.id.llOpt1);
        answer(exam, R.id.llOpt3);
        answer(exam, R.id.llOpt1);
        answer(exam, R.id.llOpt1);
        answer(exam, R.id.llOpt2);
        answer(exam, R.id.llOpt4);
        tap(exam, R.id.tvCommit);
        waitUntil(exam::isFinishing);
    }

    @Test
    public void theTimerShowsTheTimeLeftAndGoingBackAnswersAgain() {
        ExamActivity exam = start(ExamActivity.class, begin());
        waitUntil(() -> !text(exam, R.id.tvTime).isEmpty());
        String left = text(exam, R.id.tvTime);
        // The limit is 600 seconds, so just after the start the label reads 10 minutes 00 or, once
        // a second has gone, 09 minutes and some seconds.
        assertTrue(left, left.matches("剩余00小时(10分00|09分[0-5]\\d)秒"));
        // The back arrow is hidden on the first question.
        assertEquals(View.INVISIBLE, exam.findViewById(R.id.ivReturn).getVisibility());
        answer(exam, R.id.llOpt1);
        assertEquals("2/5", text(exam, R.id.tvNum));

        // Going back shows question one again, and the new answer, option 2, replaces option 1.
        tap(exam, R.id.ivReturn);
        assertEquals("1/5", text(exam, R.id.tvNum));
        assertEquals("应用的包名在发布后可以随意修改。", text(exam, R.id.tvContent));
        answer(exam, R.id.llOpt2);
        answerTheRestRight(exam);
        assertEquals("100", paper().get("GetScore").getAsString());
    }

    @Test
    public void anExamTimeWithADecimalPointCountsDown() {
        // Rewriting rule R101's ExamTime as "600.0" checks that a time with a decimal point still
        // gives the same 10-minute countdown.
        for (JsonElement rule : server.api.seed.getAsJsonArray("rules")) {
            if ("R101".equals(rule.getAsJsonObject().get("RuleId").getAsString())) {
                rule.getAsJsonObject().addProperty("ExamTime", "600.0");
            }
        }
        ExamActivity exam = start(ExamActivity.class, begin());
        waitUntil(() -> !text(exam, R.id.tvTime).isEmpty());
        String left = text(exam, R.id.tvTime);
        assertTrue(left, left.matches("剩余00小时(10分00|09分[0-5]\\d)秒"));
    }

    @Test
    public void aSingleChoiceMovesOnAndAMultipleChoiceWaitsForItsCommit() {
        ExamActivity exam = start(ExamActivity.class, begin());
        exam.findViewById(R.id.llOpt2).performClick();
        // 100 ms after a single choice the screen is still on question one; after 500 ms more it
        // has moved on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("1/5", text(exam, R.id.tvNum));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("2/5", text(exam, R.id.tvNum));
        answer(exam, R.id.llOpt1);
        answer(exam, R.id.llOpt3);
        answer(exam, R.id.llOpt1);

        // The fifth question is multiple choice: taps toggle options and do not move on, so the
        // commit button is shown; tapping option 1 twice leaves nothing picked and disables it.
        assertEquals(View.VISIBLE, exam.findViewById(R.id.tvCommit).getVisibility());
        answer(exam, R.id.llOpt1);
        answer(exam, R.id.llOpt1);
        assertFalse(exam.findViewById(R.id.tvCommit).isEnabled());
        answer(exam, R.id.llOpt4);
        answer(exam, R.id.llOpt2);
        assertEquals("5/5", text(exam, R.id.tvNum));
        assertTrue(exam.findViewById(R.id.tvCommit).isEnabled());
        tap(exam, R.id.tvCommit);
        waitUntil(exam::isFinishing);

        // The loop keeps the last question; its answer lists the items in option order, b before
        // d, though d was tapped first.
        JsonObject last = null;
        for (JsonElement question : paper().getAsJsonArray("Questions")) {
            last = question.getAsJsonObject();
        }
        assertEquals("Q5b,Q5d", last.get("Answer").getAsString());
        // One wrong question out of five gives 80, i.e. 20 points each.
        assertEquals("80", paper().get("GetScore").getAsString());
    }

    @Test
    public void aSecondTapWithinTheHalfSecondIsIgnoredAndAFifthOptionIsTaken() {
        // the third question gets a fifth option, one more than the screen has rows for
        JsonObject fifth = new JsonObject();
        fifth.addProperty("QuestionItemId", "Q3e");
        fifth.addProperty("ItemVale", "src");
        // The extra item goes into the first seeded rule's third question before the exam is
        // started.
        server.api.seed.getAsJsonArray("rules").get(0).getAsJsonObject().getAsJsonArray("Questions")
                .get(2).getAsJsonObject().getAsJsonArray("Items").add(fifth);
        ExamActivity exam = start(ExamActivity.class, begin());
        // A second tap 100 ms after the first, inside the 500 ms wait, is ignored, so option 1
        // stays question one's answer, as the paper's Q1a shows.
        exam.findViewById(R.id.llOpt1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        answer(exam, R.id.llOpt2);
        assertEquals("2/5", text(exam, R.id.tvNum));
        answer(exam, R.id.llOpt1);
        // Question three now has five items but four rows; answering it still moves on to question
        // four.
        answer(exam, R.id.llOpt3);
        assertEquals("4/5", text(exam, R.id.tvNum));
        answer(exam, R.id.llOpt1);
        // Option 1 tapped twice ends unpicked, then options 2 and 4 are picked on the fifth
        // question, so the only wrong answer is question one and the score is 80.
        answer(exam, R.id.llOpt1);
        answer(exam, R.id.llOpt2);
        answer(exam, R.id.llOpt4);
        tap(exam, R.id.tvCommit);
        waitUntil(exam::isFinishing);
        assertEquals("Q1a", paper().getAsJsonArray("Questions").get(0).getAsJsonObject().get("Answer").getAsString());
        assertEquals("80", paper().get("GetScore").getAsString());
    }

    @Test
    public void theExitPromptContinuesStartsAgainOrLeaves() {
        ExamActivity exam = start(ExamActivity.class, begin());
        View prompt = exam.findViewById(R.id.llExit);
        // Answering once first lets the test see that continuing keeps the place at 2/5 while
        // starting again returns to 1/5.
        answer(exam, R.id.llOpt2);
        tap(exam, R.id.ivBack);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        tap(exam, R.id.tvContinue);
        assertEquals(View.GONE, prompt.getVisibility());
        assertEquals("2/5", text(exam, R.id.tvNum));

        // The system back key opens the same prompt instead of finishing the screen.
        exam.onBackPressed();
        assertEquals(View.VISIBLE, prompt.getVisibility());
        assertFalse(exam.isFinishing());
        tap(exam, R.id.tvReset);
        assertEquals(View.GONE, prompt.getVisibility());
        assertEquals("1/5", text(exam, R.id.tvNum));
        assertEquals(View.INVISIBLE, exam.findViewById(R.id.ivReturn).getVisibility());

        tap(exam, R.id.ivBack);
        tap(exam, R.id.tvExit);
        assertTrue(exam.isFinishing());
        // Leaving through the prompt submits nothing, so no paper is listed.
        assertEquals(0, ask("online", "OnlinePaperList", "M1001").size());
    }

    @Test
    public void aRefusedSubmitStaysOnTheLastQuestion() {
        Intent intent = begin();
        ExamActivity exam = start(ExamActivity.class, intent);
        // The paper is submitted straight to the server with an empty answer list, so the screen's
        // own submit at the end is refused as a repeat.
        JsonObject submit = new JsonObject();
        submit.addProperty("PaperId", ((ExamInfo) intent.getSerializableExtra("examInfo")).getPaperId());
        submit.addProperty("QuestionAnswers", "[]");
        server.api.call("online", "OnlinePaperEdit", submit);

        answer(exam, R.id.llOpt2);
        answer(exam, R.id.llOpt1);
        answer(exam, R.id.llOpt3);
        answer(exam, R.id.llOpt1);
        answer(exam, R.id.llOpt1);
        tap(exam, R.id.tvCommit);
        // The refusal is shown as a toast and the screen stays on question five without finishing.
        waitForToast("试卷已提交，请勿重复提交");
        assertFalse(exam.isFinishing());
        assertEquals("5/5", text(exam, R.id.tvNum));
    }
}
