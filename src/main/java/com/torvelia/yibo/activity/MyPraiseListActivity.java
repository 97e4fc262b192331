/*
 * Fetches the member's praised courses through CourseModel.interactionList each time the screen
 * resumes, then shows either the list or an empty-state panel. After any callback exactly one of
 * rvCourse and llNoIntroduce is visible. A non-empty list shows the RecyclerView; an empty or null
 * list, or an error, shows the panel.
 */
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
import com.torvelia.yibo.adapter.MyPraiseAdapter;
import com.torvelia.yibo.entity.InteractionInfoBean;
import com.torvelia.yibo.model.CourseModel;

import java.util.List;

/**
 * The courses the member praised (interactions of Type 2), as MyCollectionListActivity lists the
 * collected ones.
 */
public class MyPraiseListActivity extends BaseActivity {
    @BindView(R.id.rvCourse) RecyclerView rvCourse;
    @BindView(R.id.llNoIntroduce) LinearLayout llNoIntroduce;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_praise_list);
        ButterKnife.bind(this);
        initBaseView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate fetches the list again whenever the user
        // returns from another screen, so it reflects changes made there.
        initData();
    }

    private void initData() {
        CourseModel courseModel = new CourseModel(this);
        courseModel.interactionList("", "2", new CourseModel.InteractionInfoListener() {
            @Override
            public void onSuccess(List<InteractionInfoBean> list) {
                // The request is asynchronous and may complete after the activity has begun
                // finishing; in that case its views are left alone.
                if (isFinishing())
                    return;
                if (list != null && list.size() > 0) {
                    // A new layout manager and adapter are built on every successful load,
                    // replacing the previous ones rather than updating them.
                    rvCourse.setLayoutManager(new LinearLayoutManager(MyPraiseListActivity.this));
                    rvCourse.setAdapter(new MyPraiseAdapter(MyPraiseListActivity.this, list));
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
                Toast.makeText(MyPraiseListActivity.this, msg, Toast.LENGTH_SHORT).show();
                // An error is handled like an empty result, so no stale list stays visible.
                rvCourse.setVisibility(View.GONE);
                llNoIntroduce.setVisibility(View.VISIBLE);
            }
        });
    }


    @OnClick(R.id.ivBack) public void onViewClicked() {
        finish();
    }
}
