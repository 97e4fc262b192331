/*
 * Runs a timed quiz over the questions carried in an ExamInfo extra, showing one question at a
 * time and keeping one AnswerInfo per question. onCreate counts the questions across the three
 * type lists, sizes answerInfos to match and shows position 0. initQuestion maps the flat
 * currentPosition onto type1, then type2, then type3, and fills up to four option rows from the
 * question's JSON item list. Taps go through selectQuestion: single-answer types check themselves
 * after a short delay, while the multi-answer type waits for the commit button. checkQuestion
 * stores the joined item ids and advances through nextQuestion, which submits every answer through
 * ExamModel after the last question, while a background TimeThread ticks the handler each second
 * to redraw the remaining time.
 */
package com.torvelia.yibo.activity;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvelia.yibo.R;
import com.torvelia.yibo.entity.AnswerInfo;
import com.torvelia.yibo.entity.ExamInfo;
import com.torvelia.yibo.entity.PaperItem;
import com.torvelia.yibo.model.ExamModel;
import com.torvelia.yibo.model.ResponseInfoListener;
import com.torvelia.yibo.utils.ConvertUtils;
import com.torvelia.yibo.utils.TimeStampUtil;

import java.util.ArrayList;
import java.util.List;

public class ExamActivity extends BaseActivity {
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvOpt1)
    TextView tvOpt1;
    @BindView(R.id.tvOpt2)
    TextView tvOpt2;
    @BindView(R.id.tvOpt3)
    TextView tvOpt3;
    @BindView(R.id.tvOpt4)
    TextView tvOpt4;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.ivReturn)
    ImageView ivReturn;
    @BindView(R.id.ivResult1)
    ImageView ivResult1;
    @BindView(R.id.llOpt1)
    LinearLayout llOpt1;
    @BindView(R.id.ivResult2)
    ImageView ivResult2;
    @BindView(R.id.llOpt2)
    LinearLayout llOpt2;
    @BindView(R.id.ivResult3)
    ImageView ivResult3;
    @BindView(R.id.llOpt3)
    LinearLayout llOpt3;
    @BindView(R.id.ivResult4)
    ImageView ivResult4;
    @BindView(R.id.llOpt4)
    LinearLayout llOpt4;
    @BindView(R.id.llExit)
    LinearLayout llExit;


    /**
     * Chosen state of each option (at least four, one per row), indexed like paperItemList.
     * Cleared each time a question is shown.
     */
    private boolean select[] = new boolean[4];
    /**
     * Question source handed over by the starting screen; onCreate and TimeThread dereference it
     * without a null check, so the extra must be present.
     */
    private ExamInfo examInfo;
    /**
     * Options of the shown question, parsed again by each initQuestion; the code treats null the
     * same as an empty list.
     */
    private List<PaperItem> paperItemList;
    /**
     * Total questions over all three type lists, fixed once in onCreate and used as the size of
     * answerInfos.
     */
    private int count;
    /**
     * Zero-based flat index that counts through type1, then type2, then type3, in that order.
     */
    private int currentPosition;
    /**
     * One entry per question at the same index as currentPosition; answering a question again
     * overwrites its entry.
     */
    private List<AnswerInfo> answerInfos;
    /**
     * Question picked by the last initQuestion; selectQuestion and checkQuestion read its type and
     * id.
     */
    private ExamInfo.ListBean currentExam;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);
        ButterKnife.bind(this);
        // The cast relies on the extra being an ExamInfo put in as a Serializable.
        examInfo = (ExamInfo) getIntent().getSerializableExtra("examInfo");
        // Missing lists count as zero, e.g. type1 with 5, type2 null and type3 with 3 give count
        // 8.
        count = 0;
        if (examInfo.getType1() != null) {
            count = count + examInfo.getType1().size();
        }
        if (examInfo.getType2() != null) {
            count = count + examInfo.getType2().size();
        }
        if (examInfo.getType3() != null) {
            count = count + examInfo.getType3().size();
        }

        tvNum.setText("1/" + count);
        // Pre-filling with empty entries lets checkQuestion set any index directly, and questions
        // never answered still travel in the submitted list.
        answerInfos = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            answerInfos.add(new AnswerInfo());
        }
        initQuestion();
        // The thread runs until onDestroy sets stop.
        new TimeThread().start();
    }


    /**
     * Clears the selection, updates the counter, progress and back arrow, then finds the question
     * at currentPosition and redraws its options.
     */
    private void initQuestion() {
        for (int i = 0; i < 4; i++) {
            select[i] = false;
        }

        if (currentPosition == 0) {
            ivReturn.setVisibility(View.INVISIBLE);
        } else {
            ivReturn.setVisibility(View.VISIBLE);
        }
        tvNum.setText((currentPosition + 1) + "/" + count);
        // Progress runs from 0 on the first question to 1000 on the last, e.g. count 11 at
        // position 5 gives 5*1000/10 = 500; with a single question it stays 0, so the division
        // never sees zero.
        progress.setProgress(count > 1 ? currentPosition * 1000 / (count - 1) : 0);
        boolean isFind = false;
        // p is reduced by each list it skips, e.g. type1 of 5 and type2 of 3 at position 6 give p
        // = 1 and pick type2.get(1).
        int p = currentPosition;
        if (examInfo.getType1() != null) {
            if (p < examInfo.getType1().size()) {
                currentExam = examInfo.getType1().get(p);
                isFind = true;
            } else {
                p = p - examInfo.getType1().size();
            }
        }
        if (!isFind && examInfo.getType2() != null) {
            if (p < examInfo.getType2().size()) {
                currentExam = examInfo.getType2().get(p);
                isFind = true;
            } else {
                p = p - examInfo.getType2().size();
            }
        }
        if (!isFind && examInfo.getType3() != null) {
            if (p < examInfo.getType3().size()) {
                currentExam = examInfo.getType3().get(p);
                isFind = true;
            }
        }

        // A position past all three lists leaves the screen as it was.
        if (!isFind) {
            return;
        }
        tvContent.setText(currentExam.getTitle());
        // Types "1" and "2" take one answer and hide commit; "3" takes several and shows commit
        // disabled until something is chosen. Any other value keeps the previous label and button
        // state.
        switch (currentExam.getType()) {
            case "1":
                tvCommit.setVisibility(View.GONE);
                tvType.setText("判断题");
                break;
            case "2":
                tvCommit.setVisibility(View.GONE);
                tvType.setText("单选题");
                break;
            case "3":
                tvCommit.setVisibility(View.VISIBLE);
                tvCommit.setEnabled(false);
                tvType.setText("多选题");
                break;
        }
        Gson gson = new Gson();
        // The options arrive as a JSON array string stored inside the question.
        paperItemList = gson.fromJson(currentExam.getPaperItem(), new TypeToken<List<PaperItem>>() {
        }.getType());
        // The array is sized to at least four so that selectQuestion's fixed resets of indices 0
        // to 3 and its loop over paperItemList both stay in range.
        select = new boolean[Math.max(4, paperItemList == null ? 0 : paperItemList.size())];

        // A row is shown only if that option exists, with its background reset to the unselected
        // colour; options past the fourth have no row.
        if (paperItemList != null && paperItemList.size() > 0) {
            llOpt1.setVisibility(View.VISIBLE);
            // The cast relies on the row's background being a GradientDrawable.
            GradientDrawable gradientDrawable = (GradientDrawable) llOpt1.getBackground();
            gradientDrawable.setColor(0xffe4eddb);
            tvOpt1.setText(paperItemList.get(0).getItemVale());
        } else {
            llOpt1.setVisibility(View.GONE);
        }

        if (paperItemList != null && paperItemList.size() > 1) {
            llOpt2.setVisibility(View.VISIBLE);
            GradientDrawable gradientDrawable = (GradientDrawable) llOpt2.getBackground();
            gradientDrawable.setColor(0xffe4eddb);
            tvOpt2.setText(paperItemList.get(1).getItemVale());
        } else {
            llOpt2.setVisibility(View.GONE);
        }

        if (paperItemList != null && paperItemList.size() > 2) {
            llOpt3.setVisibility(View.VISIBLE);
            GradientDrawable gradientDrawable = (GradientDrawable) llOpt3.getBackground();
            gradientDrawable.setColor(0xffe4eddb);
            tvOpt3.setText(paperItemList.get(2).getItemVale());
        } else {
            llOpt3.setVisibility(View.GONE);
        }

        if (paperItemList != null && paperItemList.size() > 3) {
            llOpt4.setVisibility(View.VISIBLE);
            GradientDrawable gradientDrawable = (GradientDrawable) llOpt4.getBackground();
            gradientDrawable.setColor(0xffe4eddb);
            tvOpt4.setText(paperItemList.get(3).getItemVale());
        } else {
            llOpt4.setVisibility(View.GONE);
        }


    }

    /**
     * p is the tapped row, 0 to 3.
     */
    private void selectQuestion(int p) {
        // Multi-answer questions toggle the tapped option.
        if (currentExam.getType().equals("3")) {
            if (select[p]) {
                select[p] = false;
            } else {
                select[p] = true;
            }
        } else {
            // For single answers a tap on the already chosen row does nothing; any other tap
            // clears all four and chooses p.
            if (select[p]) {
                return;
            }
            select[0] = false;
            select[1] = false;
            select[2] = false;
            select[3] = false;
            select[p] = true;
        }
        // This local count of chosen options shadows the question-total field.
        int count = 0;
        int color;
        // Repaints each row from select, chosen rows in the highlight colour; only indices 0 to 3
        // have a row.
        for (int i = 0; i < paperItemList.size(); i++) {
            if (select[i]) {
                count++;
                color = 0xffc0e280;
            } else {
                color = 0xffe4eddb;
            }
            switch (i) {
                case 0:
                    GradientDrawable gradientDrawable = (GradientDrawable) llOpt1.getBackground();
                    gradientDrawable.setColor(color);
                    break;
                case 1:
                    GradientDrawable gradientDrawable1 = (GradientDrawable) llOpt2.getBackground();
                    gradientDrawable1.setColor(color);
                    break;
                case 2:
                    GradientDrawable gradientDrawable2 = (GradientDrawable) llOpt3.getBackground();
                    gradientDrawable2.setColor(color);
                    break;
                case 3:
                    GradientDrawable gradientDrawable3 = (GradientDrawable) llOpt4.getBackground();
                    gradientDrawable3.setColor(color);
                    break;
            }
        }

        // Commit is enabled only while at least one option is chosen.
        if (currentExam.getType().equals("3")) {
            if (count > 0) {
                tvCommit.setEnabled(true);
            } else {
                tvCommit.setEnabled(false);
            }
        } else {
            // The 500 ms delay lets the highlight show before the next question replaces it.
            // Taps are held off until then, so only one check runs for this question.
            hold = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hold = false;
                    checkQuestion();
                }
            }, 500);
        }
    }

    /**
     * Joins the chosen options' item ids with commas in option order, e.g. options 0 and 2 with
     * ids a and c give "a,c"; nothing chosen gives an empty string.
     */
    private void checkQuestion() {
        String answer = "";
        for (int i = 0; i < paperItemList.size(); i++) {
            if (select[i]) {
                if (answer.equals("")) {
                    answer = paperItemList.get(i).getQuestionItemId();
                } else {
                    answer = answer + "," + paperItemList.get(i).getQuestionItemId();
                }
            }
        }

        answerInfos.get(currentPosition).setAnswer(answer);
        answerInfos.get(currentPosition).setPaperQuestionId(currentExam.getPaperQuestionId());
        nextQuestion();
    }

    /**
     * After the last question the whole answer list is submitted; on error a toast shows and the
     * position stays put, so committing again resubmits.
     */
    private void nextQuestion() {
        if (currentPosition == count - 1) {
            ExamModel examModel = new ExamModel(this);
            examModel.finishExam(examInfo.getPaperId(), answerInfos, new ResponseInfoListener() {
                @Override
                public void onSuccess(String msg) {
                    finish();
                }

                @Override
                public void onError(String errorMsg) {
                    Toast.makeText(ExamActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            currentPosition++;
            initQuestion();
        }
    }

    /**
     * Going back redraws the earlier question with nothing chosen, though its stored answer
     * remains until it is answered again.
     */
    private void previousQuestion() {
        if (currentPosition == 0) {
            return;
        }
        currentPosition--;
        initQuestion();
    }

    /**
     * True during the 500 ms wait after a single-answer tap; while it is set every tap in
     * onViewClicked is ignored, exit and back included.
     */
    boolean hold;

    @OnClick({R.id.tvCommit, R.id.llOpt1, R.id.llOpt2, R.id.llOpt3, R.id.llOpt4, R.id.ivReturn, R.id.ivBack, R.id.tvContinue, R.id.tvReset, R.id.tvExit})
    public void onViewClicked(View view) {
        if (hold) {
            return;
        }
        switch (view.getId()) {
            case R.id.tvCommit:
                checkQuestion();
                break;
            case R.id.llOpt1:
                selectQuestion(0);
                break;
            case R.id.llOpt2:
                selectQuestion(1);
                break;
            case R.id.llOpt3:
                selectQuestion(2);
                break;
            case R.id.llOpt4:
                selectQuestion(3);
                break;
            case R.id.ivReturn:
                previousQuestion();
                break;
            case R.id.ivBack:
                llExit.setVisibility(View.VISIBLE);
                break;
            case R.id.tvContinue:
                llExit.setVisibility(View.GONE);
                break;
            // Restart goes back to the first question with fresh empty answers; the countdown
            // keeps running from its original end.
            case R.id.tvReset:
                currentPosition = 0;
                answerInfos = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    answerInfos.add(new AnswerInfo());
                }
                initQuestion();
                llExit.setVisibility(View.GONE);
                break;
            case R.id.tvExit:
                finish();
                break;
        }


    }

    /**
     * Back shows the exit panel instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        llExit.setVisibility(View.VISIBLE);
    }

    /**
     * Set in onDestroy to end the TimeThread loop.
     */
    boolean stop;
    /**
     * Set once when TimeThread starts.
     */
    private long endTime;

    @Override
    protected void onDestroy() {
        stop = true;
        super.onDestroy();
    }

    class TimeThread extends Thread {
        @Override
        public void run() {
            // examTime is read as seconds, e.g. "1800" puts the end 1,800,000 ms from now.
            endTime = System.currentTimeMillis() + ConvertUtils.stringToLong(examInfo.getExamTime()) * 1000;
            while (!stop) {
                // Ticks each second; the thread cannot touch views itself, so the handler does the
                // redraw.
                handler.sendEmptyMessage(1);
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Built with no looper argument while the activity is constructed on the main thread, so its
     * messages run there and may update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    tvTime.setText("剩余" + TimeStampUtil.stampToTime(endTime - System.currentTimeMillis(), 5));
                    break;
            }
        }
    };
}
