/*
 * Lists past exam attempts, one row per record. Each row shows the rule title, the score, the exam
 * date and the time taken. The score, date and duration are rendered as HTML so a unit or a grey
 * label can sit beside each value.
 */
package com.torvelia.yibo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvelia.yibo.R;
import com.torvelia.yibo.entity.ExamRecordInfo;
import com.torvelia.yibo.utils.TimeStampUtil;

import java.util.List;

public class ExamRecordAdapter extends RecyclerView.Adapter<ExamRecordAdapter.MyViewHolder> {

    private Context context;

    private List<ExamRecordInfo> examRecordInfoList;

    public ExamRecordAdapter(Context context, List<ExamRecordInfo> examRecordInfoList) {
        this.context = context;
        this.examRecordInfoList = examRecordInfoList;
    }

    @Override
    public ExamRecordAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamRecordAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_exam_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ExamRecordAdapter.MyViewHolder holder, int position) {
        holder.setPosition(position);

        holder.tvName.setText(examRecordInfoList.get(position).getRuleTitle());
        // The score is followed by the unit character inside a small tag, so the unit renders
        // smaller than the number.
        holder.tvScord.setText(Html.fromHtml(examRecordInfoList.get(position).getGetScore() + "<small>分</small>"));
        // Only the label sits in the grey font tag, so the formatted date after it keeps the
        // view's default color.
        holder.tvDate.setText(Html.fromHtml("<font color='#666666'>考试日期："+"</font>"+ TimeStampUtil.stampToDate(examRecordInfoList.get(position).getAddTime())));
        // The time taken is worked out from two timestamps, the end time first and then the start
        // time.
        holder.tvTime.setText(Html.fromHtml("<font color='#666666'>所用时长："+"</font>"+TimeStampUtil.calcTimeDiff(examRecordInfoList.get(position).getEndTime(), examRecordInfoList.get(position).getAddTime())));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return examRecordInfoList == null ? 0 : examRecordInfoList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvScord)
        TextView tvScord;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvTime)
        TextView tvTime;

        private int position;

        /**
         * Set on every bind; nothing in this adapter reads it back.
         */
        public void setPosition(int position) {
            this.position = position;
        }

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills the four fields once per holder, and recycled
            // holders keep those references.
            ButterKnife.bind(this, itemView);
        }
    }
}
