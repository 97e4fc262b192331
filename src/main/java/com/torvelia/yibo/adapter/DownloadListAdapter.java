/*
 * Shows downloaded course media as swipeable rows and opens a player for a tapped row. data is
 * shared between binding and both click listeners. A delete removes the stored download record,
 * then the list entry, then refreshes every row. A tap first asks CourseModel for the course
 * details. Video (type 1) opens VideoActivity and audio (type 2) opens AudioNewActivity. On
 * success the course details come from the response; on error they are built from the stored
 * FileInfo. Each path also saves a sections list through SPUtils before starting the activity.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvelia.yibo.R;
import com.torvelia.yibo.activity.AudioNewActivity;
import com.torvelia.yibo.activity.VideoActivity;
import com.torvelia.yibo.entity.CourseDetail;
import com.torvelia.yibo.entity.FileInfo;
import com.torvelia.yibo.model.CourseModel;
import com.torvelia.yibo.utils.ConvertUtils;
import com.torvelia.yibo.utils.FileManager;
import com.torvelia.yibo.utils.GlideUtil;
import com.torvelia.yibo.utils.SPUtils;
import com.torvelia.yibo.utils.TimeStampUtil;
import com.torvelia.yibo.wiget.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class DownloadListAdapter extends RecyclerView.Adapter<DownloadListAdapter.MyViewHolder> {

    private Context context;
    /**
     * The same list the caller passed in. The delete listener removes entries from it directly, so
     * the caller's list shrinks too.
     */
    private List<FileInfo> data;

    public DownloadListAdapter(Context context, List<FileInfo> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public DownloadListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DownloadListAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_download_list, parent, false));
    }

    @Override
    public void onBindViewHolder(DownloadListAdapter.MyViewHolder holder, int position) {
        // The holder stores its bound position because its click listeners are attached once in
        // the constructor and must know which entry the holder shows at click time.
        holder.setPosition(position);
        // Type 1 gets the video icon, and types 2, 3 and 4 all get the music icon.
        if (data.get(position).getType() == 1) {
            holder.ivType.setImageResource(R.mipmap.icon_s_video);
        } else if (data.get(position).getType() == 2) {
            holder.ivType.setImageResource(R.mipmap.icon_s_music);
        } else if (data.get(position).getType() == 3) {
            holder.ivType.setImageResource(R.mipmap.icon_s_music);
        } else if(data.get(position).getType() == 4){
            holder.ivType.setImageResource(R.mipmap.icon_s_music);
        }

        // Title and info are set when non-null and cleared otherwise, so a recycled view keeps no
        // text from its previous binding.
        if (data.get(position).getTitle() != null) {
            holder.tvTitle.setText(data.get(position).getTitle() + "");
        } else {
            holder.tvTitle.setText("");
        }

        if (data.get(position).getInfo() != null) {
            holder.tvInfo.setText(data.get(position).getInfo() + "");
        } else {
            holder.tvInfo.setText("");
        }

        // The duration string is parsed to a long, treated as seconds and scaled to milliseconds.
        // For example, "90" becomes 90000 before stampToTime formats it.
        holder.tvTime.setText(TimeStampUtil.stampToTime(ConvertUtils.stringToLong(data.get(position).getDuration()) * 1000L) + "");
        GlideUtil.displayImage(data.get(position).getImage(), holder.ivImage);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return data == null ? 0 : data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvInfo)
        TextView tvInfo;
        @BindView(R.id.ivType)
        ImageView ivType;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.llRoot)
        RelativeLayout llRoot;

        @BindView(R.id.llDelete)
        LinearLayout llDelete;
        @BindView(R.id.swipeMenuLayout)
        SwipeMenuLayout swipeMenuLayout;

        /**
         * Refreshed on every bind, so after a full refresh it matches the holder's current index
         * in data.
         */
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            /**
             * 点击删除缓存记录
             */
            llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored download is deleted by video id before the entry is removed,
                    // because removing first would shift the index to another entry.
                    // notifyDataSetChanged then rebinds every row, which updates each holder's
                    // stored position after the indices shift.
                    FileManager.getInstance(context).deleteDownloadList(data.get(position).getVideoId());
                    data.remove(position);//删除数据源,移除集合中当前下标的数据
                    notifyDataSetChanged();//刷新列表
                }
            });

            llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped row, kept for the answer: a scroll meanwhile may rebind this holder.
                    final int position = MyViewHolder.this.position;
                    // Both callbacks run the same launch logic. onSuccess takes course fields from
                    // the server response, and onError falls back to the row's own data so a
                    // downloaded item can still open.
                    CourseModel courseModel = new CourseModel(context);
                    courseModel.getCourseCurriculumInfo(data.get(position).getCurriculumId(), new CourseModel.CourseDetailListener() {
                        @Override
                        public void onSuccess(CourseDetail courseDetail) {
                            // Only types 1 and 2 open a player. For any other type the tap starts
                            // nothing, even when the lookup succeeds.
                            if (data.get(position).getType() == 1) {
                                String videoPath = FileManager.getInstance(context).getDownloadVideo(data.get(position).getVideoId());
                                Intent intent = new Intent(context, VideoActivity.class);
                                // The local file path is added only when FileManager returns a
                                // non-empty path. Otherwise VideoActivity gets no filePath extra
                                // and has only the auth info.
                                if(videoPath!=null && !videoPath.equals("")){
                                    intent.putExtra("filePath", videoPath);
                                }

                                intent.putExtra("authInfo", data.get(position).getPlayAuthInfo());
                                // A new CourseDetail is built from eight fields of the response
                                // instead of passing the response object itself.
                                intent.putExtra("courseDetail", new CourseDetail(courseDetail.getCurriculumId(), courseDetail.getName(),
                                        courseDetail.getCoverPlan(), courseDetail.getLearnedNum(), courseDetail.getChaptersNum0(),
                                        courseDetail.getChaptersNum1(), courseDetail.getPrice(), courseDetail.getIsBuy()));
                                intent.putExtra("chapterId", data.get(position).getChapterId());
                                intent.putExtra("section", data.get(position).getSection());
                                intent.putExtra("type", data.get(position).getAppTpl());
                                // The video path saves an empty sections list, while the audio
                                // path saves a one-element list holding just this row's section.
                                SPUtils.save("sectionsBeanList", new ArrayList<>());/*保存集合*/
                                context.startActivity(intent);

                            } else if (data.get(position).getType() == 2) {

                                Intent intent = new Intent(context, AudioNewActivity.class);
                                // Audio passes the entry's url as filePath, with no FileManager
                                // lookup as in the video path.
                                intent.putExtra("filePath", data.get(position).getUrl());
                                intent.putExtra("courseDetail", new CourseDetail(courseDetail.getCurriculumId(), courseDetail.getName(),
                                        courseDetail.getCoverPlan(), courseDetail.getLearnedNum(), courseDetail.getChaptersNum0(),
                                        courseDetail.getChaptersNum1(), courseDetail.getPrice(), courseDetail.getIsBuy()));
                                intent.putExtra("chapterId", data.get(position).getChapterId());
                                intent.putExtra("section", data.get(position).getSection());

                                ArrayList sectionsBeanList = new ArrayList<>();
                                sectionsBeanList.add(data.get(position).getSection());
                                SPUtils.save("sectionsBeanList", sectionsBeanList);/*保存集合*/
                                // Marks the audio launch as offline with the value 1. The video
                                // path never sets this extra.
                                intent.putExtra("offLine", 1);
                                context.startActivity(intent);
                            }
                        }

                        @Override
                        public void onError(String message) {
                            if (data.get(position).getType() == 1) {
                                String videoPath = FileManager.getInstance(context).getDownloadVideo(data.get(position).getVideoId());
                                Intent intent = new Intent(context, VideoActivity.class);
                                if(videoPath!=null && !videoPath.equals("")){
                                    intent.putExtra("filePath", videoPath);
                                }

                                intent.putExtra("authInfo", data.get(position).getPlayAuthInfo());
                                // Without server data, the course detail uses the row's title and
                                // image, learned count "0", price 0.0 and purchase flag 1.
                                intent.putExtra("courseDetail", new CourseDetail(data.get(position).getCurriculumId(), data.get(position).getTitle(),
                               data.get(position).getImage(),"0", data.get(position).getChaptersNum0(),
                                        data.get(position).getChaptersNum1(), 0.0, 1));
                                intent.putExtra("chapterId", data.get(position).getChapterId());

                                intent.putExtra("section", data.get(position).getSection());
                                intent.putExtra("type", data.get(position).getAppTpl());
                                SPUtils.save("sectionsBeanList", new ArrayList<>());/*保存集合*/
                                context.startActivity(intent);

                            } else if (data.get(position).getType() == 2) {

                                Intent intent = new Intent(context, AudioNewActivity.class);
                                intent.putExtra("filePath", data.get(position).getUrl());
                                intent.putExtra("courseDetail",   /*课程信息*/ new CourseDetail(data.get(position).getCurriculumId(), data.get(position).getTitle(),
                                        data.get(position).getImage(),"0", data.get(position).getChaptersNum0(),
                                        data.get(position).getChaptersNum1(), 0.0, 1));
                                intent.putExtra("chapterId", data.get(position).getChapterId());
                                intent.putExtra("section", data.get(position).getSection());
                                ArrayList sectionsBeanList = new ArrayList<>();
                                sectionsBeanList.add(data.get(position).getSection());
                                SPUtils.save("sectionsBeanList", sectionsBeanList);/*保存集合*/
                                intent.putExtra("offLine", 1);
                                context.startActivity(intent);
                            }
                        }
                    });
                }
            });


        }
    }
}
