/*
 * Loads the exam records through ExamModel when the screen is created and shows them in a vertical
 * RecyclerView. A load error appears as a short toast, and the back view closes the screen.
 */
package com.torvelia.yibo.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelia.yibo.R;
import com.torvelia.yibo.adapter.ExamRecordAdapter;
import com.torvelia.yibo.entity.ExamRecordInfo;
import com.torvelia.yibo.model.ExamModel;

import java.util.List;

public class ExamRecordActivity extends BaseActivity {

    @BindView(R.id.rvRecord)
    RecyclerView rvRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_record);
        // Binding must follow setContentView so the views exist, because the success callback
        // below uses rvRecord.
        ButterKnife.bind(this);

        ExamModel examModel = new ExamModel(this);
        examModel.getExamRecordList(new ExamModel.ExamRecordListener() {
            @Override
            public void onSuccess(List<ExamRecordInfo> list) {
                // A null list leaves the RecyclerView with no layout manager and no adapter, so it
                // shows nothing.
                if (list == null){
                    return;
                }
                ExamRecordAdapter adapter = new ExamRecordAdapter(ExamRecordActivity.this,list);
                // The layout manager and adapter are only set once the data has arrived.
                rvRecord.setLayoutManager(new LinearLayoutManager(ExamRecordActivity.this));
                rvRecord.setAdapter(adapter);
            }

            @Override
            public void onError(String msg) {
                Toast.makeText(ExamRecordActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }
}
