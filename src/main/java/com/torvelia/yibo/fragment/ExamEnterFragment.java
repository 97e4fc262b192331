/*
 * Shows a course's exam entries in a paging view with a "current/total" counter, or an empty panel
 * when there are none. onCreateView only inflates the layout and binds the views, and the host
 * then passes a CourseDetail to setData. A course whose IsBuy is 0 gets the empty panel at once.
 * Otherwise setData requests the exam rules for the course's curriculum id and, when they arrive,
 * fills the pager and counter or falls back to the empty panel.
 */
package com.torvelia.yibo.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvelia.yibo.R;
import com.torvelia.yibo.adapter.ExamPagerAdapter;
import com.torvelia.yibo.entity.CourseDetail;
import com.torvelia.yibo.entity.ExamRuleInfo;
import com.torvelia.yibo.model.ExamModel;
import com.torvelia.yibo.wiget.MyPageTransformer;

import java.util.List;

/**
 * 课程考核入口
 */

public class ExamEnterFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.vpCourse)
    ViewPager vpCourse;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.llExam)
    LinearLayout llExam;
    @BindView(R.id.llEmpty)
    LinearLayout llEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_pager, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Must run after onCreateView, because both branches end up touching bound views, and the
     * not-bought branch does so immediately; a null detail is ignored.
     */
    public void setData(CourseDetail courseDetail) {
        if (courseDetail == null) {
            return;
        }

        if (courseDetail.getIsBuy() == 0) {
            llExam.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            // Each call creates a new model and sends a new request, so calling setData twice
            // issues two requests and whichever answers last sets the pager.
            ExamModel examModel = new ExamModel(this);
            examModel.getExamRuleList(courseDetail.getCurriculumId(), new ExamModel.ExamListListener() {

                @Override
                public void onSuccess(List<ExamRuleInfo> examRuleInfoList) {
                    // getView is null once the view is destroyed, and the bound fields are cleared
                    // along with it, so this guard stops writes to them.
                    if (!isAdded() || getView() == null) {
                        return;
                    }

                    if (examRuleInfoList != null && examRuleInfoList.size() > 0) {
                        // With three rules, the counter starts at "1/3".
                        tvNum.setText("1/" + examRuleInfoList.size());

                        llExam.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                    } else {
                        tvNum.setText("");

                        llExam.setVisibility(View.GONE);
                        llEmpty.setVisibility(View.VISIBLE);
                    }

                    // The adapter is built even when the list is null or empty, in which case the
                    // empty panel is what shows.
                    ExamPagerAdapter examPagerAdapter = new ExamPagerAdapter(getActivity(), examRuleInfoList);
                    vpCourse.setAdapter(examPagerAdapter);
                    // Keeps two pages on each side of the current one alive.
                    vpCourse.setOffscreenPageLimit(2);
                    vpCourse.setPageTransformer(true, new MyPageTransformer());
                    vpCourse.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Position counts from zero, so the second of three pages shows "2/3".
                            tvNum.setText((position + 1) + "/" + examRuleInfoList.size());
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                }

                @Override
                public void onError(String msg) {
                    if (!isAdded() || getView() == null) {
                        return;
                    }

                    llExam.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                }
            });

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
