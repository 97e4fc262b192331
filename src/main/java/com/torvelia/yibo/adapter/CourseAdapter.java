/*
 * Shows courses as rows in one linear column of a vlayout delegate. Each bind fills the cover,
 * title, intro, chapter and section count and price of the course at that position, and a tap on
 * the row opens that course's screen. The holder stores the position it was last bound to, so that
 * onViewClicked reads the course from the same shared list. The holder's views and the tap are
 * wired by ButterKnife, which onCreateViewHolder triggers through the holder's constructor.
 */
package com.torvelia.yibo.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.torvelia.yibo.utils.ConvertUtils;
import com.torvelia.yibo.utils.GlideUtil;

import java.util.List;

/**
 * <p>Description:课程列表</p>
 * One row per course; a tap opens it. Also a vlayout delegate (one linear column), so the course
 * index lists its courses through it.
 */
public class CourseAdapter extends DelegateAdapter.Adapter<CourseAdapter.MyViewHolder> {

    private Context context;
    /**
     * Kept by reference; whoever changes it notifies the adapter.
     */
    private List<CourseInfo> data;

    public CourseAdapter(Context context, List<CourseInfo> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The linear helper places the rows one under another.
        return new LinearLayoutHelper();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_course, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Stored for onViewClicked, which looks up the course by this index when the row is
        // tapped.
        holder.setPosition(position);
        CourseInfo course = data.get(position);
        // A null cover address is still concatenated into a string, "null!260x146", before it
        // reaches GlideUtil.
        GlideUtil.displayImageCircle(course.getCoverPlan() + "!260x146", holder.ivImage, 3, 0);
        // Concatenating with "" turns a null name into the text "null" rather than throwing.
        holder.tvTitle.setText(course.getName() + "");
        holder.tvInfo.setText(course.getIntro() == null ? "" : course.getIntro());
        // A course with a single chapter shows only its section count.
        if (course.getChaptersNum0() == 1) {
            holder.tvCount.setText("共" + course.getChaptersNum1() + "节");
        } else {
            // For example, 3 chapters with 12 sections show 共3章12节, while 1 chapter with 8
            // sections takes the branch above and shows 共8节.
            holder.tvCount.setText("共" + course.getChaptersNum0() + "章" + course.getChaptersNum1() + "节");
        }
        // Prices arrive in hundredths, e.g. 1990 shows as 19.9学习点.
        if (course.getPrice() != 0) {
            // Dividing by 100.0 gives a double, so 1990 keeps its fraction and is not cut to 19; a
            // price of 0 shows 免费 instead.
            holder.tvPrice.setText(ConvertUtils.doubleRoundTrans(course.getPrice() / 100.0) + "学习点");
        } else {
            holder.tvPrice.setText("免费");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows, so the adapter can be built before any data exists.
        return data == null ? 0 : data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvInfo)
        TextView tvInfo;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        /**
         * The position of the latest bind; a recycled row is bound again, so this follows the
         * row's current course.
         */
        private int position;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * appTpl "2" (an audio course) opens ListenerActivity, anything else CourseIntroduceActivity;
         * both get the course id as "curriculumId".
         */
        @OnClick(R.id.llRoot)
        public void onViewClicked() {
            Intent intent;
            // The course is read from data at the stored position, so the list must not have
            // shrunk since the last bind unless the adapter was notified. appTpl is checked for
            // null before equals is called on it.
            if (data.get(position).getAppTpl() != null && data.get(position).getAppTpl().equals("2")) {
                intent = new Intent(context, ListenerActivity.class);
            } else {
                intent = new Intent(context, CourseIntroduceActivity.class);
            }
            intent.putExtra("curriculumId", data.get(position).getCurriculumId());
            context.startActivity(intent);
        }
    }
}
