/*
 * Fills a pull-to-refresh list with the logged-in member's courses and study statistics, loaded by
 * three independent CourseModel requests. onCreateView binds the views and wires the pull gesture,
 * and both onResume and each pull call initData, which swaps in a fresh adapter and fires the
 * requests. Each response writes one part of the adapter, in whatever order the responses arrive,
 * and only the course-list response closes the refresh header. A response that arrives after the
 * fragment has left its activity is dropped.
 */
package com.torvelia.yibo.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torvelia.yibo.R;
import com.torvelia.yibo.adapter.StudyDelegateAdapter;
import com.torvelia.yibo.entity.CourseInfo;
import com.torvelia.yibo.entity.SevenStudyInfo;
import com.torvelia.yibo.entity.StudyStatistics;
import com.torvelia.yibo.model.CourseModel;
import com.torvelia.yibo.utils.GlobalConsts;

import java.util.List;

public class StudyFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, after which
     * the bound view fields are cleared.
     */
    Unbinder unbinder;

    private CourseModel model;
    private StudyDelegateAdapter studyDelegateAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_study, container, false);
        unbinder = ButterKnife.bind(this, view);
        model = new CourseModel(this);
        ClassicsHeader header = new ClassicsHeader(getActivity());
        header.setTextSizeTitle(15);
        refreshLayout.setRefreshHeader(header);
        // The header keeps spinning until initData calls finishRefresh, which only the course-list
        // callbacks and the logged-out branch do.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on every resume, so a member who has just logged in from this tab finds the page
        // filled. Pull-to-refresh repeats the same call.
        initData();
    }

    /**
     * Builds a new layout manager and adapter on every call, so a refresh replaces the old data
     * instead of appending to it. When no one is logged in, nothing is requested, the list
     * stays empty and a pull ends at once.
     */
    private void initData() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        studyDelegateAdapter = new StudyDelegateAdapter(layoutManager, getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(studyDelegateAdapter);
        if (GlobalConsts.loginInfo != null) {
            model.getMyCourseList(new CourseModel.CourseListListener() {
                @Override
                public void onSuccess(List<CourseInfo> courseInfos) {
                    // isAdded() is false once the fragment is detached, so a late response returns
                    // here instead of calling getActivity() or touching the views.
                    if (!isAdded()) return;
                    // Ending the refresh here, and not in the other two callbacks, ties the
                    // spinner to the course list alone, so a slow or failed statistics call never
                    // holds it open.
                    refreshLayout.finishRefresh();
                    studyDelegateAdapter.setStudyRecordData(courseInfos);
                    // The third header section gets only the number of courses, e.g. a list of 4
                    // courses passes 4, so it always matches the record list set just above.
                    studyDelegateAdapter.setStudyHeaderData3(courseInfos.size());
                }

                @Override
                public void onError(String error) {
                    if (!isAdded()) return;
                    // Passing false ends the pull in its failed state; the course rows stay empty
                    // because the adapter was replaced at the start of initData.
                    refreshLayout.finishRefresh(false);
                    Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                }
            });
            // Sent right after the first request without waiting for it, so the three responses
            // can arrive in any order.
            model.getCourseViewStatistics(new CourseModel.StudyStatisticsListener() {
                @Override
                public void onSuccess(StudyStatistics studyStatistics) {
                    if (!isAdded()) return;
                    studyDelegateAdapter.setStudyHeaderData2(studyStatistics);
                }

                @Override
                public void onError(String error) {
                    if (!isAdded()) return;
                    // A failure here only shows a toast; this header part stays unfilled and the
                    // refresh state is left to the course-list call.
                    Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                }
            });
            model.courseStudyRecordStatistics(new CourseModel.SevenStudyInfoListener() {
                @Override
                public void onSuccess(List<SevenStudyInfo> sevenStudyInfos) {
                    if (!isAdded()) return;
                    studyDelegateAdapter.setStudyHeaderData1(sevenStudyInfos);
                }

                @Override
                public void onError(String error) {
                    if (!isAdded()) return;
                    Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onPause() {
        // Adds nothing to the base behaviour; reloading is driven from onResume and the pull
        // gesture.
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding made in onCreateView, once for each view that was created.
        unbinder.unbind();
    }
}
