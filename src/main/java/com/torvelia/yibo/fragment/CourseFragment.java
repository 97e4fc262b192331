/*
 * Shows the home course list with a banner in a RecyclerView under a pull-to-refresh layout.
 * onCreateView binds the views, creates the model and calls initData. initData installs a fresh
 * layout manager and adapter, then asks the model for courses and advertisements in two
 * independent requests. Their callbacks push results into the adapter, end the refresh and show
 * errors as toasts, and a pull-to-refresh simply runs initData again.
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
import com.torvelia.yibo.adapter.CourseIndexDelegateAdapter;
import com.torvelia.yibo.entity.AdvertisementInfo;
import com.torvelia.yibo.entity.CourseInfo;
import com.torvelia.yibo.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页，导流页
 */

public class CourseFragment extends BaseFragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the views bound
     * through it are null once it is unbound.
     */
    Unbinder unbinder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvCourse)
    RecyclerView rvCourse;
    private CourseIndexDelegateAdapter courseIndexDelegateAdapter;
    private List<CourseInfo> myCourseInfoList, courseInfoList;
    private CourseModel model;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_course, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must exist before initData runs, since initData calls the model straight away.
        model = new CourseModel(this);
        courseInfoList = new ArrayList<>();

        // Called after ButterKnife.bind so that rvCourse and refreshLayout are non-null when
        // initData uses them.
        initData();

        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setTextSizeTitle(15);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新数据
                initData();
            }
        });
        return view;
    }

    private void initData() {
        // Every call builds a new manager and adapter and swaps them in, so a refresh briefly
        // shows an empty list until the course data arrives.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        courseIndexDelegateAdapter = new CourseIndexDelegateAdapter(layoutManager, getActivity());

        rvCourse.setLayoutManager(layoutManager);
        rvCourse.setAdapter(courseIndexDelegateAdapter);

        model.getCourseList(new CourseModel.CourseListListener() {
            @Override
            public void onSuccess(List<CourseInfo> courseInfos) {
                // The response can arrive after the fragment has been removed from its activity,
                // and returning early avoids touching it then.
                if (!isAdded()) {
                    return;
                }

                // Only the course request ends the refresh indicator; the advertisement request
                // never touches it.
                refreshLayout.finishRefresh();
                courseIndexDelegateAdapter.setCourseData(courseInfos);
            }

            @Override
            public void onError(String error) {
                if (!isAdded()) {
                    return;
                }

                // Passing false marks the refresh as failed for the header.
                refreshLayout.finishRefresh(false);
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            }
        });
        model.getAdvertiseItemList(new CourseModel.AdvertisementInfoListener() {
            @Override
            public void onSuccess(List<AdvertisementInfo> adList) {
                if (!isAdded()) {
                    return;
                }

                courseIndexDelegateAdapter.setBannerData(adList);
            }

            @Override
            public void onError(String error) {
                if (!isAdded()) {
                    return;
                }

                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, and calling it a second time throws IllegalStateException.
        unbinder.unbind();
    }
}
