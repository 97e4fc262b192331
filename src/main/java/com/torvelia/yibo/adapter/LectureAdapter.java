/*
 * Backs a list of lecturers through BaseAdapter. getView reuses a recycled row when given one,
 * taking its holder from the view's tag, and otherwise inflates a new row and tags it with a new
 * holder. Each call then fills the photo and three texts from the lecturer at that position,
 * replacing null texts with "" so that a reused row drops its old text.
 */
package com.torvelia.yibo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvelia.yibo.R;
import com.torvelia.yibo.entity.CourseDetail;
import com.torvelia.yibo.utils.GlideUtil;

import java.util.List;

/**
 * <p>Description:课程讲师</p>
 * One row per lecturer: photo, name, position and introduction.
 */
public class LectureAdapter extends BaseAdapter {

    private Context context;
    private List<CourseDetail.ChaptersBean.SectionsBean.LecturersBean> data;
    /**
     * Holds only the holder of the row that the latest getView call works on; each call assigns it
     * before use.
     */
    private MyViewHolder holder;

    public LectureAdapter(Context context, List<CourseDetail.ChaptersBean.SectionsBean.LecturersBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an entry's id changes when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            // With a null parent, the layout params of the row's root are not applied by a parent.
            view = LayoutInflater.from(context).inflate(R.layout.item_lecture, null);
            holder = new MyViewHolder(view);
            // The tag lets a recycled row hand back its holder without looking up its views again.
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (MyViewHolder) view.getTag();
        }
        CourseDetail.ChaptersBean.SectionsBean.LecturersBean lecturer = data.get(position);
        GlideUtil.displayImageRound(lecturer.getImgUrl(), holder.ivHead);
        holder.tvName.setText(lecturer.getName() == null ? "" : lecturer.getName());
        holder.tvPosition.setText(lecturer.getPosition() == null ? "" : lecturer.getPosition());
        holder.tvIntro.setText(lecturer.getIntro() == null ? "" : lecturer.getIntro());
        return view;
    }

    class MyViewHolder {
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvPosition)
        TextView tvPosition;
        @BindView(R.id.tvIntro)
        TextView tvIntro;

        public MyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
