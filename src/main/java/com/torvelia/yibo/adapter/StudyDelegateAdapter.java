/*
 * Builds the study page list from two child adapters registered on the VirtualLayoutManager: a
 * header section, then a list of study records. The setters only forward data to the matching
 * child. The header takes three separate inputs (a SevenStudyInfo list, a StudyStatistics and an
 * int), and each child handles its own refresh.
 */
package com.torvelia.yibo.adapter;

import android.content.Context;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.torvelia.yibo.entity.CourseInfo;
import com.torvelia.yibo.entity.SevenStudyInfo;
import com.torvelia.yibo.entity.StudyStatistics;

import java.util.List;

public class StudyDelegateAdapter extends DelegateAdapter {

    private Context mContext;
    private StudyHeaderDelegateAdapter studyHeaderDelegateAdapter;
    private StudyRecordDelegateAdapter studyRecordDelegateAdapter;

    public StudyDelegateAdapter(VirtualLayoutManager layoutManager, Context context){
        super(layoutManager);
        mContext = context;
        //顶部第一个headerAdapter
        studyHeaderDelegateAdapter = new StudyHeaderDelegateAdapter(context);
        // Registration order sets display order, so the header stays above the records.
        addAdapter(studyHeaderDelegateAdapter);
        //学习记录列表
        studyRecordDelegateAdapter = new StudyRecordDelegateAdapter(context);
        addAdapter(studyRecordDelegateAdapter);
    }

    public void setStudyHeaderData1(List<SevenStudyInfo> list) {
        studyHeaderDelegateAdapter.setHeaderData1(list);
    }

    public void setStudyHeaderData2(StudyStatistics studyStatistics) {
        studyHeaderDelegateAdapter.setHeaderData2(studyStatistics);
    }

    public void setStudyHeaderData3(int num) {
        studyHeaderDelegateAdapter.setHeaderData3(num);
    }

    public void setStudyRecordData(List<CourseInfo> courseInfoList) {
        // Record data goes only to the record adapter; the header is unaffected.
        studyRecordDelegateAdapter.setCourseInfoList(courseInfoList);
    }
}
