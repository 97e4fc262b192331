/*
 * Shows a user's study records as a vertical list inside a vlayout DelegateAdapter.
 * setCourseInfoList replaces the adapter's own list and triggers a full redraw. onBindViewHolder
 * fills each row from the CourseInfo at its position and stores that position in the holder. The
 * holder's click handler reads the stored position back from the same list to open either
 * ListenerActivity or CourseIntroduceActivity with the course's curriculumId, so a row must be
 * bound before it is tapped.
 */
package com.torvelia.yibo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.torvelia.yibo.R;
import com.torvelia.yibo.activity.CourseIntroduceActivity;
import com.torvelia.yibo.activity.ListenerActivity;
import com.torvelia.yibo.entity.CourseInfo;
import com.torvelia.yibo.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description:我的学习记录</p>
 */


public class StudyRecordDelegateAdapter extends DelegateAdapter.Adapter<StudyRecordDelegateAdapter.MyViewHolder> {

    /**
     * Used to inflate rows, resolve colors and start activities from click handlers.
     */
    private Context context;
    /**
     * Owned by the adapter and only ever refilled, never replaced, so it is not null.
     */
    private List<CourseInfo> courseInfoList = new ArrayList<>();

    /**
     * Copies the caller's elements instead of keeping the caller's list, so later changes to that
     * list are not seen until the next call; a null argument throws from addAll.
     */
    public void setCourseInfoList(List<CourseInfo> courseInfoList) {
        this.courseInfoList.clear();
        this.courseInfoList.addAll(courseInfoList);
        this.notifyDataSetChanged();
    }

    public StudyRecordDelegateAdapter(Context context) {
        this.context = context;
    }


    @Override
    public StudyRecordDelegateAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for its layout parameters without attaching, since
        // RecyclerView adds the view itself.
        return new StudyRecordDelegateAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_study_record, parent, false));
    }

    @Override
    public void onBindViewHolder(StudyRecordDelegateAdapter.MyViewHolder holder, int position) {
        // Recorded so the click handler can find this row's course later.
        holder.setPosition(position);
        holder.tvTitle.setText(courseInfoList.get(position).getName() + "");
        // The summary text comes only from the first intro entry, and only when that entry's type
        // is "1"; otherwise it is cleared.
        if (courseInfoList.get(position).getIntroArr() != null && (courseInfoList.get(position).getIntroArr().size() > 0)) {
            if (courseInfoList.get(position).getIntroArr().get(0).getType() != null && courseInfoList.get(position).getIntroArr().get(0).getType().equals("1")) {
                holder.tvInfo.setText(courseInfoList.get(position).getIntroArr().get(0).getContent() + "");
            } else {
                holder.tvInfo.setText("");
            }
        } else {
            holder.tvInfo.setText("");
        }
        // The badge appears only when isFromPub is exactly "1"; for any other value, including
        // null, it is hidden with GONE so it takes no space.
        if (courseInfoList.get(position).getIsFromPub() != null && courseInfoList.get(position).getIsFromPub().equals("1")) {
            holder.tvType.setText("公开课");
            holder.tvType.setVisibility(View.VISIBLE);
        } else {
            holder.tvType.setVisibility(View.GONE);
        }
        // When chaptersNum0 is 1 the chapter count is left out: chaptersNum0 1 with chaptersNum1 8
        // shows 共8节, while 3 with 12 shows 共3章12节.
        if (courseInfoList.get(position).getChaptersNum0() == 1) {
            holder.tvCount.setText("共" + courseInfoList.get(position).getChaptersNum1() + "节");
        } else {
            holder.tvCount.setText("共" + courseInfoList.get(position).getChaptersNum0() + "章" + courseInfoList.get(position).getChaptersNum1() + "节");
        }
        holder.tvLearning.setText("正在学 第" + courseInfoList.get(position).getChapterNum() + "章 第" + courseInfoList.get(position).getSectionNum() + "节");
        // Appends a fixed suffix to the cover URL before loading it into ivImage.
        GlideUtil.displayImageCircle(courseInfoList.get(position).getCoverPlan() + "!260x146", holder.ivImage, 3, 0);
        // Maps contentType 1, 2 and 3 to the video, audio and image-text labels; any other value
        // gets a generic label.
        switch (courseInfoList.get(position).getContentType()) {
            case 1:
                holder.ivType.setText("视频课程");
                break;
            case 2:
                holder.ivType.setText("音频课程");
                break;
            case 3:
                holder.ivType.setText("图文课程");
                break;
            default:
                holder.ivType.setText("其他");
        }
        // mutate() gives each row's background its own state, so setting a color here does not
        // recolor other views sharing the same drawable. Any isLearned value other than 2 counts
        // as in progress: tvToExam and tvPoint2 turn a fixed grey and the hint asks the user to
        // finish first. Only 2 gives them the orange and main colors.
        if (courseInfoList.get(position).getIsLearned() != 2) {
            ((GradientDrawable) holder.tvLearn.getBackground().mutate()).setColor(ContextCompat.getColor(context, R.color.colorMain));
            holder.tvLearn.setText("正在学");
            ((GradientDrawable) holder.tvToExam.getBackground().mutate()).setColor(Color.parseColor("#B3BAC8"));
            ((GradientDrawable) holder.tvPoint2.getBackground().mutate()).setColor(Color.parseColor("#B3BAC8"));
            holder.tvExam.setText("学完课程后可考试！");
        } else {
            ((GradientDrawable) holder.tvLearn.getBackground().mutate()).setColor(ContextCompat.getColor(context, R.color.colorMain));
            holder.tvLearn.setText("已学完");
            ((GradientDrawable) holder.tvToExam.getBackground().mutate()).setColor(ContextCompat.getColor(context, R.color.colorOrange));
            ((GradientDrawable) holder.tvPoint2.getBackground().mutate()).setColor(ContextCompat.getColor(context, R.color.colorMain));
            holder.tvExam.setText("现在就去碰碰运气！");
        }
    }

    @Override
    public int getItemCount() {
        return courseInfoList == null ? 0 : courseInfoList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A LinearLayoutHelper lays the records out one per row within the DelegateAdapter's
        // combined list.
        return new LinearLayoutHelper();
    }

    /**
     * Inner rather than static, so it can read the outer list and context when clicked.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvInfo)
        TextView tvInfo;
        @BindView(R.id.ivType)
        TextView ivType;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.tvPoint)
        TextView tvPoint;
        @BindView(R.id.tvLearn)
        TextView tvLearn;
        @BindView(R.id.tvLearning)
        TextView tvLearning;
        @BindView(R.id.tvPoint2)
        TextView tvPoint2;
        @BindView(R.id.tvToExam)
        TextView tvToExam;
        @BindView(R.id.tvExam)
        TextView tvExam;
        /**
         * Position from the last bind; it is read when the row is tapped.
         */
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        @OnClick({R.id.tvLearn, R.id.tvToExam})
        public void onViewClicked(View view) {
            // appTpl "2" opens ListenerActivity, and any other value, including null, opens
            // CourseIntroduceActivity; both carry the curriculumId.
            if (view.getId() == R.id.tvLearn) {
                if (courseInfoList.get(position).getAppTpl() != null && courseInfoList.get(position).getAppTpl().equals("2")) {
                    Intent intent = new Intent(context, ListenerActivity.class);
                    intent.putExtra("curriculumId", courseInfoList.get(position).getCurriculumId());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, CourseIntroduceActivity.class);
                    intent.putExtra("curriculumId", courseInfoList.get(position).getCurriculumId());
                    context.startActivity(intent);
                }
            }
        }

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding fills the @BindView fields and wires onViewClicked, and must happen before
            // onBindViewHolder touches any field.
            ButterKnife.bind(this, itemView);
        }
    }
}
