/*
 * Shows a course's sections as rows, highlighting the row at selPosition and tagging each row as
 * video or audio. A lock icon appears only on a section that is not free, in a paid course the
 * user has not bought. Tapping a row repeats that check. If the check passes, goToStudy either
 * asks CourseModel whether the courseware may be opened (when logged in) or selects the row
 * directly, then moves selPosition, redraws and tells SelectedInterface. Context, section list,
 * course detail and listener come from the constructor and are shared by every holder.
 */
package com.torvelia.yibo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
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
import com.torvelia.yibo.entity.CourseDetail;
import com.torvelia.yibo.entity.LockBean;
import com.torvelia.yibo.model.CourseModel;
import com.torvelia.yibo.utils.CommonUtils;
import com.torvelia.yibo.utils.GlobalConsts;
import com.torvelia.yibo.wiget.ToastView;

import java.util.List;

public class SectionCourseAdapter extends RecyclerView.Adapter<SectionCourseAdapter.MyViewHolder> {

    private Context context;
    private List<CourseDetail.ChaptersBean.SectionsBean> data;
    /**
     * Index into data of the highlighted row; it changes only through setSelPosition or a passed
     * goToStudy, and an index outside the list highlights no row.
     */
    private int selPosition;
    private CourseDetail courseDetail;
    private SelectedInterface listener;

    public SectionCourseAdapter(Context context, List<CourseDetail.ChaptersBean.SectionsBean> data, int selPosition, CourseDetail courseDetail, SelectedInterface listener) {
        this.context = context;
        this.data = data;
        this.selPosition = selPosition;
        this.courseDetail = courseDetail;
        this.listener = listener;
    }

    /**
     * Receives the index of the newly chosen section, called after the highlight has already
     * moved.
     */
    public interface SelectedInterface{
        void selected(int position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_section_course, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Reset on every bind because RecyclerView reuses holders, and clicks look up their
        // section through this index.
        holder.setPosition(position);
        // The empty-string concatenation turns the name into a String, so a null name shows as the
        // text null.
        holder.tvName.setText(data.get(position).getSectionName()+"");
        // Both branches set all three states because a reused holder may still carry another row's
        // highlight.
        if (position == selPosition) {
            holder.tvType.setSelected(true);
            holder.tvName.setTextColor(Color.parseColor("#FFF54A4B"));
            holder.rlRoot.setSelected(true);
        }else {
            holder.tvType.setSelected(false);
            holder.tvName.setTextColor(Color.parseColor("#333333"));
            holder.rlRoot.setSelected(false);
        }
        //课程类型 1视频 2音频
        if (data.get(position).getContentType() == 1){
            holder.tvType.setText("视频");
        }else if (data.get(position).getContentType() == 2){
            holder.tvType.setText("音频");
        }else {
            holder.tvType.setText("");
        }
        //是否是付费课程
        if (courseDetail.getPrice() != 0.0){
            //课时是否可以免费观看
            if (data.get(position).getIsFree() == 1){ //可以免费观看
                holder.ivLock.setVisibility(View.GONE);
            }else {
                //用户是否购买课程
                if (courseDetail.getIsBuy() == 0){//未加入学习
                    // Example: price 9.9, isFree 0 and isBuy 0 shows the lock; isBuy 1 or isFree 1
                    // hides it; a price of 0.0 hides it whatever the section flags are.
                    holder.ivLock.setVisibility(View.VISIBLE);
                }else {
                    holder.ivLock.setVisibility(View.GONE);
                }
            }
        }else {
            holder.ivLock.setVisibility(View.GONE);
        }
    }

    /**
     * Moves the highlight without calling the listener; notifyDataSetChanged rebinds every row so
     * the old highlight is cleared as well.
     */
    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ivLock)
        ImageView ivLock;
        @BindView(R.id.rlRoot)
        RelativeLayout rlRoot;
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Follows the same rule as the lock icon: a non-free section of a paid, unbought course
         * only shows a toast and selects nothing, and every other case continues to goToStudy.
         */
        @OnClick(R.id.rlRoot)
        public void onViewClicked() {
            //先判断课程状态
            if (courseDetail.getPrice() != 0.0) { //不是免费课程
                //课时是否可以免费学习
                if (data.get(position).getIsFree() == 1) { //可以免费学习
                    goToStudy();
                } else {
                    //判断是否已经加入学习
                    if (courseDetail.getIsBuy() == 0) {//未加入学习
                        new ToastView(context, "加入学习后才能观看");
                    } else {
                        goToStudy();
                    }
                }
            } else {//免费课程
                goToStudy();
            }
        }

        /**
         * When loginInfo is set, selection waits for courseCoursewareInspect: a null bean or any
         * lockType other than 2 lets it through, while lockType 2 shows the bean's message and
         * keeps the old selection. Without a login the row is selected at once.
         */
        private void goToStudy() {
            // The tapped row, kept for the answer: a scroll meanwhile may rebind this holder.
            final int position = this.position;
            //根据用户是否登录进行分别判断
            if (GlobalConsts.loginInfo != null) {
                // The check sends the course's curriculum id with the section id of the tapped
                // row.
                new CourseModel(this).courseCoursewareInspect(courseDetail.getCurriculumId(), data.get(position).getSectionId(), new CourseModel.LockBeanListener() {
                    @Override
                    public void onSuccess(LockBean bean) {
                        if (bean == null || bean.getLockType() != 2) {
                            selPosition = position;
                            notifyDataSetChanged();
                            listener.selected(position);
                        } else {
                            // A refusal or an error only shows a toast; selPosition and the
                            // listener are left untouched.
                            CommonUtils.showToast(context, bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(String errText) {
                        CommonUtils.showToast(context, errText);
                    }
                });
            }else {
                selPosition = position;
                notifyDataSetChanged();
                listener.selected(position);
            }
        }

        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields and wires onViewClicked, which must happen before
            // onBindViewHolder touches those fields.
            ButterKnife.bind(this, view);
        }
    }
}
