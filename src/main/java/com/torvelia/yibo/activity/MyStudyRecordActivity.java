/*
 * Requests the member's study records through CourseModel.courseStudyRecord on every resume and
 * fills a ListView using XuexiJiluAdapter. When there are no records, or the request fails, it
 * shows the empty panel instead. The two views are toggled together, so only one of them shows at
 * a time.
 */
package com.torvelia.yibo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelia.yibo.R;
import com.torvelia.yibo.adapter.XuexiJiluAdapter;
import com.torvelia.yibo.entity.XuexiJiluInfo;
import com.torvelia.yibo.model.CourseModel;

import java.util.List;

/**
 * The member's study records, day by day, each leading back into its course.
 */
public class MyStudyRecordActivity extends BaseActivity {
    @BindView(R.id.lvStudyRecord) ListView lvStudyRecord;
    @BindView(R.id.llNoIntroduce) LinearLayout llNoIntroduce;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_study_record);
        ButterKnife.bind(this);
        initBaseView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing in onResume fetches the records again whenever the screen returns to the
        // foreground, not only when it is first created.
        initData();
    }

    private void initData() {
        CourseModel courseModel = new CourseModel(this);
        courseModel.courseStudyRecord(new CourseModel.XuexiJiluInfoListener() {
            @Override
            public void onSuccess(List<XuexiJiluInfo> list) {
                // Callbacks that arrive after finish has begun are dropped, so the views of a
                // closing activity are not updated.
                if (isFinishing())
                    return;
                if (list != null && list.size() > 0) {
                    // A fresh adapter replaces the old one each time, so the list always matches
                    // the latest response.
                    lvStudyRecord.setAdapter(new XuexiJiluAdapter(MyStudyRecordActivity.this, list));
                    lvStudyRecord.setVisibility(View.VISIBLE);
                    llNoIntroduce.setVisibility(View.GONE);
                } else {
                    lvStudyRecord.setVisibility(View.GONE);
                    llNoIntroduce.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String msg) {
                if (isFinishing())
                    return;
                // The error text comes from the model and is shown as is; then the list is hidden.
                Toast.makeText(MyStudyRecordActivity.this, msg, Toast.LENGTH_SHORT).show();
                lvStudyRecord.setVisibility(View.GONE);
                llNoIntroduce.setVisibility(View.VISIBLE);
            }
        });
    }


    @OnClick(R.id.ivBack) public void onViewClicked() {
        finish();
    }
}
