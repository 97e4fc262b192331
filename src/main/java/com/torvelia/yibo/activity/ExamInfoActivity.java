/*
 * Shows the rules of one exam from an ExamRuleInfo extra and, when commit is tapped, asks
 * ExamModel to start that exam and opens ExamActivity with the returned ExamInfo. The rule's time
 * limit is copied onto the ExamInfo because ExamActivity's countdown reads it from there.
 */
package com.torvelia.yibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelia.yibo.R;
import com.torvelia.yibo.entity.ExamInfo;
import com.torvelia.yibo.entity.ExamRuleInfo;
import com.torvelia.yibo.model.ExamModel;
import com.torvelia.yibo.utils.TimeStampUtil;

public class ExamInfoActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvTimes)
    TextView tvTimes;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvCommit)
    TextView tvCommit;


    /**
     * Required extra; onCreate and the commit handler read it without a null check.
     */
    private ExamRuleInfo examRuleInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_info);
        ButterKnife.bind(this);
        examRuleInfo= (ExamRuleInfo) getIntent().getSerializableExtra("examRuleInfo");
        tvTitle.setText(examRuleInfo.getRuleTitle());
        tvInfo.setText(examRuleInfo.getDesc());
        tvCount.setText(examRuleInfo.getQuestionNumber()+"道");
        // An empty or "0" limit shows the unlimited label; otherwise taken over allowed, e.g.
        // paperNum 1 and testTimes 3 show "1/3  次".
        if (examRuleInfo.getTestTimes().equals("")||examRuleInfo.getTestTimes().equals("0")){
            tvTimes.setText("不限次数");
        }else {
            tvTimes.setText(examRuleInfo.getPaperNum()+"/"+examRuleInfo.getTestTimes()+"  次");
        }

        tvEndTime.setText(TimeStampUtil.stampToDate(examRuleInfo.getEndDate()));
    }

    @OnClick({R.id.tvCommit, R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCommit:
                // Each tap sends a new start request.
                ExamModel examModel=new ExamModel(this);
                examModel.startExam(examRuleInfo.getRuleId(), new ExamModel.ExamListener() {
                    @Override
                    public void onSuccess(ExamInfo examInfo) {
                        Intent intent=new Intent(ExamInfoActivity.this,ExamActivity.class);
                        // ExamActivity's timer parses this value as seconds.
                        examInfo.setExamTime(examRuleInfo.getExamTime());
                        intent.putExtra("examInfo",examInfo);
                        // This screen stays underneath, so leaving the exam returns here.
                        startActivity(intent);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        Toast.makeText(ExamInfoActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
