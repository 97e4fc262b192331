/*
 * Gives SectionListAdapter a select listener that decides whether a tapped audio section may be
 * played, and then opens the player. onSelect applies the purchase rule, and goToStudy has
 * CourseModel check a logged-in user's section with the server. toAudioPage then saves the
 * course's audio sections under "sectionsBeanList" and starts AudioNewActivity. Login state is
 * read from GlobalConsts.loginInfo at each step.
 */
package com.torvelia.yibo.adapter;

import android.content.Context;
import android.content.Intent;

import com.torvelia.yibo.activity.AudioNewActivity;
import com.torvelia.yibo.activity.LoginActivity;
import com.torvelia.yibo.entity.CourseDetail;
import com.torvelia.yibo.entity.LockBean;
import com.torvelia.yibo.model.CourseModel;
import com.torvelia.yibo.utils.CommonUtils;
import com.torvelia.yibo.utils.GlobalConsts;
import com.torvelia.yibo.utils.SPUtils;
import com.torvelia.yibo.wiget.ToastView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description:音频课程的小节列表</p>
 * The rows of SectionListAdapter; a section's learn button opens it in AudioNewActivity, under
 * SectionAdapter's rule: in a priced course a section that is not free needs login and the course
 * bought, and a logged-in user's section is checked with the server first.
 */
public class CourseListenerAdapter extends SectionListAdapter {

    /**
     * goToStudy and toAudioPage are static because this listener is built inside the super call,
     * where the instance cannot yet be used. It captures sections, courseDetail and chapterId, so
     * every tap uses the values given here.
     */
    public CourseListenerAdapter(final Context context, final List<CourseDetail.ChaptersBean.SectionsBean> sections, final CourseDetail courseDetail, final String chapterId) {
        super(context, sections, new SelectListener() {
            @Override
            public void onSelect(CourseDetail.ChaptersBean.SectionsBean section) {
                // For example, in a course priced 1990 a section whose isFree is 0 goes through
                // both checks. A course priced 0, or a section with isFree 1, skips them.
                if (courseDetail.getPrice() != 0 && section.getIsFree() != 1) {
                    if (GlobalConsts.loginInfo == null) {
                        context.startActivity(new Intent(context, LoginActivity.class));
                        // Nothing opens; the user has to tap the section again after logging in.
                        return;
                    }
                    if (courseDetail.getIsBuy() == 0) {
                        new ToastView(context, "加入学习后才能观看");
                        return;
                    }
                }
                // Reached for a free course or free section, or for a logged-in user who has
                // bought the course.
                goToStudy(context, sections, courseDetail, chapterId, section);
            }
        });
    }

    private static void goToStudy(final Context context, final List<CourseDetail.ChaptersBean.SectionsBean> sections, final CourseDetail courseDetail, final String chapterId, final CourseDetail.ChaptersBean.SectionsBean section) {
        // Without login no server check is made; in that case only free content gets here, because
        // onSelect stops everything else.
        if (GlobalConsts.loginInfo != null) {
            new CourseModel(context).courseCoursewareInspect(courseDetail.getCurriculumId(), section.getSectionId(), new CourseModel.LockBeanListener() {
                @Override
                public void onSuccess(LockBean lockBean) {
                    // Only lockType 2 blocks, with the server's message.
                    if (lockBean != null && lockBean.getLockType() == 2) {
                        CommonUtils.showToast(context, lockBean.getErrMsg());
                    } else {
                        // Reached for a null answer as well as for any lockType other than 2.
                        toAudioPage(context, sections, courseDetail, chapterId, section);
                    }
                }

                @Override
                public void onError(String message) {
                    // A failed check shows the message and opens nothing.
                    CommonUtils.showToast(context, message);
                }
            });
        } else {
            toAudioPage(context, sections, courseDetail, chapterId, section);
        }
    }

    /**
     * AudioNewActivity fetches the play address itself and plays through the saved list, reading
     * each section's chapter id from it, so the audio sections are saved stamped with chapterId.
     */
    private static void toAudioPage(Context context, List<CourseDetail.ChaptersBean.SectionsBean> sections, CourseDetail courseDetail, String chapterId, CourseDetail.ChaptersBean.SectionsBean section) {
        // Only content type 2 plays here; a section of any other type stops with a toast before
        // anything is saved.
        if (section.getContentType() != 2) {
            CommonUtils.showToast(context, "未匹配到课件类型");
            return;
        }
        ArrayList<CourseDetail.ChaptersBean.SectionsBean> list = new ArrayList<>();
        // The caller's own section objects are changed: each audio section gets chapterId set in
        // place and is then added to the new list.
        for (CourseDetail.ChaptersBean.SectionsBean sectionsBean : sections) {
            if (sectionsBean.getContentType() == 2) {
                sectionsBean.setChapterId(chapterId);
                list.add(sectionsBean);
            }
        }
        // Saved before the activity starts, so the list is present when the player reads it.
        SPUtils.save("sectionsBeanList", list);
        Intent intent = new Intent(context, AudioNewActivity.class);
        // The course passed along is a new CourseDetail built only from the eight values listed,
        // not courseDetail itself.
        intent.putExtra("courseDetail", new CourseDetail(courseDetail.getCurriculumId(), courseDetail.getName(), courseDetail.getCoverPlan(), courseDetail.getLearnedNum(), courseDetail.getChaptersNum0(), courseDetail.getChaptersNum1(), courseDetail.getPrice(), courseDetail.getIsBuy()));
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("section", section);
        context.startActivity(intent);
    }
}
