/*
 * Lists the entries of data in a RecyclerView and opens a screen for the tapped one. Binding
 * labels a row as a course when its state is "1" and as courseware otherwise, and stores the
 * position in the holder. A course tap opens CourseIntroduceActivity. A courseware tap fetches the
 * course detail and picks the section whose coursewareId equals the row's outId. By that section's
 * content type it then requests play auth, an audio URL or document pages, and starts
 * VideoActivity, AudioNewActivity or DocumentActivity. The section list, current section and
 * chapterId are adapter fields: the detail callback fills them and the later callbacks read them.
 */
package com.torvelia.yibo.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelia.yibo.R;
import com.torvelia.yibo.activity.AudioNewActivity;
import com.torvelia.yibo.activity.CourseIntroduceActivity;
import com.torvelia.yibo.activity.DocumentActivity;
import com.torvelia.yibo.activity.VideoActivity;
import com.torvelia.yibo.entity.CourseDetail;
import com.torvelia.yibo.entity.DocumentInfo;
import com.torvelia.yibo.entity.InteractionInfoBean;
import com.torvelia.yibo.entity.PlayAuthInfo;
import com.torvelia.yibo.entity.VideoUrlInfo;
import com.torvelia.yibo.model.CourseModel;
import com.torvelia.yibo.utils.FileManager;
import com.torvelia.yibo.utils.GlideUtil;
import com.torvelia.yibo.utils.SPUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyCollectionAdapter extends RecyclerView.Adapter<MyCollectionAdapter.MyViewHolder> {

    private Context context;
    private List<InteractionInfoBean> data;
    /**
     * Every section of the last fetched course, across all chapters in order, each stamped with
     * its chapter id; all holders share it, and each successful detail fetch with chapters clears
     * it.
     */
    private ArrayList<CourseDetail.ChaptersBean.SectionsBean> sectionsBeanList = new ArrayList<>();
    /**
     * The section whose coursewareId matches the tapped item. Each fetched course detail resets
     * it, so without a match it has no content type and nothing opens.
     */
    private CourseDetail.ChaptersBean.SectionsBean sectionsBeanCurr = new CourseDetail.ChaptersBean.SectionsBean();
    /**
     * Chapter of the matched section; it is assigned only on a match, so when nothing matches it
     * keeps the value from an earlier tap.
     */
    private String chapterId;

    public MyCollectionAdapter(Context context, List<InteractionInfoBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_collection, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The click handler finds its row only through this stored index, so it must be refreshed
        // on every bind.
        holder.setPosition(position);
        GlideUtil.displayImageCircle(data.get(position).getImgUrlCdn() + "!260x146", holder.ivImage, 3, 0);
        // The null check comes first, so a row with no state is shown as courseware rather than
        // failing.
        if (data.get(position).getState() != null && data.get(position).getState().equals("1")) {
            holder.tvTitle.setText("[课程]" + data.get(position).getOutName());
            holder.tvPerson.setText("已有" + data.get(position).getStudyNum() + "人学习");
            // With one chapter only the section count shows: chaptersNum0 3 and chaptersNum1 12
            // give "共3章12节", while 1 and 5 give "共5节".
            if (data.get(position).getChaptersNum0() == 1) {
                holder.tvCount.setText("共" + data.get(position).getChaptersNum1() + "节");
            } else {
                holder.tvCount.setText("共" + data.get(position).getChaptersNum0() + "章" + data.get(position).getChaptersNum1() + "节");
            }
        } else {
            holder.tvTitle.setText("[课件]" + data.get(position).getOutName());
            // Both texts are cleared because holders are reused, and a courseware row would
            // otherwise keep a course row's counts.
            holder.tvPerson.setText("");
            holder.tvCount.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter works before data is set.
        return data == null ? 0 : data.size();
    }

    /**
     * Holder for one row; ButterKnife.bind fills its views, and position is the index it was last
     * bound to.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.tvPerson)
        TextView tvPerson;
        private int position;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @OnClick(R.id.clRoot)
        public void onViewClicked() {
            // The tapped row, kept for the answer: a scroll meanwhile may rebind this holder.
            final int position = this.position;
            // 判断类型，1：课程，其他：课件
            if (data.get(position).getState() != null && data.get(position).getState().equals("1")) {
                Intent intent = new Intent(context, CourseIntroduceActivity.class);
                // For a course row, the outId itself is passed on as the curriculum id.
                intent.putExtra("curriculumId", data.get(position).getOutId());
                context.startActivity(intent);
            } else if (data.get(position).getCurriculumId() != null && !data.get(position).getCurriculumId().equals("")) {
                new CourseModel(context).getCourseDetail(data.get(position).getCurriculumId(), new CourseModel.CourseDetailListener() {
                    @Override
                    public void onSuccess(CourseDetail courseDetail) {
                        // Without chapters the callback returns silently: no toast, and the shared
                        // fields keep their earlier contents.
                        if (courseDetail == null || courseDetail.getChapters() == null || courseDetail.getChapters().size() <= 0)
                            return;
                        sectionsBeanList.clear();
                        // Resetting first keeps a previous tap's section from being opened when
                        // this course has no match.
                        sectionsBeanCurr = new CourseDetail.ChaptersBean.SectionsBean();
                        // 保存章节集合
                        for (CourseDetail.ChaptersBean beanTemp : courseDetail.getChapters()) {
                            if (beanTemp.getSections() != null && beanTemp.getSections().size() > 0) {
                                for (CourseDetail.ChaptersBean.SectionsBean sectionsBean : beanTemp.getSections()) {
                                    // 获取当前点击的课件所对应的小节
                                    if (sectionsBean.getCoursewareId().equals(data.get(position).getOutId())) {
                                        sectionsBeanCurr = sectionsBean;
                                        chapterId = beanTemp.getChapterId();
                                    }
                                    // Every section, matched or not, gets its chapter id and joins
                                    // the list that the branches below save.
                                    sectionsBean.setChapterId(beanTemp.getChapterId());
                                    sectionsBeanList.add(sectionsBean);
                                }
                            }
                        }
                        // Content type 1 takes the video path, 2 the audio path, and 3 or 4 the
                        // document path; any other value ends the tap with nothing opened.
                        if (sectionsBeanCurr.getContentType() == 1) {
                            // 获取播放凭证信息
                            new CourseModel(context).getPlayAuthInfo(sectionsBeanCurr.getVideoId(), new CourseModel.PlayAuthListener() {
                                @Override
                                public void onSuccess(PlayAuthInfo playAuthInfo) {
                                    // 判断本地是否有该视频
                                    String downloadVideo = FileManager.getInstance(context).getDownloadVideo(playAuthInfo.getVideoMeta().getVideoId());
                                    Intent intent = new Intent(context, VideoActivity.class);
                                    // filePath is added only for a non-empty path, so without a
                                    // download the intent has no filePath extra.
                                    if (downloadVideo != null && !downloadVideo.equals("")) {
                                        intent.putExtra("filePath", downloadVideo);
                                    }
                                    intent.putExtra("authInfo", playAuthInfo);
                                    // A fresh CourseDetail is built from the eight summary values
                                    // only; the chapter list is not handed to the constructor, and
                                    // the sections are stored through SPUtils instead.
                                    intent.putExtra("courseDetail", new CourseDetail(courseDetail.getCurriculumId(), courseDetail.getName(), courseDetail.getCoverPlan(), courseDetail.getLearnedNum(), courseDetail.getChaptersNum0(),
                                            courseDetail.getChaptersNum1(), courseDetail.getPrice(), courseDetail.getIsBuy()));
                                    intent.putExtra("chapterId", chapterId);
                                    intent.putExtra("section", sectionsBeanCurr);
                                    intent.putExtra("type", 0);
                                    // The video path saves every section of every type under this
                                    // key, while the audio path below saves only type-2 ones.
                                    SPUtils.save("sectionsBeanList", sectionsBeanList);
                                    context.startActivity(intent);
                                }

                                @Override
                                public void onError(String message) {
                                    // A failed play-auth request shows the message as a toast and
                                    // opens nothing.
                                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else if (sectionsBeanCurr.getContentType() == 2) {
                            new CourseModel(context).getVideoPlayInfo(sectionsBeanCurr.getVideoId(), new CourseModel.VideoUrlInfoListener() {
                                @Override
                                public void onSuccess(VideoUrlInfo videoUrlInfo) {
                                    // 音频地址
                                    Intent intent = new Intent(context, AudioNewActivity.class);
                                    // The audio screen gets the MP3 URL as filePath; unlike the
                                    // video path, no local download is checked.
                                    intent.putExtra("filePath", videoUrlInfo.getUrlMp3());
                                    intent.putExtra("courseDetail", new CourseDetail(courseDetail.getCurriculumId(), courseDetail.getName(), courseDetail.getCoverPlan(), courseDetail.getLearnedNum(), courseDetail.getChaptersNum0(),
                                            courseDetail.getChaptersNum1(), courseDetail.getPrice(), courseDetail.getIsBuy()));
                                    intent.putExtra("chapterId", chapterId);
                                    intent.putExtra("section", sectionsBeanCurr);
                                    List<CourseDetail.ChaptersBean.SectionsBean> sectionsBeansListAudio = new ArrayList<>();

                                    // Only type-2 sections are kept: for sections of types 1, 2, 3
                                    // and 2, the saved list holds the two type-2 sections in
                                    // course order.
                                    for (CourseDetail.ChaptersBean.SectionsBean sectionsBeanTemp : sectionsBeanList) {
                                        if (sectionsBeanTemp.getContentType() == 2) {
                                            sectionsBeansListAudio.add(sectionsBeanTemp);
                                        }
                                    }
                                    SPUtils.save("sectionsBeanList", sectionsBeansListAudio);
                                    context.startActivity(intent);
                                }

                                @Override
                                public void onError(String message) {
                                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else if (sectionsBeanCurr.getContentType() == 3 || sectionsBeanCurr.getContentType() == 4) {
                            //课件播放
                            new CourseModel(context).getCourseCoursewarePlayInfo(sectionsBeanCurr.getCoursewareId(), new CourseModel.DocumentInfoListener() {
                                @Override
                                public void onSuccess(List<DocumentInfo> documentInfoList) {
                                    // A null or empty page list shows a toast instead of opening
                                    // the document screen.
                                    if (documentInfoList != null && documentInfoList.size() > 0) {
                                        Intent intent = new Intent(context, DocumentActivity.class);
                                        // The cast is needed because this putExtra overload takes
                                        // a Serializable and List is an interface; it throws
                                        // ClassCastException if the returned list's class is not
                                        // Serializable.
                                        intent.putExtra("documentInfoList", (Serializable) documentInfoList);
                                        intent.putExtra("courseDetail", new CourseDetail(courseDetail.getCurriculumId(), courseDetail.getName(), courseDetail.getCoverPlan(), courseDetail.getLearnedNum(), courseDetail.getChaptersNum0(),
                                                courseDetail.getChaptersNum1(), courseDetail.getPrice(), courseDetail.getIsBuy()));
                                        intent.putExtra("chapterId", chapterId);
                                        intent.putExtra("section", sectionsBeanCurr);
                                        context.startActivity(intent);
                                    } else {
                                        Toast.makeText(context, "没有课件信息", Toast.LENGTH_SHORT).show();
                                    }

                                }

                                @Override
                                public void onError(String message) {
                                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // A failed detail fetch shows the message and leaves the shared fields as
                        // they were.
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }
}
