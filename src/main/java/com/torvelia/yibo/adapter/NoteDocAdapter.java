/*
 * Shows a course section's notes in a RecyclerView. Position 0 is a header built from the section
 * data and a background image, and every later position p shows note p-1 with its text and up to
 * nine images. onCreateViewHolder picks the layout from the type given by getItemViewType and
 * keeps the header holder, so setImage can swap the background later. onBindViewHolder spreads
 * each note's images over nine fixed slots, with a special arrangement for four images.
 * MyViewHolder's click handler maps the tapped slot back to an image index and opens
 * ImageBrowserActivity with every image URL of that note.
 */
package com.torvelia.yibo.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelia.yibo.R;
import com.torvelia.yibo.activity.ImageBrowserActivity;
import com.torvelia.yibo.entity.CourseDetail;
import com.torvelia.yibo.entity.NoteInfo;
import com.torvelia.yibo.utils.GlideUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：笔记文档适配器
 */
public class NoteDocAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Notes for the list rows. This may be null, which leaves only the header.
     */
    private List<NoteInfo> noteInfoList;//笔记数据
    /**
     * Header holder from the most recent onCreateViewHolder call for type 0. It is null until
     * then, and setImage does nothing while it is null.
     */
    private NoteDocAdapter.HeadViewHolder headViewHolder;
    private CourseDetail.ChaptersBean.SectionsBean sections;//课程信息
    private Context context;
    /**
     * Background URL loaded into the header when its holder is built.
     */
    private String image;

    public NoteDocAdapter(Context context,CourseDetail.ChaptersBean.SectionsBean sections,List<NoteInfo> noteInfoList,String image) {
        this.context = context;
        this.sections = sections;
        this.noteInfoList = noteInfoList;
        this.image = image;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // getItemViewType only produces types 0 and 1. Any other type would return a null holder.
        switch (viewType){
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_note_head_doc, parent, false);
                holder = new NoteDocAdapter.HeadViewHolder(view);
                // Kept so that setImage can reach the header after it has been shown.
                headViewHolder = (HeadViewHolder) holder;
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note, parent, false);
                holder = new MyViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0){
            return 0;
        }else{
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header. With a null list the count is 1, and three notes give four
        // rows.
        return noteInfoList != null?noteInfoList.size()+1:1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header is filled once in its constructor, so binding type 0 does nothing.
        switch (getItemViewType(position)){
            case 0:
                break;
            case 1:
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                // Adapter position p shows note p-1, and the holder stores that index for its
                // click handler.
                myViewHolder.setPosition(position - 1);
                myViewHolder.tvContent.setText(noteInfoList.get(position - 1).getContent());
                // Each of the nine slots is set shown or hidden on every bind, so a recycled
                // holder keeps nothing from the note it showed before. Images past the ninth are
                // not shown.
                for (int i = 0; i < 9; i++) {
                    // When index i is below the image count, the image fills a slot. Otherwise the
                    // slot for i is hidden.
                    if (noteInfoList.get(position - 1).getImages() != null&& i < noteInfoList.get(position - 1).getImages().size()){
                     switch(i){
                         case 0:
                             myViewHolder.ivImg1.setVisibility(View.VISIBLE);
                             GlideUtil.displayImage(noteInfoList.get(position - 1).getImages().get(i).getImgUrl(),myViewHolder.ivImg1);
                             break;
                         case 1:
                             myViewHolder.ivImg2.setVisibility(View.VISIBLE);
                             GlideUtil.displayImage(noteInfoList.get(position - 1).getImages().get(i).getImgUrl(),myViewHolder.ivImg2);
                             break;
                         case 2:
                             // With exactly four images, the third goes to ivImg4 and the fourth
                             // to ivImg5, giving two rows of two, and ivImg3 is not made visible.
                             if (noteInfoList.get(position - 1).getImages() != null&& noteInfoList.get(position - 1).getImages().size()== 4) {
                                 myViewHolder.ivImg4.setVisibility(View.VISIBLE);
                                 GlideUtil.displayImage(noteInfoList.get(position - 1).getImages().get(i).getImgUrl(), myViewHolder.ivImg4);
                             }else{
                                 myViewHolder.ivImg3.setVisibility(View.VISIBLE);
                                 GlideUtil.displayImage(noteInfoList.get(position - 1).getImages().get(i).getImgUrl(),myViewHolder.ivImg3);
                             }
                             break;
                            case 3:
                                if (noteInfoList.get(position - 1).getImages() != null&& noteInfoList.get(position - 1).getImages().size()== 4) {
                                    myViewHolder.ivImg5.setVisibility(View.VISIBLE);
                                    // With four images, index 2 neither shows nor hides ivImg3, so
                                    // it is hidden here. Otherwise it could keep the visibility
                                    // left over from an earlier note.
                                    myViewHolder.ivImg3.setVisibility(View.GONE);
                                    GlideUtil.displayImage(noteInfoList.get(position - 1).getImages().get(i).getImgUrl(), myViewHolder.ivImg5);
                                }else{
                                    myViewHolder.ivImg4.setVisibility(View.VISIBLE);
                                    GlideUtil.displayImage(noteInfoList.get(position - 1).getImages().get(i).getImgUrl(),myViewHolder.ivImg4);
                                }
                             break;
                            case 4:
                                // With four images, i never reaches 4 in this branch, because i
                                // must be below the count.
                                if (noteInfoList.get(position - 1).getImages() != null&& noteInfoList.get(position - 1).getImages().size()== 4) {

                                }else{
                                    myViewHolder.ivImg5.setVisibility(View.VISIBLE);
                                    GlideUtil.displayImage(noteInfoList.get(position - 1).getImages().get(i).getImgUrl(),myViewHolder.ivImg5);
                                }

                             break;
                         // From index 5 on, image i goes to slot i+1 whatever the count.
                         case 5:
                             myViewHolder.ivImg6.setVisibility(View.VISIBLE);
                             GlideUtil.displayImage(noteInfoList.get(position - 1).getImages().get(i).getImgUrl(),myViewHolder.ivImg6);
                             break;
                         case 6:
                             myViewHolder.ivImg7.setVisibility(View.VISIBLE);
                             GlideUtil.displayImage(noteInfoList.get(position - 1).getImages().get(i).getImgUrl(),myViewHolder.ivImg7);
                             break;
                         case 7:
                             myViewHolder.ivImg8.setVisibility(View.VISIBLE);
                             GlideUtil.displayImage(noteInfoList.get(position - 1).getImages().get(i).getImgUrl(),myViewHolder.ivImg8);
                             break;
                         case 8:
                             myViewHolder.ivImg9.setVisibility(View.VISIBLE);
                             GlideUtil.displayImage(noteInfoList.get(position - 1).getImages().get(i).getImgUrl(),myViewHolder.ivImg9);
                             break;

                     }
                    } else {
                     switch(i){
                         case 0:
                             myViewHolder.ivImg1.setVisibility(View.GONE);
                             break;
                         case 1:
                             myViewHolder.ivImg2.setVisibility(View.GONE);
                             break;
                         case 2:
                             myViewHolder.ivImg3.setVisibility(View.GONE);
                             break;
                         case 3:
                             myViewHolder.ivImg4.setVisibility(View.GONE);
                             break;
                         case 4:
                             // With four images, ivImg5 already holds the fourth image, so it must
                             // not be hidden.
                             if (noteInfoList.get(position - 1).getImages() != null&& noteInfoList.get(position - 1).getImages().size()== 4) {

                             }else{
                                 myViewHolder.ivImg5.setVisibility(View.GONE);
                             }


                             break;
                         case 5:
                             // With five images, ivImg6 becomes INVISIBLE instead of GONE, so it
                             // still takes up its space in the layout. For example, five images
                             // fill slots 1 to 5 and leave slot 6 blank.
                             if (noteInfoList.get(position - 1).getImages() != null&& noteInfoList.get(position - 1).getImages().size()== 5) {
                               myViewHolder.ivImg6.setVisibility(View.INVISIBLE);
                             }else{
                                 myViewHolder.ivImg6.setVisibility(View.GONE);
                             }
                             break;
                         case 6:
                             myViewHolder.ivImg7.setVisibility(View.GONE);
                             break;
                         case 7:
                             // The same holds for seven images: ivImg8 keeps its space while
                             // ivImg7 shows the seventh image.
                             if (noteInfoList.get(position - 1).getImages() != null&& noteInfoList.get(position - 1).getImages().size()== 7) {
                                 myViewHolder.ivImg8.setVisibility(View.INVISIBLE);
                             }else{
                                 myViewHolder.ivImg8.setVisibility(View.GONE);
                             }

                             break;
                         case 8:
                             // With seven or eight images, ivImg9 stays INVISIBLE and keeps its
                             // space. For example, eight images show ivImg1 to ivImg8 and leave
                             // ivImg9 blank.
                             if (noteInfoList.get(position - 1).getImages() != null&& (noteInfoList.get(position - 1).getImages().size()== 7||noteInfoList.get(position - 1).getImages().size()== 8)) {
                                 myViewHolder.ivImg9.setVisibility(View.INVISIBLE);
                             }else{
                                 myViewHolder.ivImg9.setVisibility(View.GONE);
                             }
                             break;

                     }

                    }

                }
                break;
        }
    }

    //设置背景
    public void setImage (String image) {
        // Before the header holder exists, the call has no effect, and a header built later loads
        // the image passed to the constructor.
        if (headViewHolder != null) {
            headViewHolder.setImage(image);
        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.ivHead)
        ImageView ivHead;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvInfo)
        TextView tvInfo;

        public HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The header is filled once from the section data when the holder is created, so later
            // changes to that data appear only when a new header holder is built.
            tvTitle.setText(sections.getSectionName());
            // A null intro leaves the layout's own text in place.
            if (sections.getIntro()!=null) {
                tvContent.setText(sections.getIntro());
            }
            GlideUtil.displayImage(sections.getCoverPlan(), ivImage);
            // Only the first lecturer is shown. Name, intro and avatar stay unchanged when there
            // is no lecturer.
            if (sections.getLecturers()!=null && sections.getLecturers().size() > 0) {
                tvName.setText(sections.getLecturers().get(0).getName());
                tvInfo.setText(sections.getLecturers().get(0).getIntro());
                // A fixed size suffix is appended to the avatar URL before it is loaded as a round
                // image.
                GlideUtil.displayImageRound(sections.getLecturers().get(0).getImgUrl()+"!300x300", ivHead);
            }
            // This load is requested after the cover plan into the same view, so it is the last
            // image asked for there.
            GlideUtil.displayImage(image, ivImage);
        }
        //设置背景
        public void setImage(String imageUrl){
            // The adapter's setImage calls this to change the background after the header is on
            // screen.
            GlideUtil.displayImage(imageUrl, ivImage);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvPoint)
        TextView tvPoint;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.ivImg1)
        ImageView ivImg1;
        @BindView(R.id.ivImg2)
        ImageView ivImg2;
        @BindView(R.id.ivImg3)
        ImageView ivImg3;
        @BindView(R.id.clImg1)
        ConstraintLayout clImg1;
        @BindView(R.id.ivImg4)
        ImageView ivImg4;
        @BindView(R.id.ivImg5)
        ImageView ivImg5;
        @BindView(R.id.ivImg6)
        ImageView ivImg6;
        @BindView(R.id.clImg2)
        ConstraintLayout clImg2;
        @BindView(R.id.ivImg7)
        ImageView ivImg7;
        @BindView(R.id.ivImg8)
        ImageView ivImg8;
        @BindView(R.id.ivImg9)
        ImageView ivImg9;
        @BindView(R.id.clImg3)
        ConstraintLayout clImg3;
        /**
         * Index into noteInfoList of the bound note. It is set in onBindViewHolder before any
         * click can use it.
         */
        private int position;
        public void setPosition(int position) {
            this.position = position;
        }

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.ivImg1, R.id.ivImg2, R.id.ivImg3, R.id.ivImg4, R.id.ivImg5, R.id.ivImg6, R.id.ivImg7, R.id.ivImg8, R.id.ivImg9})
        public void onViewClicked(android.view.View view) {
            // Slot index from 0 to 8, taken from the clicked view's id.
            int current = 0;
            switch (view.getId()) {
                case R.id.ivImg1:
                    current = 0;
                    break;
                case R.id.ivImg2:
                    current = 1;
                    break;
                case R.id.ivImg3:
                    current = 2;
                    break;
                case R.id.ivImg4:
                    current = 3;
                    break;
                case R.id.ivImg5:
                    current = 4;
                    break;
                case R.id.ivImg6:
                    current = 5;
                    break;
                case R.id.ivImg7:
                    current = 6;
                    break;
                case R.id.ivImg8:
                    current = 7;
                    break;
                case R.id.ivImg9:
                    current = 8;
                    break;
            }
            // 四张图时第三、四张显示在ivImg4、ivImg5中
            if (noteInfoList.get(position).getImages() != null && noteInfoList.get(position).getImages().size() == 4 && current >= 3) {
                // For example, with four images, tapping ivImg5 gives slot 4, which is shifted to
                // 3, the fourth image in the list.
                current--;
            }
            Intent intent = new Intent(context, ImageBrowserActivity.class);
            // Holds every image URL of the note in list order, so current indexes into the same
            // list the browser receives.
            List<String> photoAlbum = new ArrayList();
            for (NoteInfo.ImagesBean bean : noteInfoList.get(position).getImages()) {
                photoAlbum.add(bean.getImgUrl());
            }
            intent.putExtra("current", current);
            // photoAlbum is an ArrayList, so the cast to Serializable holds and the list can
            // travel as an intent extra.
            intent.putExtra("photoAlbum", (Serializable) photoAlbum);
            context.startActivity(intent);
        }
    }
}
