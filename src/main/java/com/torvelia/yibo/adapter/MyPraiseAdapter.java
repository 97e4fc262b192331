/*
 * Lists the entries of courseInfoList in a RecyclerView with a title, an image and a praise count,
 * and opens CourseIntroduceActivity for a tapped row. onBindViewHolder stores each row's position
 * in its holder. The holder's click handler reads the list entry at that position to get the
 * curriculum id.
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

import com.torvelia.yibo.R;
import com.torvelia.yibo.activity.CourseIntroduceActivity;
import com.torvelia.yibo.entity.InteractionInfoBean;
import com.torvelia.yibo.utils.GlideUtil;

import java.util.List;

public class MyPraiseAdapter extends RecyclerView.Adapter<MyPraiseAdapter.MyViewHolder> {

    private Context context;
    private List<InteractionInfoBean> courseInfoList;

    public MyPraiseAdapter(Context context, List<InteractionInfoBean> courseInfoList) {
        this.context = context;
        this.courseInfoList = courseInfoList;
    }

    @Override
    public MyPraiseAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyPraiseAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_praise, parent, false));
    }

    @Override
    public void onBindViewHolder(MyPraiseAdapter.MyViewHolder holder, int position) {
        // The click handler finds its row only through this position, since the holder keeps no
        // other link to the data.
        holder.setPosition(position);
        holder.tvTitle.setText(courseInfoList.get(position).getOutName());
        GlideUtil.displayImageCircle(courseInfoList.get(position).getImgUrlCdn() + "!260x146", holder.ivImage, 3, 0);
        // The count gets "赞" appended: a praiseNum of 8 gives "8赞".
        holder.tvCount.setText(courseInfoList.get(position).getPraiseNum() + "赞");
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return courseInfoList == null ? 0 : courseInfoList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvCount)
        TextView tvCount;
        private int position;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @OnClick(R.id.clRoot)
        public void onViewClicked() {
            Intent intent = new Intent(context, CourseIntroduceActivity.class);
            // Every row is treated as a course here: the entry's outId is passed as curriculumId
            // with no check of its state.
            intent.putExtra("curriculumId", courseInfoList.get(position).getOutId());
            context.startActivity(intent);
        }
    }
}
