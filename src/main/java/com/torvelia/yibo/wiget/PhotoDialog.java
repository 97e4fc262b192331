/*
 * One click listener serves all three buttons. Each dismisses the dialog, then the view's id picks
 * position 0 for the camera or 1 for the album.
 */
package com.torvelia.yibo.wiget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.torvelia.yibo.R;

/**
 * The head picture's source, at the bottom of the screen: position 0 takes a photo, 1 picks one
 * from the album.
 */
public class PhotoDialog extends Dialog {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public PhotoDialog(Context context, final OnItemClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_photo);
        // Bottom gravity plus a match-parent width make the dialog a full-width sheet along the
        // screen's bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Cancel matches neither id, so it only closes the dialog and the listener hears
                // nothing.
                if (v.getId() == R.id.tvCamera) {
                    listener.onItemClick(0);
                } else if (v.getId() == R.id.tvAlbum) {
                    listener.onItemClick(1);
                }
            }
        };
        findViewById(R.id.tvCamera).setOnClickListener(click);
        findViewById(R.id.tvAlbum).setOnClickListener(click);
        findViewById(R.id.tvCancel).setOnClickListener(click);
    }
}
