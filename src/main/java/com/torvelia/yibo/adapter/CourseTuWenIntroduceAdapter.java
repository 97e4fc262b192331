/*
 * Renders intro entries where each row shows either a text or a picture, chosen by the entry's
 * type, in one layout that holds both views. onBindViewHolder hides the view the entry does not
 * use and fills the other. The list is held by reference, and a null list counts as no rows.
 */
package com.torvelia.yibo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvelia.yibo.R;
import com.torvelia.yibo.entity.ContentBean;
import com.torvelia.yibo.utils.GlideUtil;

import java.util.List;

/**
 * <p>Description:图文介绍</p>
 * One row per intro entry: type "1" is text, shown as text; any other type is a picture whose
 * content is its address.
 */
public class CourseTuWenIntroduceAdapter extends RecyclerView.Adapter<CourseTuWenIntroduceAdapter.MyViewHolder> {

    private Context context;
    private List<ContentBean> data;

    public CourseTuWenIntroduceAdapter(Context context, List<ContentBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_course_introduce, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        ContentBean content = data.get(position);
        // Both views are set on every bind, because a recycled row keeps what the last entry left.
        if (content.getType() != null && content.getType().equals("1")) {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.ivImage.setVisibility(View.GONE);
            // A null text becomes "", so the row does not keep the text of an earlier entry.
            holder.tvContent.setText(content.getContent() == null ? "" : content.getContent());
        } else {
            holder.tvContent.setVisibility(View.GONE);
            holder.ivImage.setVisibility(View.VISIBLE);
            // A null or unknown type also lands here, so content goes to GlideUtil as an image
            // address whatever it holds; for example, type "2" with an address loads that picture.
            GlideUtil.displayImage(content.getContent(), holder.ivImage);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return data == null ? 0 : data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.ivImage)
        ImageView ivImage;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
