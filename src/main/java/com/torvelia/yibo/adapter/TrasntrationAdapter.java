/*
 * Lists purchase records in a RecyclerView, one row per TranstrationOrdersInfo. onBindViewHolder
 * formats the order's date, id, course name, WeChat code and price into the row and stores the
 * position in the holder. The holder's root click listener is installed once, when the holder is
 * created, and uses that position to open the purchased course. The list is the caller's own, held
 * by reference, so the caller must notify the adapter after changing it.
 */
package com.torvelia.yibo.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvelia.yibo.R;
import com.torvelia.yibo.activity.CourseIntroduceActivity;
import com.torvelia.yibo.activity.ListenerActivity;
import com.torvelia.yibo.entity.TranstrationOrdersInfo;
import com.torvelia.yibo.utils.ConvertUtils;
import com.torvelia.yibo.utils.GlideUtil;
import com.torvelia.yibo.utils.TimeStampUtil;

import java.util.List;

/**
 * <p>Description:交易流水</p>
 */

public class TrasntrationAdapter extends RecyclerView.Adapter<TrasntrationAdapter.MyViewHolder> {

    private Context context;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<TranstrationOrdersInfo> data;

    public TrasntrationAdapter(Context context, List<TranstrationOrdersInfo> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public TrasntrationAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TrasntrationAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_transtration, parent, false));
    }

    @Override
    public void onBindViewHolder(TrasntrationAdapter.MyViewHolder holder, int position) {
        holder.setPosition(position);
        // Appends a fixed suffix to the image URL before loading it.
        GlideUtil.displayImageCircle(data.get(position).getImgUrl() + "!260x146", holder.ivImage, 3, 0);
        // addTime is formatted by TimeStampUtil using format code 1.
        holder.tvDate.setText(TimeStampUtil.stampToDate(data.get(position).getAddTime(), 1));
        holder.tvTranstrationId.setText("订单号：" + data.get(position).getOrderId());
        holder.tvTitle.setText(data.get(position).getCurriculumName() + "");
        // Every order shows the same validity text.
        holder.tvPeriod.setText("永久有效");
        // The WeChat line is shown only for a non-null, non-empty code; otherwise it is cleared so
        // a recycled row does not keep an earlier order's text.
        if (data.get(position).getWxCode() != null && (!data.get(position).getWxCode().equals(""))) {
            holder.tvWxCode.setText("班主任微信:" + data.get(position).getWxCode());
        } else {
            holder.tvWxCode.setText("");
        }

        // payPrice is compared as a double, and exactly 0 shows the free label. Any other value is
        // divided by 100 before formatting, so 1250.0 becomes 12.5, is passed to doubleRoundTrans
        // and is followed by the points unit.
        if (data.get(position).getPayPrice() == 0D) {
            holder.tvMoney.setText("免费");
        } else {
            holder.tvMoney.setText(ConvertUtils.doubleRoundTrans(data.get(position).getPayPrice() / 100) + "学习点");
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvTranstrationId)
        TextView tvTranstrationId;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvPeriod)
        TextView tvPeriod;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvWxCode)
        TextView tvWxCode;
        @BindView(R.id.llRoot)
        LinearLayout llRoot;
        /**
         * Updated on every bind, and the listener reads it at click time, so a tap resolves to the
         * row's current item.
         */
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Installed once per holder rather than on each bind; it looks up the item only when
            // tapped.
            llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // appTpl "2" opens ListenerActivity, and any other value, including null,
                    // opens CourseIntroduceActivity; both pass the curriculumId.
                    if (data.get(position).getAppTpl() != null && data.get(position).getAppTpl().equals("2")) {
                        Intent intent = new Intent(context, ListenerActivity.class);
                        intent.putExtra("curriculumId", data.get(position).getCurriculumId());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, CourseIntroduceActivity.class);
                        intent.putExtra("curriculumId", data.get(position).getCurriculumId());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }
}
