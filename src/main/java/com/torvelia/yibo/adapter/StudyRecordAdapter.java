/*
 * Lists the user's studied courses in a RecyclerView, one card per CourseInfo. Each card shows
 * title, intro, type badges, chapter counts, current progress and a learn/exam state. The adapter
 * reads the list it was given on every bind and click, so the caller owns that list and must
 * notify the adapter after changing it. Each bind records its position in the holder, and the
 * click handler uses that position to look up the course and choose which activity to open.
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

import com.torvelia.yibo.R;
import com.torvelia.yibo.activity.CourseIntroduceActivity;
import com.torvelia.yibo.activity.ListenerActivity;
import com.torvelia.yibo.entity.CourseInfo;
import com.torvelia.yibo.utils.GlideUtil;

import java.util.List;

public class StudyRecordAdapter extends RecyclerView.Adapter<StudyRecordAdapter.MyViewHolder> {
    private Context context;
    /**
     * May be null, in which case the list shows no rows.
     */
    private List<CourseInfo> courseInfoList;

    public StudyRecordAdapter(Context context, List<CourseInfo> courseInfoList) {
        this.context = context;
        this.courseInfoList = courseInfoList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so the layout's own layout parameters apply.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_study_record, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Stored so onViewClicked can find this row's course when tvLearn is tapped.
        holder.setPosition(position);
        holder.tvTitle.setText("" + courseInfoList.get(position).getName());
        // A null or empty intro list blanks tvInfo instead of leaving the text of the course this
        // recycled holder showed before.
        if (courseInfoList.get(position).getIntroArr() != null && courseInfoList.get(position).getIntroArr().size() > 0) {
            // Intro text is shown only when the first entry's type is "1", and cleared otherwise.
            if (courseInfoList.get(position).getIntroArr().get(0).getType() != null && courseInfoList.get(position).getIntroArr().get(0).getType().equals("1")) {
                holder.tvInfo.setText("" + courseInfoList.get(position).getIntroArr().get(0).getContent());
            } else {
                holder.tvInfo.setText("");
            }
        } else {
            holder.tvInfo.setText("");
        }
        // tvType is hidden unless isFromPub equals "1"; a null value counts as not matching.
        if (courseInfoList.get(position).getIsFromPub() != null && courseInfoList.get(position).getIsFromPub().equals("1")) {
            holder.tvType.setText("公开课");
            holder.tvType.setVisibility(View.VISIBLE);
        } else {
            holder.tvType.setVisibility(View.GONE);
        }
        // Example: one chapter with 12 sections shows 共12节, while 3 chapters with 20 sections show
        // 共3章20节.
        if (courseInfoList.get(position).getChaptersNum0() == 1) {
            holder.tvCount.setText("共" + courseInfoList.get(position).getChaptersNum1() + "节");
        } else {
            holder.tvCount.setText("共" + courseInfoList.get(position).getChaptersNum0() + "章" + courseInfoList.get(position).getChaptersNum1() + "节");
        }
        holder.tvLearning.setText("正在学 第" + courseInfoList.get(position).getChapterNum() + "章 第" + courseInfoList.get(position).getSectionNum() + "节");

        // Passes the cover URL, with the fixed suffix appended, to GlideUtil.displayImageCircle
        // along with the target view and the arguments shown.
        GlideUtil.displayImageCircle(courseInfoList.get(position).getCoverPlan() + "!260x146", holder.ivImage, 3.0F, 0);
        // Content types 1, 2 and 3 each get their own label; any other value gets the default
        // label.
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
                break;
        }
        // Any isLearned value other than 2 counts as still in progress: tvToExam and tvPoint2 turn
        // grey and the hint says to finish the course first. The value 2 colors them and invites
        // an exam attempt. Both branches set every view they touch, so a recycled holder never
        // keeps the other state.
        if (courseInfoList.get(position).getIsLearned() != 2) {
            // mutate gives this view its own drawable state, so recoloring it does not change
            // other views that share the same background. The cast requires the background to be a
            // GradientDrawable, or a ClassCastException ends the bind.
            GradientDrawable learn = (GradientDrawable) holder.tvLearn.getBackground().mutate();
            learn.setColor(ContextCompat.getColor(context, R.color.colorMain));
            holder.tvLearn.setText("正在学");
            GradientDrawable exam = (GradientDrawable) holder.tvToExam.getBackground().mutate();
            exam.setColor(Color.parseColor("#B3BAC8"));
            GradientDrawable point2 = (GradientDrawable) holder.tvPoint2.getBackground().mutate();
            point2.setColor(Color.parseColor("#B3BAC8"));
            holder.tvExam.setText("学完课程后可考试！");
        } else {
            GradientDrawable learn = (GradientDrawable) holder.tvLearn.getBackground().mutate();
            learn.setColor(ContextCompat.getColor(context, R.color.colorMain));
            holder.tvLearn.setText("已学完");
            GradientDrawable exam = (GradientDrawable) holder.tvToExam.getBackground().mutate();
            exam.setColor(ContextCompat.getColor(context, R.color.colorOrange));
            GradientDrawable point2 = (GradientDrawable) holder.tvPoint2.getBackground().mutate();
            point2.setColor(ContextCompat.getColor(context, R.color.colorMain));
            holder.tvExam.setText("现在就去碰碰运气！");
        }


    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of failing.
        return courseInfoList == null ? 0 : courseInfoList.size();
    }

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
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * For tvLearn, appTpl equal to "2" opens ListenerActivity, and any other value, including
         * null, opens CourseIntroduceActivity. Each receives the course's curriculumId under the
         * key "curriculumId".
         */
        @OnClick({R.id.tvLearn, R.id.tvToExam})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tvLearn:
                    if (courseInfoList.get(position).getAppTpl() != null && courseInfoList.get(position).getAppTpl().equals("2")) {
                        Intent intent = new Intent(context, ListenerActivity.class);
                        intent.putExtra("curriculumId", courseInfoList.get(position).getCurriculumId());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, CourseIntroduceActivity.class);
                        intent.putExtra("curriculumId", courseInfoList.get(position).getCurriculumId());
                        context.startActivity(intent);
                    }
                    break;
            }
        }
    }
}
