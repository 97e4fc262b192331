/*
 * Lists playback speeds, drawing each string with an X suffix and marking the row at
 * currentPosition as selected. Tapping a row makes it current, redraws the list and reports the
 * index to OnItemClickListener. Row views are recycled through their tags, and each holder keeps
 * the index it was last drawn at.
 */
package com.torvelia.yibo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelia.yibo.R;

import java.util.List;

/**
 * 倍速控制适配器
 */
public class SpeedAdapter extends BaseAdapter {
    private List<String> data;
    private Context context;
    /**
     * The initial 2 is always replaced by the constructor argument.
     */
    private int currentPosition=2;
    private OnItemClickListener listener;
    /**
     * Holds whichever holder getView used last; a click uses its own holder's position, not this
     * field.
     */
    private MyViewHolder holder;

    public SpeedAdapter(Context context, List<String> data, int currentPosition, OnItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.currentPosition = currentPosition;
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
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
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null){
            // A row is inflated only when no recycled view is offered; its holder is stored as the
            // tag so later calls reuse the bound fields.
            view = LayoutInflater.from(context).inflate(R.layout.item_speed,null);
            holder = new MyViewHolder(view);
            //设置holder保存数据
            view.setTag(holder);
        }else {
            holder = (MyViewHolder) view.getTag();
        }
        // Reset on every call because a recycled view keeps the holder of an earlier row.
        holder.setPosition(position);
        // A data entry of 1.5 is shown as 1.5X.
        holder.tvSpeed.setText(data.get(position)+"X");
        // Both states are set because a recycled row may still show an earlier selection.
        if (currentPosition == position){
            holder.selected.setSelected(true);
        }else {
            holder.selected.setSelected(false);
        }
        return view;
    }

    class MyViewHolder{
        @BindView(R.id.tvSpeed)
        TextView tvSpeed;
        @BindView(R.id.selected)
        ImageView selected;
        @BindView(R.id.llRoot)
        LinearLayout llRoot;
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        @OnClick(R.id.llRoot)
        public void onViewClicked() {
            // The list is redrawn with the new mark before the listener hears the index, so it
            // sees the same value as currentPosition.
            currentPosition = position;
            notifyDataSetChanged();
            listener.onItemClick(currentPosition);
        }

        public MyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
