package com.torvelia.yibo.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelia.yibo.R;
import com.torvelia.yibo.adapter.StudyRecordAdapter;
import com.torvelia.yibo.entity.CourseInfo;
import com.torvelia.yibo.model.CourseModel;

import java.util.List;

/**
 * "My courses": the courses the member bought or has begun, each leading back into its study.
 */
public class StudyRecordActivity extends BaseActivity {
    @BindView(R.id.rvCourse) RecyclerView rvCourse;
    @BindView(R.id.llNoIntroduce) LinearLayout llNoIntroduce;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_record);
        ButterKnife.bind(this);
        initBaseView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        CourseModel courseModel = new CourseModel(this);
        courseModel.getMyCourseList(new CourseModel.CourseListListener() {
            @Override
            public void onSuccess(List<CourseInfo> list) {
                if (isFinishing())
                    return;
                if (list != null && list.size() > 0) {
                    rvCourse.setLayoutManager(new LinearLayoutManager(StudyRecordActivity.this));
                    rvCourse.setAdapter(new StudyRecordAdapter(StudyRecordActivity.this, list));
                    rvCourse.setVisibility(View.VISIBLE);
                    llNoIntroduce.setVisibility(View.GONE);
                } else {
                    rvCourse.setVisibility(View.GONE);
                    llNoIntroduce.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String msg) {
                if (isFinishing())
                    return;
                Toast.makeText(StudyRecordActivity.this, msg, Toast.LENGTH_SHORT).show();
                rvCourse.setVisibility(View.GONE);
                llNoIntroduce.setVisibility(View.VISIBLE);
            }
        });
    }


    @OnClick(R.id.ivBack) public void onViewClicked() {
        finish();
    }
}
