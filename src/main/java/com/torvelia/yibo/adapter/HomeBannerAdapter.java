/*
 * Supplies one row for a vlayout DelegateAdapter: a banner carousel built from a list of
 * advertisements, plus a tappable text that opens CourseListActivity. setData replaces the list
 * and triggers a rebind, and binding turns each advertisement's image URL into a RollItem and
 * starts auto-rolling. A tap on the carousel looks up the advertisement at that index. When that
 * advertisement has a curriculum id, the tap opens ListenerActivity if its AppTpl is "2" and
 * CourseIntroduceActivity otherwise.
 */
package com.torvelia.yibo.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.torvelia.yibo.R;
import com.torvelia.yibo.activity.CourseIntroduceActivity;
import com.torvelia.yibo.activity.CourseListActivity;
import com.torvelia.yibo.activity.ListenerActivity;
import com.torvelia.yibo.entity.AdvertisementInfo;
import com.torvelia.yibo.entity.RollItem;
import com.torvelia.yibo.wiget.AutoRollLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerAdapter extends DelegateAdapter.Adapter<HomeBannerAdapter.ViewHolder> {
    private Context context;
    /**
     * Owned by the adapter and changed only through setData; it starts empty and is never
     * reassigned, so it is never null.
     */
    private List<AdvertisementInfo> data = new ArrayList<>();

    public HomeBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_banner,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.setView();
    }

    @Override
    public int getItemCount() {
        // The whole carousel sits in one row, so the count is 1 whenever data exists, including
        // while it is still empty before setData.
        return data == null ? 0:1;
    }
    public void setData(List<AdvertisementInfo> data) {
        // Copies the caller's elements rather than keeping the caller's list; a null argument
        // makes addAll throw a NullPointerException.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_arl)
        AutoRollLayout homeArl;
        @BindView(R.id.tvCourseAll)
        TextView tvCourseAll;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            // This listener is attached once per holder at creation, not on each bind.
            tvCourseAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context, CourseListActivity.class);
                    context.startActivity(intent);
                }
            });
        }
        public void setView() {
            Log.i("rett","------");
            List<RollItem> list=new ArrayList<>();
            // With no advertisements the carousel is left as it was and no item listener is set.
            if(data != null && data.size()>0)
            {
                for(int i=0;i<data.size();i++)
                {
                    // The RollItem list is built in the same order as data, so a carousel index
                    // maps straight back to data.get(index).
                    list.add(new RollItem(data.get(i).getImgUrl(),""));
                }
                homeArl.setItems(list);
                homeArl.setAutoRoll(true);
                // A new listener is passed on every bind; it reads data at tap time, not at bind
                // time.
                homeArl.setOnItemClickLitener(new AutoRollLayout.OnItemClickLitener() {
                    @Override
                    public void onItemClick(int position) {
                        Log.i("ret-----","轮播图"+position);
                        // Advertisements with a null or empty curriculum id open nothing.
                        if(data.get(position).getCurriculumId()!=null && !data.get(position).getCurriculumId().equals(""))
                        {
                            if(data.get(position).getAppTpl()!=null && data.get(position).getAppTpl().equals("2"))// 电台播放详情
                            {
                                Intent intent=new Intent(context,ListenerActivity.class);
                                intent.putExtra("curriculumId",data.get(position).getCurriculumId());
                                context.startActivity(intent);
                            }else// 其他为课程类型跳转
                            {
                                Intent intent=new Intent(context, CourseIntroduceActivity.class);
                                intent.putExtra("curriculumId",data.get(position).getCurriculumId());
                                context.startActivity(intent);
                            }
                        }
                    }
                });
            }
        }
    }
}
