/*
 * Lists the sections of one chapter, one row per section. Each row shows its number, name,
 * duration, a content-type icon and a status icon chosen from the course price, the section's free
 * flag, the purchase state and the learned state. Rows reuse a MyViewHolder kept in the view's
 * tag, and getView refreshes its position so that its click handler acts on the row it now shows.
 * A click applies the same price, free and purchase rules plus a login check. goToStudy then may
 * ask CourseModel whether the courseware is locked, and toCoursewarePage fetches play info by
 * content type and starts the video, audio or document activity with the course, chapter and
 * section as extras.
 */
package com.torvelia.yibo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelia.yibo.R;
import com.torvelia.yibo.activity.AudioNewActivity;
import com.torvelia.yibo.activity.DocumentActivity;
import com.torvelia.yibo.activity.LoginActivity;
import com.torvelia.yibo.activity.VideoActivity;
import com.torvelia.yibo.entity.CourseDetail;
import com.torvelia.yibo.entity.DocumentInfo;
import com.torvelia.yibo.entity.LockBean;
import com.torvelia.yibo.entity.PlayAuthInfo;
import com.torvelia.yibo.entity.VideoUrlInfo;
import com.torvelia.yibo.model.CourseModel;
import com.torvelia.yibo.utils.CommonUtils;
import com.torvelia.yibo.utils.FileManager;
import com.torvelia.yibo.utils.GlobalConsts;
import com.torvelia.yibo.utils.SPUtils;
import com.torvelia.yibo.utils.TimeStampUtil;
import com.torvelia.yibo.wiget.ToastView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SectionAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, show toasts and start activities.
     */
    private Context context;
    /**
     * Rows shown; getCount treats null as empty, but getItem, getView and the click handlers
     * assume a non-null list.
     */
    private List<CourseDetail.ChaptersBean.SectionsBean> courseInfoList;
    /**
     * Holder of the row bound most recently; setStatus reads this field, so getView must assign it
     * before calling setStatus.
     */
    private MyViewHolder holder;
    /**
     * Its price and isBuy drive both the row icons and the click rules; it must be non-null.
     */
    private CourseDetail courseDetail;
    private String chapterId;
    /**
     * Separate from courseInfoList; saved through SPUtils when a video or audio page opens.
     */
    private ArrayList<CourseDetail.ChaptersBean.SectionsBean> sectionsBeanList;

    public SectionAdapter(Context context, List<CourseDetail.ChaptersBean.SectionsBean> courseInfoList, CourseDetail courseDetail, String chapterId, ArrayList<CourseDetail.ChaptersBean.SectionsBean> sectionsBeanList) {
        this.context = context;
        this.courseInfoList = courseInfoList;
        this.courseDetail = courseDetail;
        this.chapterId = chapterId;
        this.sectionsBeanList = sectionsBeanList;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return courseInfoList == null ? 0 : courseInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return courseInfoList.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change whenever rows move.
        return i;
    }

    @Override
    public View getView(final int i, View itemView, ViewGroup viewGroup) {
        if (itemView == null) {
            // With a null parent, the layout_* attributes on the row's root are ignored.
            itemView = LayoutInflater.from(context).inflate(R.layout.item_chapter_section_section, null);
            holder = new MyViewHolder(itemView);
            itemView.setTag(holder);
        } else {
            holder = (MyViewHolder) itemView.getTag();
        }
        // Recycled holders move between rows, so the position must be refreshed on every bind or a
        // click would open the old row.
        holder.setPosition(i);
        // Numbering is one-based: i = 0 shows "1. ".
        holder.tvNum.setText((i + 1) + ". ");
        // Both a null name and the literal text "null" clear the name view.
        if (courseInfoList.get(i).getSectionName() != null && !courseInfoList.get(i).getSectionName().equals("null")) {
            holder.tvSectionName.setText(courseInfoList.get(i).getSectionName() + "");
        } else {
            holder.tvSectionName.setText("");
        }
        // totalTime is multiplied by 1000 before formatting, e.g. 90 becomes 90000.
        holder.tvTime.setText(TimeStampUtil.stampToTime(courseInfoList.get(i).getTotalTime() * 1000) + "");
        // Types 2, 3 and 4 share the music icon; any other value sets no image, so a reused row
        // keeps its previous icon.
        if (courseInfoList.get(i).getContentType() == 1) {
            holder.ivType.setImageResource(R.mipmap.icon_s_video);
        } else if (courseInfoList.get(i).getContentType() == 2) {
            holder.ivType.setImageResource(R.mipmap.icon_s_music);
        } else if (courseInfoList.get(i).getContentType() == 3) {
            holder.ivType.setImageResource(R.mipmap.icon_s_music);
        } else if (courseInfoList.get(i).getContentType() == 4) {
            holder.ivType.setImageResource(R.mipmap.icon_s_music);
        }

        // A row shows the lock only when the course has a price, the section is not free and the
        // course is not bought; every other case falls through to setStatus. For example, price 0
        // always uses setStatus.
        if (courseDetail.getPrice() != 0) {
            if (courseInfoList.get(i).getIsFree() == 1) {
                setStatus(i);
            } else {
                if (courseDetail.getIsBuy() == 0) {
                    holder.rlStatus.setVisibility(View.GONE);
                    holder.ivType2.setImageResource(R.mipmap.icon_lock);
                } else {
                    setStatus(i);
                }
            }
        } else {
            setStatus(i);
        }

        return itemView;
    }

    /**
     * Picks the status icon from isLearned: 0 gives the plain type icon with rlStatus hidden, 1
     * gives the active icon with rlStatus shown, and 2 gives the active icon with rlStatus hidden.
     * Any other value touches neither view.
     */
    private void setStatus(int i) {
        if (courseInfoList.get(i).getIsLearned() == 0) {
            holder.rlStatus.setVisibility(View.GONE);
            if (courseInfoList.get(i).getContentType() == 1) {
                holder.ivType2.setImageResource(R.mipmap.icon_video1);
            } else if (courseInfoList.get(i).getContentType() == 2) {
                holder.ivType2.setImageResource(R.mipmap.icon_audio);
            } else if (courseInfoList.get(i).getContentType() == 3) {
                holder.ivType2.setImageResource(R.mipmap.icon_document);
            } else if (courseInfoList.get(i).getContentType() == 4) {
                holder.ivType2.setImageResource(R.mipmap.icon_images);
            }

        } else if (courseInfoList.get(i).getIsLearned() == 1) {
            holder.rlStatus.setVisibility(View.VISIBLE);
            if (courseInfoList.get(i).getContentType() == 1) {
                holder.ivType2.setImageResource(R.mipmap.icon_video_active);
            } else if (courseInfoList.get(i).getContentType() == 2) {
                holder.ivType2.setImageResource(R.mipmap.icon_audio_active);
            } else if (courseInfoList.get(i).getContentType() == 3) {
                holder.ivType2.setImageResource(R.mipmap.icon_document_active);
            } else if (courseInfoList.get(i).getContentType() == 4) {
                holder.ivType2.setImageResource(R.mipmap.icon_images_active);
            }

        } else if (courseInfoList.get(i).getIsLearned() == 2) {
            holder.rlStatus.setVisibility(View.GONE);
            if (courseInfoList.get(i).getContentType() == 1) {
                holder.ivType2.setImageResource(R.mipmap.icon_video_active);
            } else if (courseInfoList.get(i).getContentType() == 2) {
                holder.ivType2.setImageResource(R.mipmap.icon_audio_active);
            } else if (courseInfoList.get(i).getContentType() == 3) {
                holder.ivType2.setImageResource(R.mipmap.icon_document_active);
            } else if (courseInfoList.get(i).getContentType() == 4) {
                holder.ivType2.setImageResource(R.mipmap.icon_images_active);
            }
        }
    }

    /**
     * Inner, not static, so its click handlers read the adapter's current list, course and chapter
     * at click time.
     */
    class MyViewHolder {

        /**
         * Index of the row this holder last showed, set by getView.
         */
        private int position;

        @BindView(R.id.llRoot)
        LinearLayout llRoot;
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.tvSectionName)
        TextView tvSectionName;
        @BindView(R.id.ivType)
        ImageView ivType;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.ivType2)
        ImageView ivType2;
        @BindView(R.id.ivStatus)
        TextView ivStatus;
        @BindView(R.id.rlStatus)
        RelativeLayout rlStatus;

        public void setPosition(int position) {
            this.position = position;
        }

        public MyViewHolder(View view) {
            // The returned unbinder is not kept, so the bindings live as long as the holder.
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.llRoot)
        public void onViewClicked() {
            if (courseDetail.getPrice() != 0) {
                if (courseInfoList.get(position).getIsFree() == 1) {
                    goToStudy();
                } else {
                    if (GlobalConsts.loginInfo != null) {
                        if (courseDetail.getIsBuy() == 0) {
                            new ToastView(context, "加入学习后才能观看");
                        } else {
                            goToStudy();
                        }
                    } else {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                }
            } else {
                goToStudy();
            }
        }

        private void goToStudy() {
            // The tapped row, kept for the answers: a scroll meanwhile may rebind this holder.
            final int position = this.position;
            // Logged-in users pass a server lock check first; guests open the courseware directly.
            if (GlobalConsts.loginInfo != null) {
                new CourseModel(this).courseCoursewareInspect(courseDetail.getCurriculumId(), courseInfoList.get(position).getSectionId(), new CourseModel.LockBeanListener() {
                    @Override
                    public void onSuccess(LockBean lockBean) {
                        // Only lockType 2 blocks, showing the server's message; any other result,
                        // including a null bean, opens the page.
                        if (lockBean != null && lockBean.getLockType() == 2) {
                            CommonUtils.showToast(context, lockBean.getErrMsg());
                        } else {
                            toCoursewarePage(position);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        CommonUtils.showToast(context, message);
                    }
                });
            } else {
                toCoursewarePage(position);
            }
        }

        /**
         * Dispatches on content type, and each branch fetches its data asynchronously before
         * starting an activity. Every activity receives a new CourseDetail built from eight of the
         * course's fields, plus chapterId and the section.
         */
        private void toCoursewarePage(final int position) {
            if (courseInfoList.get(position).getContentType() == 1) {  // 视频
                new CourseModel(this).getPlayAuthInfo(courseInfoList.get(position).getVideoId(), new CourseModel.PlayAuthListener() {
                    @Override
                    public void onSuccess(PlayAuthInfo playAuthInfo) {
                        // When a local download of this video exists, its path goes in filePath;
                        // otherwise only the auth info is passed.
                        String downloadVideo = FileManager.getInstance(context).getDownloadVideo(playAuthInfo.getVideoMeta().getVideoId());
                        Intent intent = new Intent(context, VideoActivity.class);
                        if (downloadVideo != null && !downloadVideo.equals("")) {
                            intent.putExtra("filePath", downloadVideo);
                        }
                        intent.putExtra("authInfo", playAuthInfo);
                        intent.putExtra("courseDetail", new CourseDetail(courseDetail.getCurriculumId(), courseDetail.getName(), courseDetail.getCoverPlan(), courseDetail.getLearnedNum(), courseDetail.getChaptersNum0(), courseDetail.getChaptersNum1(), courseDetail.getPrice(), courseDetail.getIsBuy()));
                        intent.putExtra("chapterId", chapterId);
                        intent.putExtra("section", courseInfoList.get(position));
                        intent.putExtra("type", 0);
                        // The video path saves the whole section list unfiltered, before the
                        // activity starts.
                        SPUtils.save("sectionsBeanList", sectionsBeanList);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onError(String message) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });

            } else if (courseInfoList.get(position).getContentType() == 2) { // 音频
                new CourseModel(this).getVideoPlayInfo(courseInfoList.get(position).getVideoId(), new CourseModel.VideoUrlInfoListener() {
                    @Override
                    public void onSuccess(VideoUrlInfo videoUrlInfo) {
                        Intent intent = new Intent(context, AudioNewActivity.class);
                        // The audio page receives the MP3 URL under the same filePath key the
                        // video page uses for local files.
                        intent.putExtra("filePath", videoUrlInfo.getUrlMp3());
                        intent.putExtra("courseDetail", new CourseDetail(courseDetail.getCurriculumId(), courseDetail.getName(), courseDetail.getCoverPlan(), courseDetail.getLearnedNum(), courseDetail.getChaptersNum0(), courseDetail.getChaptersNum1(), courseDetail.getPrice(), courseDetail.getIsBuy()));
                        intent.putExtra("chapterId", chapterId);
                        intent.putExtra("section", courseInfoList.get(position));

                        // 只保存音频小节，供播放列表使用
                        List<CourseDetail.ChaptersBean.SectionsBean> list = new ArrayList<>();
                        // Sections are kept in their original order. For example, a list of types
                        // 1, 2, 2, 3 saves the two type-2 sections.
                        for (CourseDetail.ChaptersBean.SectionsBean sectionsBean : sectionsBeanList) {
                            if (sectionsBean.getContentType() == 2) {
                                list.add(sectionsBean);
                            }
                        }
                        SPUtils.save("sectionsBeanList", list);

                        context.startActivity(intent);

                    }

                    @Override
                    public void onError(String message) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                });

            } else if (courseInfoList.get(position).getContentType() == 3 || courseInfoList.get(position).getContentType() == 4) {   // 文档、图片课程
                new CourseModel(this).getCourseCoursewarePlayInfo(courseInfoList.get(position).getCoursewareId(), new CourseModel.DocumentInfoListener() {
                    @Override
                    public void onSuccess(List<DocumentInfo> documentInfoList) {
                        // A null or empty result shows a toast and opens nothing.
                        if (documentInfoList != null && documentInfoList.size() > 0) {
                            Intent intent = new Intent(context, DocumentActivity.class);
                            intent.putExtra("documentInfoList", (Serializable) documentInfoList);
                            intent.putExtra("courseDetail", new CourseDetail(courseDetail.getCurriculumId(), courseDetail.getName(), courseDetail.getCoverPlan(), courseDetail.getLearnedNum(), courseDetail.getChaptersNum0(), courseDetail.getChaptersNum1(), courseDetail.getPrice(), courseDetail.getIsBuy()));
                            intent.putExtra("chapterId", chapterId);
                            intent.putExtra("section", courseInfoList.get(position));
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
            } else {
                // Content types outside 1 to 4 only show this toast.
                CommonUtils.showToast(context, "未匹配到课件类型");
            }
        }
    }
}
