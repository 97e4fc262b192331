/*
 * Shows a paged list of NewItemsInfo entries fetched through FoundModel in a pull-to-refresh list,
 * and switches to an empty-state panel when nothing is loaded. onResume and the refresh header
 * restart from page 1, and the load-more footer asks for the next page. Every path goes through
 * getData, which records the kind of request in status and then, in the callback, either replaces
 * or appends to the list that the adapter is built from. refresh() then chooses whether the list
 * or the empty panel is visible and tells the adapter to redraw. Views must be bound in
 * onCreateView before onResume starts the first load.
 */
package com.torvelia.yibo.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torvelia.yibo.R;
import com.torvelia.yibo.adapter.FoundCourseAdapter;
import com.torvelia.yibo.entity.NewItemsInfo;
import com.torvelia.yibo.model.FoundModel;
import com.torvelia.yibo.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class FoundNatureFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llNoIntroduce)
    LinearLayout llNoIntroduce;
    private FoundCourseAdapter foundCourseAdapter;
    private List<NewItemsInfo> newItemsInfos;
    /**
     * 1-based page number. Resume and refresh reset it to 1, and load-more increments it before
     * requesting and takes it back when that request fails.
     */
    private int page = 1;
    /**
     * Kind of load being requested: 0 for the resume load, 1 for pull-to-refresh, 2 for load-more.
     * getData reads it to decide whether results replace or extend the list, and which header or
     * footer animation to finish.
     */
    private int status = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_found_nature, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Created once here and afterwards only cleared or appended to, never reassigned, while
        // the adapter built on the next line keeps drawing from it.
        newItemsInfos = new ArrayList<>();
        foundCourseAdapter = new FoundCourseAdapter(getActivity(), newItemsInfos);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(foundCourseAdapter);

        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        classicsHeader.setTextSizeTitle(15);
        refreshLayout.setRefreshHeader(classicsHeader);//设置刷新框提示
        ClassicsFooter classicsFooter = new ClassicsFooter(getActivity());
        classicsFooter.setTextSizeTitle(15);
        refreshLayout.setRefreshFooter(classicsFooter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                status = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page = page + 1;
                status = 2;
                getData();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this fragment reloads from page 1 and replaces the list, so pages added
        // by load-more are dropped.
        page = 1;
        status = 0;
        getData();
    }

    private void getData() {
        // The answer is handled as the request that asked for it, even if another starts meanwhile.
        final int status = this.status;
        FoundModel foundModel = new FoundModel(getActivity());
        foundModel.getNewsItemList(page, new FoundModel.NewItemsInfoListener() {
            @Override
            public void onSuccess(List<NewItemsInfo> datas) {
                // The reply can arrive after the fragment has left its activity; without this
                // check getActivity() and the bound views could be unusable.
                if (!isAdded()) {
                    return;
                }
                // The resume load replaces the list without finishing any header or footer
                // animation, unlike the refresh case below.
                if (status == 0) {
                    newItemsInfos.clear();
                    if (datas != null && datas.size() > 0) {
                        newItemsInfos.addAll(datas);
                    }
                    refresh();
                } else if (status == 1) {
                    refreshLayout.finishRefresh();
                    newItemsInfos.clear();
                    if (datas != null && datas.size() > 0) {
                        newItemsInfos.addAll(datas);
                    }
                    refresh();
                } else if (status == 2) {
                    refreshLayout.finishLoadMore();
                    if (datas != null && datas.size() > 0) {
                        newItemsInfos.addAll(datas);
                        refresh();
                    }
                }
            }

            @Override
            public void onError(String errMsg) {
                if (!isAdded()) {
                    return;
                }
                CommonUtils.showToast(getActivity(), errMsg);
                // An error in the resume load (status 0) shows only the toast; refresh and
                // load-more finish their header or footer with false to mark the failure.
                if (status == 1) {
                    refreshLayout.finishRefresh(false);
                } else if (status == 2) {
                    // The failed page is asked for again next time, unless a resume has reset it.
                    page = Math.max(page - 1, 1);
                    refreshLayout.finishLoadMore(false);
                }
            }
        });

    }

    private void refresh() {
        // An empty list, e.g. after a refresh that returned null or no items, hides the
        // RecyclerView and shows llNoIntroduce instead.
        if (newItemsInfos.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            llNoIntroduce.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            llNoIntroduce.setVisibility(View.GONE);
        }
        foundCourseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
