/*
 * Lists messages in a RecyclerView, one row per entry of the list it is given, filling title,
 * formatted time and content on each bind. The list is held by reference, so whoever changes it
 * notifies the adapter; a null list gives no rows.
 */
package com.torvelia.yibo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvelia.yibo.R;
import com.torvelia.yibo.entity.MessageInfo;
import com.torvelia.yibo.utils.TimeStampUtil;

import java.util.List;

/**
 * <p>Description:消息列表</p>
 * One row per message: title, time and content.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MyViewHolder> {

    private Context context;
    private List<MessageInfo> data;

    public MessageAdapter(Context context, List<MessageInfo> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MessageInfo message = data.get(position);
        // A null title or content becomes "", so a recycled row never keeps the text of an earlier
        // message.
        holder.tvTitle.setText(message.getTitle() == null ? "" : message.getTitle());
        // The add time goes through TimeStampUtil.stampToDate with style 1, the same style the
        // recharge list uses for its dates.
        holder.tvTime.setText(TimeStampUtil.stampToDate(message.getAddTime(), 1));
        holder.tvContent.setText(message.getContent() == null ? "" : message.getContent());
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvContent)
        TextView tvContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
