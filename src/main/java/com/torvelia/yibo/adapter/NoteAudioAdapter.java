/*
 * Lists one course section as a RecyclerView: position 0 is an audio header and each later
 * position shows one note from noteInfoList, with that note's text and up to nine images. The
 * header does its binding once in its constructor and plays, pauses and seeks the audio file at
 * filePath through MediaManager. Its player callback writes the adapter's pause and progressStr
 * fields, which callers read through isPause and getProgressStr. Note rows are rebound on every
 * onBindViewHolder, and tapping an image opens ImageBrowserActivity on that note's image URLs.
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
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelia.yibo.R;
import com.torvelia.yibo.activity.ImageBrowserActivity;
import com.torvelia.yibo.entity.CourseDetail;
import com.torvelia.yibo.entity.NoteInfo;
import com.torvelia.yibo.utils.GlideUtil;
import com.torvelia.yibo.utils.MediaManager;
import com.torvelia.yibo.utils.TimeStampUtil;

import java.util.ArrayList;
import java.util.List;

public class NoteAudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Starts false; it is set to true when playback stops or pauses and back to false when it
     * starts, by both the play button and the media listener.
     */
    private boolean pause;

    public boolean isPause() {
        return pause;
    }

    /**
     * The last progress value from onProgress divided by 1000 with integer division, so 2999 gives
     * 2; it stays 0 until playback reports progress and is not reset on stop.
     */
    private int progressStr;

    private CourseDetail.ChaptersBean.SectionsBean sections;
    private List<NoteInfo> noteInfoList;
    /**
     * Audio file the header reads its duration from and plays and seeks through MediaManager.
     */
    private String filePath;

    /**
     * The lists are kept as passed in; noteInfoList may be null, and then getItemCount reports
     * only the header row.
     */
    public NoteAudioAdapter(Context context, CourseDetail.ChaptersBean.SectionsBean sections,
                            List<NoteInfo> noteInfoList, String filePath) {
        this.context = context;
        this.sections = sections;
        this.noteInfoList = noteInfoList;
        this.filePath = filePath;
    }

    private Context context;


    /**
     * View type 0 inflates the header and type 1 a note row; any other type would return null, but
     * getItemViewType only produces 0 or 1.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_note_head_audio, parent, false);
                holder = new HeadViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note, parent, false);
                holder = new MyViewHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // The header does all its binding in its constructor, so type 0 has nothing to refresh
        // here.
        switch (getItemViewType(position)) {
            case 0:
                break;
            case 1:
                MyViewHolder viewHolder = (MyViewHolder) holder;
                // Row 0 is the header, so adapter position 3 shows note index 2; the index is also
                // stored in the holder for its tap handler.
                final int pos = position - 1;
                viewHolder.setPosition(pos);
                viewHolder.tvContent.setText(noteInfoList.get(pos).getContent());
                // All nine slots are visited on every bind, so a recycled row hides or reuses
                // slots that a previous note with more images left visible.
                for (int i = 0; i < 9; i++) {
                    // Slot i is filled only when the note has more than i images; a null image
                    // list takes the else branch for every i, which hides all nine slots.
                    if (noteInfoList.get(pos).getImages() != null && i < noteInfoList.get(pos).getImages().size()) {
                        switch (i) {
                            case 0:
                                viewHolder.ivImg1.setVisibility(View.VISIBLE);
                                GlideUtil.displayImage(noteInfoList.get(pos).getImages().get(i).getImgUrl(), viewHolder.ivImg1);
                                break;
                            case 1:
                                viewHolder.ivImg2.setVisibility(View.VISIBLE);
                                GlideUtil.displayImage(noteInfoList.get(pos).getImages().get(i).getImgUrl(), viewHolder.ivImg2);
                                break;
                            case 2:
                                // Exactly four images are shown as a two-by-two grid: ivImg1, ivImg2, ivImg4, ivImg5
                                if (noteInfoList.get(pos).getImages() != null && noteInfoList.get(pos).getImages().size() == 4) {
                                    viewHolder.ivImg4.setVisibility(View.VISIBLE);
                                    GlideUtil.displayImage(noteInfoList.get(pos).getImages().get(i).getImgUrl(), viewHolder.ivImg4);

                                } else {
                                    viewHolder.ivImg3.setVisibility(View.VISIBLE);
                                    GlideUtil.displayImage(noteInfoList.get(pos).getImages().get(i).getImgUrl(), viewHolder.ivImg3);
                                }
                                break;
                            // Worked case with four images: i 0 and 1 fill ivImg1 and ivImg2, i 2
                            // fills ivImg4, i 3 fills ivImg5 and hides ivImg3, which i 2 left
                            // untouched and a recycled row may still show.
                            case 3:

                                if (noteInfoList.get(pos).getImages() != null && noteInfoList.get(pos).getImages().size() == 4) {
                                    viewHolder.ivImg5.setVisibility(View.VISIBLE);
                                    viewHolder.ivImg3.setVisibility(View.GONE);
                                    GlideUtil.displayImage(noteInfoList.get(pos).getImages().get(i).getImgUrl(), viewHolder.ivImg5);

                                } else {
                                    // With three, five or more images the fourth image goes into
                                    // ivImg4, its natural slot.
                                    viewHolder.ivImg4.setVisibility(View.VISIBLE);
                                    GlideUtil.displayImage(noteInfoList.get(pos).getImages().get(i).getImgUrl(), viewHolder.ivImg4);
                                }
                                break;
                            case 4:
                                if (noteInfoList.get(pos).getImages() != null && noteInfoList.get(pos).getImages().size() != 4) {
                                    viewHolder.ivImg5.setVisibility(View.VISIBLE);
                                    GlideUtil.displayImage(noteInfoList.get(pos).getImages().get(i).getImgUrl(), viewHolder.ivImg5);
                                }

                                break;
                            // From the sixth image on, each index maps straight to its slot,
                            // whatever the count.
                            case 5:
                                viewHolder.ivImg6.setVisibility(View.VISIBLE);
                                GlideUtil.displayImage(noteInfoList.get(pos).getImages().get(i).getImgUrl(), viewHolder.ivImg6);
                                break;
                            case 6:
                                viewHolder.ivImg7.setVisibility(View.VISIBLE);
                                GlideUtil.displayImage(noteInfoList.get(pos).getImages().get(i).getImgUrl(), viewHolder.ivImg7);
                                break;
                            case 7:
                                viewHolder.ivImg8.setVisibility(View.VISIBLE);
                                GlideUtil.displayImage(noteInfoList.get(pos).getImages().get(i).getImgUrl(), viewHolder.ivImg8);
                                break;
                            case 8:
                                viewHolder.ivImg9.setVisibility(View.VISIBLE);
                                GlideUtil.displayImage(noteInfoList.get(pos).getImages().get(i).getImgUrl(), viewHolder.ivImg9);
                                break;
                            default:
                                break;
                        }
                    } else {

                        // Slots past the last image are hidden; the exceptions below decide
                        // between GONE, which frees the space, and INVISIBLE, which keeps it.
                        switch (i) {
                            case 0:
                                viewHolder.ivImg1.setVisibility(View.GONE);
                                break;
                            case 1:
                                viewHolder.ivImg2.setVisibility(View.GONE);
                                break;
                            case 2:
                                viewHolder.ivImg3.setVisibility(View.GONE);
                                break;
                            case 3:
                                viewHolder.ivImg4.setVisibility(View.GONE);
                                break;
                            case 4:
                                if (noteInfoList.get(pos).getImages() != null && noteInfoList.get(pos).getImages().size() == 4) {
                                    // ivImg5 already holds the fourth image
                                } else {
                                    viewHolder.ivImg5.setVisibility(View.GONE);
                                }

                                break;
                            // With five images ivImg6 is INVISIBLE, so it still takes its space in
                            // the layout next to ivImg4 and ivImg5; any other count lacking a
                            // sixth image removes it with GONE.
                            case 5:
                                if (noteInfoList.get(pos).getImages() != null && noteInfoList.get(pos).getImages().size() == 5) {
                                    viewHolder.ivImg6.setVisibility(View.INVISIBLE);
                                } else {
                                    viewHolder.ivImg6.setVisibility(View.GONE);
                                }
                                break;
                            case 6:
                                viewHolder.ivImg7.setVisibility(View.GONE);
                                break;
                            case 7:
                                // With seven images both ivImg8 and ivImg9 become INVISIBLE, and
                                // with eight only ivImg9; counts of six or fewer hide both with
                                // GONE.
                                if (noteInfoList.get(pos).getImages() != null && noteInfoList.get(pos).getImages().size() == 7) {
                                    viewHolder.ivImg8.setVisibility(View.INVISIBLE);
                                } else {
                                    viewHolder.ivImg8.setVisibility(View.GONE);
                                }
                                break;
                            case 8:
                                if (noteInfoList.get(pos).getImages() != null && (noteInfoList.get(pos).getImages().size() == 7 || noteInfoList.get(pos).getImages().size() == 8)) {
                                    viewHolder.ivImg9.setVisibility(View.INVISIBLE);
                                } else {
                                    viewHolder.ivImg9.setVisibility(View.GONE);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One row is added for the header, so a null or empty note list still gives a count of 1.
        return noteInfoList != null ? noteInfoList.size() + 1 : 1;
    }

    /**
     * Header row: shows the section's title, intro, image and first lecturer, and mirrors playback
     * of filePath in the play icon, seek bar and time labels as well as the adapter's pause and
     * progressStr.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.sbProgress)
        SeekBar sbProgress;

        /**
         * Player callback created in the constructor and handed to MediaManager on every play and
         * every seek.
         */
        private MediaManager.OnMediaPlayerListener listener;

        @OnClick(R.id.ivPlay)
        public void onViewClicked() {
            // The icon and pause flag follow isPlaying as read right after playSound returns: stop
            // icon while playing, play icon otherwise.
            MediaManager.getInstance().playSound(filePath, listener);
            if (MediaManager.getInstance().isPlaying()) {
                ivPlay.setImageResource(R.mipmap.icon_stop);
                pause = false;
            } else {
                ivPlay.setImageResource(R.mipmap.icon_play);
                pause = true;
            }
        }

        @BindView(R.id.ivPlay)
        ImageView ivPlay;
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
        @BindView(R.id.tvCurrent)
        TextView tvCurrent;
        @BindView(R.id.tvDuration)
        TextView tvDuration;


        /**
         * True while the user drags the seek bar; onProgress skips its updates then, so playback
         * ticks do not move the thumb under the finger.
         */
        private boolean sbTouch;

        public HeadViewHolder(View view) {
            super(view);
            // The bound views are null until this call, so it must come before any of them is used
            // below.
            ButterKnife.bind(this, view);
            tvTitle.setText(sections.getSectionName());
            // A null intro leaves tvContent with its layout text rather than clearing it.
            if (sections.getIntro() != null) {
                tvContent.setText(sections.getIntro());
            }
            GlideUtil.displayImage(sections.getImgUrl(), ivImage);
            // Only the first lecturer is shown; with none, the name, info and avatar keep their
            // layout defaults.
            if (sections.getLecturers() != null && sections.getLecturers().size() > 0) {
                tvName.setText(sections.getLecturers().get(0).getName());
                tvInfo.setText(sections.getLecturers().get(0).getIntro());
                GlideUtil.displayImageRound(sections.getLecturers().get(0).getImgUrl()+"!300x300", ivHead);
            }
            // The file's duration is both the seek bar maximum and the duration label, so seek bar
            // progress, onProgress values and setProgress all share that unit.
            final int duration = MediaManager.getInstance().getDuration(filePath);
            tvDuration.setText(TimeStampUtil.stampToTime(duration));
            tvCurrent.setText(TimeStampUtil.stampToTime(0L));
            sbProgress.setProgress(0);
            sbProgress.setMax(duration);
            listener = new MediaManager.OnMediaPlayerListener() {
                @Override
                public void onStart() {
                    ivPlay.setImageResource(R.mipmap.icon_stop);
                    pause = false;
                }

                @Override
                public void onProgress(int progress) {
                    if (!sbTouch) {
                        sbProgress.setProgress(progress);
                        tvCurrent.setText(TimeStampUtil.stampToTime(progress));
                        // Only this callback updates progressStr, and only while the bar is not
                        // being dragged.
                        progressStr = progress / 1000;
                    }

                }

                @Override
                public void onStop() {
                    ivPlay.setImageResource(R.mipmap.icon_play);
                    // On stop the bar jumps to the end and the current label copies the duration
                    // label's text, so both show the full length.
                    tvCurrent.setText(tvDuration.getText());
                    sbProgress.setProgress(duration);
                    pause = true;
                }

                @Override
                public void onPause() {
                    ivPlay.setImageResource(R.mipmap.icon_play);
                    pause = true;
                }
            };
            sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    sbTouch = true;

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    sbTouch = false;
                    // Seeking happens only when the drag ends, not on each change, and the same
                    // listener is passed again so its callbacks keep updating this header.
                    MediaManager.getInstance().setProgress(filePath, seekBar.getProgress(), listener);


                }
            });
        }
    }

    /**
     * Note row: a text and nine image slots in three row layouts; position is set on every bind so
     * the tap handler reads the right note.
     */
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
         * Index into noteInfoList, which is the adapter position minus 1, written by
         * onBindViewHolder before the row is shown.
         */
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        @OnClick({R.id.ivImg1, R.id.ivImg2, R.id.ivImg3, R.id.ivImg4, R.id.ivImg5, R.id.ivImg6, R.id.ivImg7, R.id.ivImg8, R.id.ivImg9})
        public void onViewClicked(View view) {
            // This local holds the tapped slot's index. Unknown ids fall back to 0.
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
                default:

                    break;

            }
            // With four images the third and fourth sit in ivImg4 and ivImg5.
            if (noteInfoList.get(this.position).getImages().size() == 4 && current >= 3) {
                current--;
            }
            // The browser receives every image URL of the note plus the index to open first;
            // tapping ivImg5 in a four-image note gives current 4, lowered to 3, which is the
            // fourth image.
            Intent intent = new Intent(context, ImageBrowserActivity.class);
            ArrayList<String> photoAlbum = new ArrayList<>();
            for (NoteInfo.ImagesBean imagesBean : noteInfoList.get(this.position).getImages()) {
                photoAlbum.add(imagesBean.getImgUrl());
            }
            intent.putExtra("current", current);
            intent.putExtra("photoAlbum", photoAlbum);
            context.startActivity(intent);

        }

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Returns the value set in the header's onProgress, in the progress unit divided by 1000.
     */
    public int getProgressStr() {
        return progressStr;
    }

    /**
     * Only position 0 is the header; every later position is a note row.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }
}
