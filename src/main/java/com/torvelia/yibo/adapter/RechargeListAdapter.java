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
import com.torvelia.yibo.entity.TranstrationOrdersInfo;
import com.torvelia.yibo.utils.ConvertUtils;
import com.torvelia.yibo.utils.TimeStampUtil;

import java.util.List;

/**
 * <p>Description:充值记录</p>
 * One row per recharge order (Recharge "1"): date, order number, the points bought and the sum
 * paid, both in hundredths. A recharge has no course, so a row opens nothing.
 */
public class RechargeListAdapter extends RecyclerView.Adapter<RechargeListAdapter.MyViewHolder> {

    private Context context;
    /**
     * Kept by reference; the caller refills it and notifies the adapter.
     */
    private List<TranstrationOrdersInfo> data;

    public RechargeListAdapter(Context context, List<TranstrationOrdersInfo> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recharge, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        TranstrationOrdersInfo order = data.get(position);
        holder.tvDate.setText(TimeStampUtil.stampToDate(order.getAddTime(), 1));
        holder.tvOrderId.setText("订单号：" + order.getOrderId());
        // e.g. Point "10000" shows as 充值100学习点, PayPrice 10000 as ¥100.
        holder.tvTitle.setText("充值" + ConvertUtils.stringToPrice(order.getPoint()) + "学习点");
        holder.tvMoney.setText("¥" + ConvertUtils.doubleRoundTrans(order.getPayPrice() / 100));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvOrderId)
        TextView tvOrderId;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvMoney)
        TextView tvMoney;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
