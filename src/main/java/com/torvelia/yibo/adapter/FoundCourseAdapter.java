/*
 * Shows course entries in a RecyclerView, drawing each row in one of two layouts that share the
 * same item view. onBindViewHolder picks the layout from the entry's type, fills its texts, price
 * and image, and records the row position in the holder. A later click on either layout root uses
 * that stored position to read the entry and start ListenerActivity or CourseIntroduceActivity
 * with a curriculum id. The constructor keeps the caller's list by reference, so the adapter must
 * be notified after that list changes.
 */
package com.torvelia.yibo.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelia.yibo.R;
import com.torvelia.yibo.activity.CourseIntroduceActivity;
import com.torvelia.yibo.activity.ListenerActivity;
import com.torvelia.yibo.entity.NewItemsInfo;
import com.torvelia.yibo.utils.ConvertUtils;
import com.torvelia.yibo.utils.GlideUtil;

import java.util.List;

public class FoundCourseAdapter extends RecyclerView.Adapter<FoundCourseAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied; it may be null, in which case getItemCount reports 0 and
     * nothing is bound.
     */
    private List<NewItemsInfo> courseInfoList;
    public FoundCourseAdapter(Context context, List<NewItemsInfo> courseInfoList) {
        this.context=context;
        this.courseInfoList=courseInfoList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both layouts live in item_found_course, and binding hides one of them per row instead of
        // using view types.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_found_course, parent, false));
    }
    @Override
    public void onBindViewHolder(FoundCourseAdapter.MyViewHolder holder, int position) {
        // Stored so a later click can find this row's entry; a recycled holder is rebound, which
        // updates this value.
        holder.setPosition(position);
        // Type "3" selects the rlRoot1 layout; any other type, including null, selects clRoot.
        if(courseInfoList.get(position).getType()!=null && courseInfoList.get(position).getType().equals("3"))
        {
            holder.rlRoot1.setVisibility(View.VISIBLE);
            holder.clRoot.setVisibility(View.GONE);
            // This layout appends "!800x450" to the CDN image URL, while the other layout appends
            // "!260x146".
            GlideUtil.displayImageCircle(courseInfoList.get(position).getCurriculumInfo().getImgUrlCdn()+"!800x450",holder.ivImage1,6,0);
            // Concatenating with "" turns a null name into the text "null" instead of throwing.
            holder.tvTitle1.setText(""+courseInfoList.get(position).getCurriculumInfo().getName());
            String introduce;
            // Null and empty intros both become "", so tvInfo1 never receives null.
            if(courseInfoList.get(position).getCurriculumInfo().getIntro()==null || courseInfoList.get(position).getCurriculumInfo().getIntro().equals(""))
                introduce="";
            else
                introduce=courseInfoList.get(position).getCurriculumInfo().getIntro();
            holder.tvInfo1.setText(introduce);
            // A nonzero price shows the amount and the unit and hides the free label; a price of
            // zero shows only the free label.
            if(courseInfoList.get(position).getCurriculumInfo().getPrice()!=0)
            {
                holder.tvStudyPoint1.setVisibility(View.VISIBLE);
                holder.tvUnit1.setVisibility(View.VISIBLE);
                holder.tvForFree1.setVisibility(View.GONE);
                // The price is divided by 100.0 before formatting, so 1990 becomes 19.9, which
                // ConvertUtils.doubleRoundTrans then converts for display.
                holder.tvStudyPoint1.setText(""+ ConvertUtils.doubleRoundTrans(courseInfoList.get(position).getCurriculumInfo().getPrice()/100.0));
            }else{
                holder.tvStudyPoint1.setVisibility(View.GONE);
                holder.tvUnit1.setVisibility(View.GONE);
                holder.tvForFree1.setVisibility(View.VISIBLE);
            }
        }else{
            holder.clRoot.setVisibility(View.VISIBLE);
            holder.rlRoot1.setVisibility(View.GONE);
            holder.tvTitle.setText(""+courseInfoList.get(position).getCurriculumInfo().getName());
            // This layout shows the entry's outName as its info text, not the curriculum intro,
            // and a null outName prints as "null".
            holder.tvInfo.setText(""+courseInfoList.get(position).getOutName());
            // ContentType "2" gets the music icon; anything else, null included, gets the video
            // icon.
            if(courseInfoList.get(position).getCurriculumInfo().getContentType() != null && courseInfoList.get(position).getCurriculumInfo().getContentType().equals("2"))
            {
                holder.ivType.setImageResource(R.mipmap.icon_s_music);
            }else{
                holder.ivType.setImageResource(R.mipmap.icon_s_video);
            }
            Log.i("图片路径","-----"+courseInfoList.get(position).getCurriculumInfo().getImgUrlCdn());
            GlideUtil.displayImageCircle(courseInfoList.get(position).getCurriculumInfo().getImgUrlCdn() + "!260x146",holder.ivImage,3,0);
            // With a chapter count of 1 only the section count is shown, so chaptersNum1 = 8 gives
            // "新增一节，共8节"; otherwise both counts appear, so 3 and 12 give "新增一节，共3章12节".
            if(courseInfoList.get(position).getCurriculumInfo().getChaptersNum0() == 1)//章节数
            {
                holder.tvCount.setText("新增一节，共"+courseInfoList.get(position).getCurriculumInfo().getChaptersNum1()+"节");
            }else
            {
                holder.tvCount.setText("新增一节，共"+courseInfoList.get(position).getCurriculumInfo().getChaptersNum0()+"章"+courseInfoList.get(position).getCurriculumInfo().getChaptersNum1()+"节");
            }
        }

    }
    @Override
    public int getItemCount() {
        return courseInfoList == null ? 0:courseInfoList.size();
    }


    /**
     * The holder is non-static so that, when clicked, it can read the adapter's list and context.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private int position;
        @BindView(R.id.ivImage1)
        ImageView ivImage1;
        @BindView(R.id.tvTitle1)
        TextView tvTitle1;
        @BindView(R.id.tvInfo1)
        TextView tvInfo1;
        @BindView(R.id.tvStudyPoint1)
        TextView tvStudyPoint1;
        @BindView(R.id.tvUnit1)
        TextView tvUnit1;
        @BindView(R.id.tvForFree1)
        TextView tvForFree1;
        @BindView(R.id.rlRoot1)
        RelativeLayout rlRoot1;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvInfo)
        TextView tvInfo;
        @BindView(R.id.ivType)
        ImageView ivType;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.clRoot)
        RelativeLayout clRoot;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
        public void setPosition(int position)
        {
            this.position=position;
        }
        @OnClick({R.id.rlRoot1, R.id.clRoot})
        public void onViewClicked(View view) {
            // Dispatches on the id of the tapped root; both branches choose the activity the same
            // way, with AppTpl "2" opening ListenerActivity and anything else opening
            // CourseIntroduceActivity.
            switch (view.getId()) {
                case R.id.rlRoot1:
                    if(courseInfoList.get(position).getCurriculumInfo().getAppTpl() != null && courseInfoList.get(position).getCurriculumInfo().getAppTpl().equals("2"))
                    {
                        Intent intent=new Intent(context,ListenerActivity.class);
                        // The rlRoot1 layout sends the curriculum's own id.
                        intent.putExtra("curriculumId",courseInfoList.get(position).getCurriculumInfo().getCurriculumId());
                        context.startActivity(intent);
                    }else
                    {
                        Intent intent=new Intent(context,CourseIntroduceActivity.class);
                        intent.putExtra("curriculumId",courseInfoList.get(position).getCurriculumInfo().getCurriculumId());
                        context.startActivity(intent);
                    }
                    break;
                case R.id.clRoot:
                    if(courseInfoList.get(position).getCurriculumInfo().getAppTpl() != null && courseInfoList.get(position).getCurriculumInfo().getAppTpl().equals("2"))
                    {
                        Intent intent=new Intent(context,ListenerActivity.class);
                        // The clRoot layout sends the entry's outId under the same "curriculumId"
                        // key.
                        intent.putExtra("curriculumId",courseInfoList.get(position).getOutId());
                        context.startActivity(intent);
                    }else
                    {
                        Intent intent=new Intent(context,CourseIntroduceActivity.class);
                        intent.putExtra("curriculumId",courseInfoList.get(position).getOutId());
                        context.startActivity(intent);
                    }
                    break;
            }
        }
    }
}
