/*
 * Lists course sections with number, name, duration, a content-type icon and a learn button whose
 * colour and label show whether the section is learned. Only the learn button reacts to taps. It
 * hands the whole section bean to SelectListener and leaves selection and navigation to the
 * caller. The adapter keeps the list given to its constructor and holds no selection state.
 */
package com.torvelia.yibo.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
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
import com.torvelia.yibo.entity.CourseDetail;
import com.torvelia.yibo.utils.TimeStampUtil;

import java.util.List;

public class SectionListAdapter extends RecyclerView.Adapter<SectionListAdapter.MyViewHolder> {

    private Context context;
    private SelectListener listener;
    private List<CourseDetail.ChaptersBean.SectionsBean> sectionsList;

    public interface SelectListener{
        void onSelect(CourseDetail.ChaptersBean.SectionsBean section);
    }

    public SectionListAdapter(Context context, List<CourseDetail.ChaptersBean.SectionsBean> sectionsList, SelectListener listener) {
        this.context = context;
        this.sectionsList = sectionsList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_section, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Stored again on every bind because holders are reused, and a tap reads this index.
        holder.setPosition(position);
        // Section number 3 gives the label 第3节.
        holder.tvNum.setText("第"+sectionsList.get(position).getSectionNum()+"节");
        holder.tvName.setText(sectionsList.get(position).getSectionName());
        // Total time is multiplied by 1000 before formatting, so a value of 90 reaches stampToTime
        // as 90000.
        holder.tvTime.setText(TimeStampUtil.stampToTime(sectionsList.get(position).getTotalTime()*1000));
        // Only type 1 gets the video icon; types 2 and 3 and any other value use the music icon.
        switch (sectionsList.get(position).getContentType()) {
            case 1:
                holder.ivType.setImageResource(R.mipmap.icon_s_video);
                break;
            case 2:
                holder.ivType.setImageResource(R.mipmap.icon_s_music);
                break;
            case 3:
                holder.ivType.setImageResource(R.mipmap.icon_s_music);
                break;
            default:
                holder.ivType.setImageResource(R.mipmap.icon_s_music);
                break;
        }
        // Only isLearned 2 counts as learned (colour 0xffff962f, 已学习); any other value gives
        // 0xff9bacce and 去学习. mutate() gives this row its own background drawable, so recolouring
        // it does not change other rows that share the same resource.
        if (sectionsList.get(position).getIsLearned() != 2){
            ((GradientDrawable)holder.tvLearn.getBackground().mutate()).setColor(0xff9bacce);
            holder.tvLearn.setText("去学习");
        }else {
            ((GradientDrawable)holder.tvLearn.getBackground().mutate()).setColor(0xffff962f);
            holder.tvLearn.setText("已学习");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return sectionsList == null ? 0 : sectionsList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.tvLearn)
        TextView tvLearn;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ivType)
        ImageView ivType;
        @BindView(R.id.tvTime)
        TextView tvTime;
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        @OnClick(R.id.tvLearn)
        public void onViewClicked() {
            // Passes the section at the index from the last bind, not a copy.
            listener.onSelect(sectionsList.get(position));
        }

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
