/*
 * Feeds a list view with study records grouped by date, where each row shows a formatted date and
 * a nested MyListView of that date's records. getView reuses a recycled row when one is given,
 * recovering its holder from the view tag. It builds a new XuexiJiluSubAdapter for the nested list
 * on every call.
 */
package com.torvelia.yibo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvelia.yibo.R;
import com.torvelia.yibo.entity.XuexiJiluInfo;
import com.torvelia.yibo.utils.TimeStampUtil;
import com.torvelia.yibo.wiget.MyListView;

import java.util.List;

/**
 * <p>Description:学习记录</p>
 */

public class XuexiJiluAdapter extends BaseAdapter {

    private Context context;
    private List<XuexiJiluInfo> data;
    /**
     * Holder of the row most recently handled by getView, reassigned on each call.
     */
    private MyViewHolder holder;
    private int currentPosition = 0;

    public XuexiJiluAdapter(Context context, List<XuexiJiluInfo> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws if data is null, unlike getCount.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view;
        if (convertView == null) {
            // A fresh row stores its holder in its tag so a later recycled call can skip the
            // lookups.
            view = LayoutInflater.from(context).inflate(R.layout.item_xuexi_jilu, null);
            holder = new MyViewHolder(view);
            view.setTag(holder);
        } else {

            view = convertView;
            holder = (MyViewHolder) view.getTag();
        }

        holder.setPosition(position);

        // The date line is set only when a date string is present, and cleared otherwise.
        if (data.get(position).getDate() != null && !data.get(position).getDate().equals("")) {
            holder.tvDate.setText(TimeStampUtil.stampToDate(data.get(position).getDate(), 8) + "");

        } else {
            holder.tvDate.setText("");
        }

        // Rows without records hide the nested list with GONE, so a recycled row does not show
        // another date's records.
        if (data.get(position).getRecord() != null && data.get(position).getRecord().size() > 0) {
            holder.lvRecord.setVisibility(View.VISIBLE);
            // A new sub-adapter is created on each call rather than reusing the previous one.
            XuexiJiluSubAdapter adapter = new XuexiJiluSubAdapter(context, data.get(position).getRecord());
            holder.lvRecord.setAdapter(adapter);
        } else {
            holder.lvRecord.setVisibility(View.GONE);
        }


        return view;
    }

    class MyViewHolder {
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.lvRecord)
        MyListView lvRecord;
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public MyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
