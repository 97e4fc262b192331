/*
 * Shows a list of notes in a RecyclerView, each row with its text, a formatted add time and up to
 * nine images laid out in three rows of three image views. The image count picks which slots are
 * used: four images fill a 2x2 block (slots 1, 2, 4, 5), and some counts leave empty cells
 * INVISIBLE instead of GONE so they still take space. onBindViewHolder stores the row's position
 * in the holder, and the holder's click handler uses it with the adapter's list and context to
 * open ImageBrowserActivity with every image URL of that note and the index of the one tapped.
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
import com.torvelia.yibo.entity.NoteInfo;
import com.torvelia.yibo.utils.GlideUtil;
import com.torvelia.yibo.utils.TimeStampUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The list is stored as given, not copied, so the adapter always reads the caller's current
     * list contents.
     */
    private List<NoteInfo> noteInfoList;

    public NoteAdapter(Context context, List<NoteInfo> noteInfoList) {
        this.context = context;
        this.noteInfoList = noteInfoList;
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only hands a
     * recycled holder back to the same position; onCreateViewHolder ignores the type and always
     * inflates the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent but without attaching lets the row get the parent's layout
        // params; RecyclerView attaches it itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_note, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        // The holder keeps the position it was bound at, which is what onViewClicked later uses to
        // find the note.
        myViewHolder.setPosition(i);
        myViewHolder.tvContent.setText(noteInfoList.get(i).getContent());
        myViewHolder.tvDate.setText(TimeStampUtil.stampToDate(noteInfoList.get(i).getAddTime(), 2));
        // Nine image slots; a note with four images uses a 2x2 layout (slots 1, 2, 4, 5)
        for (int j = 0; j < 9; j++) {
            // Every pass sets the visibility of one slot, so all nine slots are decided on each
            // bind; a null image list sends every slot to the hiding branch. Example with four
            // images: j=0 fills ivImg1, j=1 fills ivImg2, j=2 fills ivImg4, j=3 fills ivImg5 and
            // hides ivImg3, and j=4 to j=8 hide the rest apart from ivImg5.
            if ((noteInfoList.get(i).getImages() != null) && j < noteInfoList.get(i).getImages().size()) {
                switch (j) {
                    case 0:
                        myViewHolder.ivImg1.setVisibility(View.VISIBLE);
                        GlideUtil.displayImage(noteInfoList.get(i).getImages().get(j).getImgUrl(), myViewHolder.ivImg1);
                        break;
                    case 1:
                        myViewHolder.ivImg2.setVisibility(View.VISIBLE);
                        GlideUtil.displayImage(noteInfoList.get(i).getImages().get(j).getImgUrl(), myViewHolder.ivImg2);
                        break;
                    case 2:
                        // With exactly four images the third image starts the second row in
                        // ivImg4, leaving the third cell of the first row empty.
                        if (noteInfoList.get(i).getImages() != null && noteInfoList.get(i).getImages().size() != 4) {
                            myViewHolder.ivImg3.setVisibility(View.VISIBLE);
                            GlideUtil.displayImage(noteInfoList.get(i).getImages().get(j).getImgUrl(), myViewHolder.ivImg3);
                        } else {
                            myViewHolder.ivImg4.setVisibility(View.VISIBLE);
                            GlideUtil.displayImage(noteInfoList.get(i).getImages().get(j).getImgUrl(), myViewHolder.ivImg4);
                        }
                        break;
                    case 3:
                        // With four images the fourth image goes to ivImg5, and ivImg3 must be
                        // hidden here because its own pass (j=2) put the image elsewhere and never
                        // set its visibility.
                        if (noteInfoList.get(i).getImages() != null && noteInfoList.get(i).getImages().size() != 4) {
                            myViewHolder.ivImg4.setVisibility(View.VISIBLE);
                            GlideUtil.displayImage(noteInfoList.get(i).getImages().get(j).getImgUrl(), myViewHolder.ivImg4);
                        } else {
                            myViewHolder.ivImg5.setVisibility(View.VISIBLE);
                            myViewHolder.ivImg3.setVisibility(View.GONE);
                            GlideUtil.displayImage(noteInfoList.get(i).getImages().get(j).getImgUrl(), myViewHolder.ivImg5);
                        }
                        break;
                    case 4:
                        if (noteInfoList.get(i).getImages() != null && noteInfoList.get(i).getImages().size() != 4) {
                            myViewHolder.ivImg5.setVisibility(View.VISIBLE);
                            GlideUtil.displayImage(noteInfoList.get(i).getImages().get(j).getImgUrl(), myViewHolder.ivImg5);
                        }
                        break;
                    case 5:
                        // From the sixth image on, slot j+1 holds image j directly, whatever the
                        // count.
                        myViewHolder.ivImg6.setVisibility(View.VISIBLE);
                        GlideUtil.displayImage(noteInfoList.get(i).getImages().get(j).getImgUrl(), myViewHolder.ivImg6);
                        break;
                    case 6:
                        myViewHolder.ivImg7.setVisibility(View.VISIBLE);
                        GlideUtil.displayImage(noteInfoList.get(i).getImages().get(j).getImgUrl(), myViewHolder.ivImg7);
                        break;
                    case 7:
                        myViewHolder.ivImg8.setVisibility(View.VISIBLE);
                        GlideUtil.displayImage(noteInfoList.get(i).getImages().get(j).getImgUrl(), myViewHolder.ivImg8);
                        break;
                    case 8:
                        myViewHolder.ivImg9.setVisibility(View.VISIBLE);
                        GlideUtil.displayImage(noteInfoList.get(i).getImages().get(j).getImgUrl(), myViewHolder.ivImg9);
                        break;
                }
            } else {
                switch (j) {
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
                        // With four images ivImg5 already holds the fourth image from the j=3
                        // pass, so it must not be hidden again here.
                        if (noteInfoList.get(i).getImages() == null || noteInfoList.get(i).getImages().size() != 4)
                            myViewHolder.ivImg5.setVisibility(View.GONE);
                        break;
                    case 5:
                        // INVISIBLE still takes layout space while GONE does not: with five images
                        // the empty third cell of the second row keeps its room next to ivImg4 and
                        // ivImg5.
                        if (noteInfoList.get(i).getImages() != null && noteInfoList.get(i).getImages().size() == 5) {
                            myViewHolder.ivImg6.setVisibility(View.INVISIBLE);
                        } else {
                            myViewHolder.ivImg6.setVisibility(View.GONE);
                        }
                        break;
                    case 6:
                        myViewHolder.ivImg7.setVisibility(View.GONE);
                        break;
                    case 7:
                        // With seven images the last row shows one image, so ivImg8 and ivImg9
                        // both stay INVISIBLE; with eight images only ivImg9 does (next case).
                        if (noteInfoList.get(i).getImages() != null && noteInfoList.get(i).getImages().size() == 7) {
                            myViewHolder.ivImg8.setVisibility(View.INVISIBLE);
                        } else {
                            myViewHolder.ivImg8.setVisibility(View.GONE);
                        }
                        break;
                    case 8:
                        // Counts 7 and 8 leave the last row partly filled, so ivImg9 keeps its
                        // space; with nine images this branch is never reached for j=8, and with
                        // fewer than seven the whole row is GONE.
                        if (noteInfoList.get(i).getImages() != null && (noteInfoList.get(i).getImages().size() == 7 || noteInfoList.get(i).getImages().size() == 8)) {
                            myViewHolder.ivImg9.setVisibility(View.INVISIBLE);
                        } else {
                            myViewHolder.ivImg9.setVisibility(View.GONE);
                        }

                        break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of failing.
        return noteInfoList == null ? 0 : noteInfoList.size();
    }

    /**
     * Non-static inner class, so the click handler can read the adapter's noteInfoList and context
     * directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvPoint)
        TextView tvPoint;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvDate)
        TextView tvDate;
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
         * Set on every bind; it is the bind-time index into noteInfoList, not a live adapter
         * position.
         */
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public MyViewHolder(View view) {
            super(view);
            // Binding fills the annotated view fields and registers onViewClicked on the nine
            // image ids.
            ButterKnife.bind(this, view);
        }


        /**
         * Turns the tapped view's id into a slot index from 0 to 8, then into the index of the
         * image in the note's list.
         */
        @OnClick({R.id.ivImg1, R.id.ivImg2, R.id.ivImg3, R.id.ivImg4, R.id.ivImg5, R.id.ivImg6, R.id.ivImg7, R.id.ivImg8, R.id.ivImg9})
        public void onViewClicked(View view) {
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
            // With four images the third and fourth sit in ivImg4 and ivImg5.
            if (noteInfoList.get(position).getImages().size() == 4 && current >= 3) {
                // Example with four images: tapping ivImg4 gives 3, lowered to 2, the third image;
                // tapping ivImg5 gives 4, lowered to 3, the fourth.
                current--;
            }
            Intent intent = new Intent(context, ImageBrowserActivity.class);
            // URLs are copied in list order, so the index computed above points at the tapped
            // image in this list.
            List<String> images = new ArrayList<>();
            for (NoteInfo.ImagesBean imagesBean : noteInfoList.get(position).getImages()) {
                images.add(imagesBean.getImgUrl());
            }
            intent.putExtra("current", current);
            // The cast compiles against List but holds at runtime because the list is an
            // ArrayList, which is Serializable.
            intent.putExtra("photoAlbum", (Serializable)images);
            context.startActivity(intent);
        }
    }
}
