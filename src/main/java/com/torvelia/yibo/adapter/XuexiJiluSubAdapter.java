/*
 * Shows a list of study records as rows with a short time and two names, and opens a screen for a
 * record when its row is tapped. getView inflates or recycles a row and keeps its MyViewHolder in
 * the view's tag. It then sets the holder's position and fills the text views. The holder is an
 * inner class that reads the adapter's data list and context directly, so its click handler looks
 * up the record by the position last set.
 */
package com.torvelia.yibo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelia.yibo.R;
import com.torvelia.yibo.activity.CourseIntroduceActivity;
import com.torvelia.yibo.activity.ListenerActivity;
import com.torvelia.yibo.entity.XuexiJiluInfo;
import com.torvelia.yibo.utils.TimeStampUtil;

import java.util.List;

public class XuexiJiluSubAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stored as given, not copied; getCount treats null as an empty list.
     */
    private List<XuexiJiluInfo.RecordBean> data; // 子数据，需要传递过来
    /**
     * Only the holder last bound in getView; each row's own holder lives in its view tag.
     */
    private MyViewHolder holder;

    public XuexiJiluSubAdapter(Context context, List<XuexiJiluInfo.RecordBean> data) {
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

    // 复用 convertView，通过 ViewHolder 缓存控件
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.item_xuexi_jilu_sub, null);
            holder = new MyViewHolder(convertView);
            // The tag lets a recycled row reuse its holder without another ButterKnife lookup.
            convertView.setTag(holder);

        } else {

            holder = (MyViewHolder) convertView.getTag();
        }

        // 赋值
        holder.setPosition(position);

        // The formatted date is cut to its first five characters, and substring throws if it is
        // shorter than that.
        holder.tvTime.setText(""+
                TimeStampUtil.stampToDate(data.get(position).getAddTime(),5).substring(0,5));
        // Concatenating with "" shows a null name as the text "null".
        holder.tvName1.setText(""+ data.get(position).getCurriculumName());
        holder.tvName2.setText(""+ data.get(position).getCoursewareName());

        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class MyViewHolder {

        /**
         * Reset on every bind because a recycled row can move to another record.
         */
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        @BindView(R.id.tvTime)
        TextView tvTime;

        @BindView(R.id.tvPoint)
        TextView tvPoint;

        @BindView(R.id.tvName1)
        TextView tvName1;

        @BindView(R.id.tvName2)
        TextView tvName2;

        @BindView(R.id.line1)
        View line1;

        @BindView(R.id.line2)
        View line2;

        @BindView(R.id.llRoot)
        LinearLayout llRoot;

        public MyViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.llRoot})
        public void onViewClicked() {

            // Only an AppTpl of "2" opens ListenerActivity; any other value, null included, opens
            // CourseIntroduceActivity, and both screens get the record's curriculumId.
            if(data.get(position).getAppTpl() != null && data.get(position).getAppTpl().equals("2")) {

                // 跳转听力页面
                Intent intent = new Intent(context, ListenerActivity.class);
                intent.putExtra("curriculumId", data.get(position).getCurriculumId());
                context.startActivity(intent);

            } else {

                // 跳转课程介绍页面
                Intent intent = new Intent(context, CourseIntroduceActivity.class);
                intent.putExtra("curriculumId", data.get(position).getCurriculumId());
                context.startActivity(intent);
            }

        }
    }
}
