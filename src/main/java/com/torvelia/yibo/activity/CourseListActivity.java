/*
 * Shows the list of courses: onCreate binds the views and asks CourseModel for the list once, then
 * the callback either fills the RecyclerView through a CourseAdapter or shows the empty
 * placeholder, and the back button closes the screen.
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
import com.torvelia.yibo.adapter.CourseAdapter;
import com.torvelia.yibo.entity.CourseInfo;
import com.torvelia.yibo.model.CourseModel;

import java.util.List;

public class CourseListActivity extends BaseActivity {

    @BindView(R.id.rvCourse)
    RecyclerView rvCourse;
    @BindView(R.id.llNoIntroduce)
    LinearLayout llNoIntroduce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        // Binding must come before initData, because its callbacks touch rvCourse and
        // llNoIntroduce.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * The list is not reloaded here; it is fetched only once, from onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initData(){
        CourseModel model = new CourseModel(this);
        model.getCourseList(new CourseModel.CourseListListener() {
            @Override
            public void onSuccess(List<CourseInfo> courseInfos) {
                // A null list and an empty list both end in the placeholder; only a non-empty list
                // gets a layout manager and adapter.
                if(courseInfos != null && courseInfos.size() > 0){
                    rvCourse.setLayoutManager(new LinearLayoutManager(CourseListActivity.this));
                    rvCourse.setAdapter(new CourseAdapter(CourseListActivity.this,courseInfos));
                    rvCourse.setVisibility(View.VISIBLE);
                    llNoIntroduce.setVisibility(View.GONE);
                }else {
                    rvCourse.setVisibility(View.GONE);
                    llNoIntroduce.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String message) {
                // On error the model's message is toasted and the placeholder shown, the same as
                // for an empty result.
                Toast.makeText(CourseListActivity.this, message, Toast.LENGTH_SHORT).show();
                rvCourse.setVisibility(View.GONE);
                llNoIntroduce.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }
}
