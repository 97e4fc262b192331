/*
 * Runs a quiz for one course section. onCreate asks ExamModel for the questions, using the
 * section, course and chapter ids from the launching Intent, then shows either the quiz panel or
 * the empty panel. initQuestion draws the question at currentPosition, and option taps go through
 * onViewClicked to selectQuestion. True/false and single-choice answers are checked at once, while
 * multi-choice answers wait for the commit button. checkQuestion marks a mistake in red, and a
 * fully correct answer sets hold and moves to the next question after one second. The select
 * array, currentPosition and hold are the state these methods share, read and reset.
 */
package com.torvelia.yibo.activity;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelia.yibo.R;
import com.torvelia.yibo.entity.CourseDetail;
import com.torvelia.yibo.entity.TestInfo;
import com.torvelia.yibo.model.ExamModel;

import java.util.List;

public class TestActivity extends BaseActivity {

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
    @BindView(R.id.tvTitle)
    TextView tvTitle;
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
    @BindView(R.id.llHas)
    LinearLayout llHas;
    @BindView(R.id.llNoIntroduce)
    LinearLayout llNoIntroduce;

    /**
     * One flag per option row: index i matches items.get(i), llOpt(i+1) and ivResult(i+1).
     * initQuestion clears all four flags for every question it draws.
     */
    private boolean[] select = new boolean[4];
    /**
     * Zero-based index into testInfoList; nextQuestion and previousQuestion keep it within
     * 0..size-1.
     */
    private int currentPosition;//当前题号
    private CourseDetail.ChaptersBean.SectionsBean section;
    /**
     * Set while a correct answer waits for the one-second advance. onViewClicked ignores every
     * click, back included, until the delayed task clears it.
     */
    boolean hold;
    /**
     * Created with no Looper argument, so it posts to the thread that built the activity, and the
     * delayed advance runs on the UI thread.
     */
    private Handler handler = new Handler();
    private String chapterId;
    private String curriculumId;
    /**
     * Null until a non-empty list arrives from ExamModel; selectQuestion and checkQuestion return
     * early while it is null or empty.
     */
    private List<TestInfo> testInfoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);
        ButterKnife.bind(this);
        tvTitle.setText("习题");
        // The section extra must be present, because its section and courseware ids are read to
        // build the request below.
        section = (CourseDetail.ChaptersBean.SectionsBean) getIntent().getSerializableExtra("section");
        curriculumId = getIntent().getStringExtra("curriculumId");
        chapterId = getIntent().getStringExtra("chapterId");
        // Only onSuccess with at least one item shows llHas and starts at question 0. An empty or
        // null list, or an error, shows llNoIntroduce instead.
        new ExamModel(TestActivity.this).getTestList(curriculumId, chapterId, section.getSectionId(), section.getCoursewareId(), new ExamModel.TestInfoListener() {
            @Override
            public void onSuccess(List<TestInfo> dataBeanList) {
                if (dataBeanList == null || dataBeanList.size() == 0) {
                    llHas.setVisibility(View.GONE);
                    llNoIntroduce.setVisibility(View.VISIBLE);
                } else {
                    testInfoList = dataBeanList;
                    if (testInfoList != null && testInfoList.size() > 0) {
                        llHas.setVisibility(View.VISIBLE);
                        llNoIntroduce.setVisibility(View.GONE);
                        initQuestion();
                    }
                }
            }

            @Override
            public void onError(String error) {
                // The error text from ExamModel is shown as it is, and the empty panel replaces
                // the quiz.
                Toast.makeText(TestActivity.this, error, Toast.LENGTH_SHORT).show();
                llHas.setVisibility(View.GONE);
                llNoIntroduce.setVisibility(View.VISIBLE);
            }
        });
    }

    //初始化题目
    private void initQuestion() {
        // Every question starts with nothing chosen and no tick or cross left from the previous
        // one. The progress bar then gets position*1000/(size-1): with 5 questions, the third
        // (position 2) gives 2000/4 = 500 and the last gives 1000. A one-question list is set
        // straight to 1000, so nothing divides by zero.
        for (int i = 0; i < select.length; i++) select[i] = false;
        clearCheck();
        //上一题按钮是否显示
        ivReturn.setVisibility(currentPosition == 0 ? View.INVISIBLE : View.VISIBLE);
        //当前题号
        tvNum.setText((currentPosition + 1) + "/" + testInfoList.size());
        //进度条
        if (testInfoList.size() > 1)

            progress.setProgress(currentPosition * 1000 / (testInfoList.size() - 1));
        else
            progress.setProgress(1000);
        //题目内容
        tvContent.setText(testInfoList.get(currentPosition).getTitle());
        //题目类型
        switch (testInfoList.get(currentPosition).getType()) {
            // Types "1" and "2" hide commit because selectQuestion checks those on the tap itself;
            // "3" shows and enables it. Any other type code matches no case and leaves tvType and
            // tvCommit as the previous question set them.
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
                tvCommit.setEnabled(true);
                tvType.setText("多选题");
                break;
        }
        //显示选项
        if (testInfoList.get(currentPosition).getItems() != null && testInfoList.get(currentPosition).getItems().size() > 0) {
            // Each of the four rows is shown only if the item list is longer than its index, so
            // three items hide row 4, and items past the fourth get no row. The row background
            // must be a GradientDrawable for the cast, and its color goes back to the unselected
            // shade here.
            llOpt1.setVisibility(View.VISIBLE);
            ((GradientDrawable) llOpt1.getBackground()).setColor(0xffE4EDDB);
            tvOpt1.setText(testInfoList.get(currentPosition).getItems().get(0).getItemVale());
        } else {
            llOpt1.setVisibility(View.GONE);
        }
        if (testInfoList.get(currentPosition).getItems() != null && testInfoList.get(currentPosition).getItems().size() > 1) {
            llOpt2.setVisibility(View.VISIBLE);
            ((GradientDrawable) llOpt2.getBackground()).setColor(0xffE4EDDB);
            tvOpt2.setText(testInfoList.get(currentPosition).getItems().get(1).getItemVale());
        } else {
            llOpt2.setVisibility(View.GONE);
        }
        if (testInfoList.get(currentPosition).getItems() != null && testInfoList.get(currentPosition).getItems().size() > 2) {
            llOpt3.setVisibility(View.VISIBLE);
            ((GradientDrawable) llOpt3.getBackground()).setColor(0xffE4EDDB);
            tvOpt3.setText(testInfoList.get(currentPosition).getItems().get(2).getItemVale());
        } else {
            llOpt3.setVisibility(View.GONE);
        }
        if (testInfoList.get(currentPosition).getItems() != null && testInfoList.get(currentPosition).getItems().size() > 3) {
            llOpt4.setVisibility(View.VISIBLE);
            ((GradientDrawable) llOpt4.getBackground()).setColor(0xffE4EDDB);
            tvOpt4.setText(testInfoList.get(currentPosition).getItems().get(3).getItemVale());
        } else {
            llOpt4.setVisibility(View.GONE);
        }
    }

    //清除结果图标
    private void clearCheck() {
        ivResult1.setImageDrawable(null);
        ivResult2.setImageDrawable(null);
        ivResult3.setImageDrawable(null);
        ivResult4.setImageDrawable(null);
    }

    //选择答案
    private void selectQuestion(int index) {
        // Taps that arrive before the list has loaded do nothing.
        if (testInfoList == null || testInfoList.size() == 0) return;

        // Multi-choice taps toggle the option. For other types, tapping the option already chosen
        // returns before anything is redrawn, so the same answer is not checked twice.
        if (testInfoList.get(currentPosition).getType().equals("3")) {
            //多选题
            if (select[index]) select[index] = false;
            else select[index] = true;
        } else {
            //判断题、单选题
            if (select[index]) return;
            // Clearing all four flags before setting the tapped one is what makes single-choice
            // and true/false answers exclusive.
            select[0] = false;
            select[1] = false;
            select[2] = false;
            select[3] = false;
            select[index] = true;
        }
        // Old ticks and crosses are removed, then every row up to the item count is repainted.
        // Chosen rows get the selected shade and the rest the unselected shade, which also wipes
        // any red from an earlier check.
        clearCheck();
        int count = 0;//选择数量
        for (int i = 0; i < testInfoList.get(currentPosition).getItems().size(); i++) {
            int color = 0xffE4EDDB;
            if (select[i]) {
                count++;
                color = 0xffC0E280;
            }
            switch (i) {
                case 0:
                    ((GradientDrawable) llOpt1.getBackground()).setColor(color);
                    break;
                case 1:
                    ((GradientDrawable) llOpt2.getBackground()).setColor(color);
                    break;
                case 2:
                    ((GradientDrawable) llOpt3.getBackground()).setColor(color);
                    break;
                case 3:
                    ((GradientDrawable) llOpt4.getBackground()).setColor(color);
                    break;
            }
        }
        // Multi-choice waits for commit, which is enabled only while at least one option is
        // chosen. For other types the tap itself is the answer and is checked immediately.
        if (testInfoList.get(currentPosition).getType().equals("3")) {
            if (count > 0) tvCommit.setEnabled(true);
            else tvCommit.setEnabled(false);
        } else checkQuestion();
    }

    //判断对错：第一遍查找错误，全对时再走第二遍把选中的正确项标绿
    private void checkQuestion() {
        if (testInfoList == null || testInfoList.size() == 0) return;
        // right stays true until the first mistake is found. firstPass marks the scan that looks
        // for mistakes, which comes before the optional repaint pass.
        boolean right = true;
        boolean firstPass = true;
        for (int i = 0; i < testInfoList.get(currentPosition).getItems().size(); i++) {
            int color = 0;
            int img = 0;
            // A chosen correct option is never painted on the first pass. It is painted only on
            // the second pass, which runs only when there was no mistake.
            if (testInfoList.get(currentPosition).getItems().get(i).getRightKey() == 1 && select[i]) {
                if (firstPass) {
                    color = 0;
                    img = 0;
                } else {
                    color = 0xffC0E280;
                    img = R.mipmap.icon_dui;
                }
            } else if (testInfoList.get(currentPosition).getItems().get(i).getRightKey() == 1 && !select[i] && testInfoList.get(currentPosition).getType().equals("3")) {
                // A correct option left unchosen counts as a mistake only on multi-choice
                // questions. Only the first mistake in the scan is painted, red with a tick; later
                // ones get color 0 and are left alone.
                if (right) {
                    right = false;
                    color = 0xffff0000;
                    img = R.mipmap.icon_dui;
                } else {
                    color = 0;
                    img = 0;
                }
            } else if (testInfoList.get(currentPosition).getItems().get(i).getRightKey() == 0 && select[i]) {
                // A chosen wrong option is painted red with a cross, again only if it is the first
                // mistake. Example: correct {0, 2}, chosen {0, 1} on multi-choice: row 0 is
                // skipped, row 1 turns red with a cross, row 2 is a second mistake and stays
                // untouched, and nothing advances.
                if (right) {
                    right = false;
                    color = 0xffff0000;
                    img = R.mipmap.icon_cuo;
                } else {
                    color = 0;
                    img = 0;
                }
            } else {
                // This branch takes unchosen wrong options, unchosen correct options on
                // single-choice and true/false questions, and any rightKey other than 0 or 1; none
                // of them are painted.
                color = 0;
                img = 0;
            }
            // Color 0 means the row keeps the shade selectQuestion gave it.
            if (color != 0) {
                switch (i) {
                    case 0:
                        ((GradientDrawable) llOpt1.getBackground()).setColor(color);
                        ivResult1.setImageResource(img);
                        break;
                    case 1:
                        ((GradientDrawable) llOpt2.getBackground()).setColor(color);
                        ivResult2.setImageResource(img);
                        break;
                    case 2:
                        ((GradientDrawable) llOpt3.getBackground()).setColor(color);
                        ivResult3.setImageResource(img);
                        break;
                    case 3:
                        ((GradientDrawable) llOpt4.getBackground()).setColor(color);
                        ivResult4.setImageResource(img);
                        break;
                }
            }
            // Once a full first pass finds no mistake, the loop restarts (i becomes 0 after i++)
            // with firstPass off. The second pass then paints the chosen correct options green
            // with a tick. A pass that found a mistake never repeats.
            if (i == testInfoList.get(currentPosition).getItems().size() - 1 && firstPass && right) {
                i = -1;
                firstPass = false;
                continue;
            }
        }
        // Only a fully correct answer advances: hold blocks clicks, then after 1000 ms the next
        // question is drawn and hold is cleared. After a mistake nothing is posted, and the user
        // may change the answer.
        if (right) {
            hold = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    nextQuestion();
                    hold = false;
                }
            }, 1000);
        }
    }

    //下一题
    private void nextQuestion() {
        // On the last question this returns without change, so a correct final answer stays on
        // screen once hold is cleared.
        if (currentPosition == testInfoList.size() - 1) return;
        currentPosition++;
        initQuestion();
    }

    //上一题
    private void previousQuestion() {
        // Going back redraws the earlier question through initQuestion, which clears the
        // selection, so earlier answers are not restored.
        if (currentPosition == 0) return;
        currentPosition--;
        initQuestion();
    }


    /**
     * Bound to the four option rows, commit, previous and back. hold is checked before the switch,
     * so none of them acts while an advance is pending.
     */
    @OnClick({R.id.llOpt1, R.id.llOpt2, R.id.llOpt3, R.id.llOpt4, R.id.tvCommit, R.id.ivReturn, R.id.ivBack})
    public void onViewClicked(View view) {
        if (hold) return;
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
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
            // Commit is visible only on multi-choice questions, and selectQuestion disables it
            // while nothing is chosen.
            case R.id.tvCommit:
                checkQuestion();
                break;
            case R.id.ivReturn:
                previousQuestion();
                break;
        }
    }

}
