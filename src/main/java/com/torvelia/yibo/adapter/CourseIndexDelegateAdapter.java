package com.torvelia.yibo.adapter;

import android.content.Context;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.torvelia.yibo.entity.AdvertisementInfo;
import com.torvelia.yibo.entity.CourseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins the course index's banner and its course list into one adapter for the
 * VirtualLayoutManager.
 */
public class CourseIndexDelegateAdapter extends DelegateAdapter {

    private HomeBannerAdapter homeBannerAdapter;
    private CourseAdapter courseAdapter;
    private List<CourseInfo> courseInfoList = new ArrayList<>();

    public CourseIndexDelegateAdapter(VirtualLayoutManager layoutManager, Context context) {
        super(layoutManager);
        // The order of addAdapter calls sets display order: banner first, then the courses.
        homeBannerAdapter = new HomeBannerAdapter(context);
        addAdapter(homeBannerAdapter);
        courseAdapter = new CourseAdapter(context, courseInfoList);
        addAdapter(courseAdapter);
    }

    /**
     * HomeBannerAdapter.setData throws on null, so a null list leaves the banner as it is.
     */
    public void setBannerData(List<AdvertisementInfo> adList) {
        if (adList != null) {
            homeBannerAdapter.setData(adList);
        }
    }

    /**
     * Copies the courses into the list the course rows show; a null list shows none.
     */
    public void setCourseData(List<CourseInfo> courseInfos) {
        courseInfoList.clear();
        if (courseInfos != null) {
            courseInfoList.addAll(courseInfos);
        }
        courseAdapter.notifyDataSetChanged();
    }
}
