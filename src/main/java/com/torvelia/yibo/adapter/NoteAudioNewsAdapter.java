/*
 * Supplies the rows of an AdapterView list of notes: each row shows the note's text and up to nine
 * images in fixed image slots. getView reuses a row's ViewHolder through the view tag and stores
 * the row position on it. It then resets the visibility of every slot for the current note, so a
 * recycled row shows only the current note's images. Tapping an image makes the holder map the
 * slot back to an image index and open ImageBrowserActivity with that index and the note's full
 * list of image URLs.
 */
package com.torvelia.yibo.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvelia.yibo.R;
import com.torvelia.yibo.activity.ImageBrowserActivity;
import com.torvelia.yibo.entity.NoteInfo;
import com.torvelia.yibo.utils.GlideUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NoteAudioNewsAdapter extends BaseAdapter {

    private Context context;
    /**
     * Notes shown by the adapter, held by reference; getCount treats null as empty, while getItem
     * and getView index it directly.
     */
    private List<NoteInfo> data;
    private LayoutInflater inflater;
    /**
     * Holder of the row most recently bound; getView overwrites it on every call, so it is
     * meaningful only inside that call.
     */
    private ViewHolder holder;

    public NoteAudioNewsAdapter(Context context, List<NoteInfo> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        Log.i("数组--",(data == null ? 0 : data.size())+"");
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        // Callers stay within getCount, so a valid index implies data is non-null here.
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id does not follow its note when the list changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {

        if (view == null) {
            // Inflated with no parent, so the root's layout_ attributes from the XML are not
            // applied; the holder goes into the tag so a recycled row skips the view lookups.
            view = inflater.inflate(R.layout.item_note_audio_new_adapter, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Refreshed on every bind because a recycled holder may have shown another note;
        // onViewClicked reads it to pick the note.
        holder.setPosition(i);
        holder.tvContent.setText(data.get(i).getContent());

        // Lay out up to nine images; a four-image note uses slots 1, 2, 4, 5 to form a 2x2 grid
        for (int j = 0; j < 9; j++) {
            // Index j inside the image count fills a slot, otherwise the slot is hidden; a null
            // list hides all nine. For example, three images fill ivImg1 to ivImg3 and hide ivImg4
            // to ivImg9.
            if (data.get(i).getImages() != null && j < data.get(i).getImages().size()) {
                switch (j){
                    case 0:{
                        holder.ivImg1.setVisibility(View.VISIBLE);
                        GlideUtil.displayImage(data.get(i).getImages().get(j).getImgUrl(),holder.ivImg1);
                        break;
                    }
                    case 1:{
                        holder.ivImg2.setVisibility(View.VISIBLE);
                        GlideUtil.displayImage(data.get(i).getImages().get(j).getImgUrl(),holder.ivImg2);
                        break;
                    }
                    case 2:{
                        // For four images the third image goes to ivImg4, and ivImg3 is left for j
                        // = 3 to hide.
                        if (data.get(i).getImages() != null && data.get(i).getImages().size() == 4){
                            holder.ivImg4.setVisibility(View.VISIBLE);
                            GlideUtil.displayImage(data.get(i).getImages().get(j).getImgUrl(),holder.ivImg4);
                            break;
                        }
                        holder.ivImg3.setVisibility(View.VISIBLE);
                        GlideUtil.displayImage(data.get(i).getImages().get(j).getImgUrl(),holder.ivImg3);
                        break;
                    }
                    case 3:{
                        if (data.get(i).getImages() != null && data.get(i).getImages().size() == 4){
                            holder.ivImg5.setVisibility(View.VISIBLE);
                            // ivImg3 is not used by a four-image note; j = 2 placed its image in
                            // ivImg4 without touching ivImg3, so it is hidden here in case a
                            // recycled row still shows it.
                            holder.ivImg3.setVisibility(View.GONE);
                            GlideUtil.displayImage(data.get(i).getImages().get(j).getImgUrl(),holder.ivImg5);
                            break;
                        }
                        holder.ivImg4.setVisibility(View.VISIBLE);
                        GlideUtil.displayImage(data.get(i).getImages().get(j).getImgUrl(),holder.ivImg4);
                        break;
                    }
                    case 4:{
                        if (data.get(i).getImages() != null && data.get(i).getImages().size() == 4){
                            break;
                        }
                        holder.ivImg5.setVisibility(View.VISIBLE);
                        GlideUtil.displayImage(data.get(i).getImages().get(j).getImgUrl(),holder.ivImg5);
                        break;
                    }
                    case 5:{
                        holder.ivImg6.setVisibility(View.VISIBLE);
                        GlideUtil.displayImage(data.get(i).getImages().get(j).getImgUrl(),holder.ivImg6);
                        break;
                    }
                    case 6:{
                        holder.ivImg7.setVisibility(View.VISIBLE);
                        GlideUtil.displayImage(data.get(i).getImages().get(j).getImgUrl(),holder.ivImg7);
                        break;
                    }
                    case 7:{
                        holder.ivImg8.setVisibility(View.VISIBLE);
                        GlideUtil.displayImage(data.get(i).getImages().get(j).getImgUrl(),holder.ivImg8);
                        break;
                    }
                    case 8:{
                        holder.ivImg9.setVisibility(View.VISIBLE);
                        GlideUtil.displayImage(data.get(i).getImages().get(j).getImgUrl(),holder.ivImg9);
                        break;
                    }
                }
            }else{
                switch (j){
                    case 0:{
                        holder.ivImg1.setVisibility(View.GONE);
                        break;
                    }
                    case 1:{
                        holder.ivImg2.setVisibility(View.GONE);
                        break;
                    }
                    case 2:{
                        holder.ivImg3.setVisibility(View.GONE);
                        break;
                    }
                    case 3:{
                        holder.ivImg4.setVisibility(View.GONE);
                        break;
                    }
                    case 4:{
                        // With four images ivImg5 was made visible at j = 3 and must not be hidden
                        // again here.
                        if (data.get(i).getImages() != null && data.get(i).getImages().size() == 4){
                            break;
                        }
                        holder.ivImg5.setVisibility(View.GONE);
                        break;
                    }
                    case 5:{
                        // INVISIBLE keeps a slot's space in the layout, while GONE removes it;
                        // five images fill ivImg4 and ivImg5, so ivImg6 stays as an empty
                        // placeholder.
                        if (data.get(i).getImages() != null && data.get(i).getImages().size() == 5){
                            holder.ivImg6.setVisibility(View.INVISIBLE);
                            break;
                        }
                        holder.ivImg6.setVisibility(View.GONE);
                        break;
                    }
                    case 6:{
                        holder.ivImg7.setVisibility(View.GONE);
                        break;
                    }
                    case 7:{
                        // Likewise, seven images leave ivImg8 and, at j = 8, ivImg9 INVISIBLE.
                        // Eight images leave only ivImg9 INVISIBLE. Six images make ivImg7 to
                        // ivImg9 GONE, since no size test matches.
                        if (data.get(i).getImages() != null && data.get(i).getImages().size() == 7){
                            holder.ivImg8.setVisibility(View.INVISIBLE);
                            break;
                        }
                        holder.ivImg8.setVisibility(View.GONE);
                        break;
                    }
                    case 8:{
                        if (data.get(i).getImages() != null && (data.get(i).getImages().size() == 7|| data.get(i).getImages().size() == 8)){
                            holder.ivImg9.setVisibility(View.INVISIBLE);
                            break;
                        }
                        holder.ivImg9.setVisibility(View.GONE);
                        break;
                    }
                }
            }
        }

        return view;
    }

    /**
     * Holds a row's views and the position of the note it currently shows; the constructor has
     * ButterKnife fill the annotated fields and wire the image click handler.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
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
         * Set by getView before each bind and 0 until then; onViewClicked relies on it being
         * current.
         */
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(View view) {
            super(view);
            // Runs the matching binding for this holder type, filling every @BindView field and
            // attaching onViewClicked to the nine image slots.
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.ivImg1, R.id.ivImg2, R.id.ivImg3, R.id.ivImg4, R.id.ivImg5, R.id.ivImg6, R.id.ivImg7, R.id.ivImg8, R.id.ivImg9})
        public void onViewClicked(View view) {
            // Slot n maps to index n - 1 (n - 2 for ivImg4 and ivImg5 of a four-image note),
            // passed to the browser as the image to open first.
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
            if (data.get(position).getImages().size() == 4 && current >= 3) {
                current--;
            }

            // The browser gets the note's URLs in list order, so current indexes into photoAlbum;
            // for example, tapping ivImg5 on a four-image note gives 4, reduced to 3, which is the
            // fourth URL.
            Intent intent = new Intent(context, ImageBrowserActivity.class);
            List<String> photoAlbum = new ArrayList<>();
            // A click can only come from a visible slot, and getView shows a slot only when
            // getImages() is non-null, so the list is iterated here without a check.
            for (NoteInfo.ImagesBean imgsBean : data.get(position).getImages()) {
                photoAlbum.add(imgsBean.getImgUrl());
            }
            intent.putExtra("current", current);
            // The cast selects the Serializable overload of putExtra; ArrayList implements
            // Serializable, so the cast always holds.
            intent.putExtra("photoAlbum", (Serializable) photoAlbum);
            context.startActivity(intent);
        }
    }
}
