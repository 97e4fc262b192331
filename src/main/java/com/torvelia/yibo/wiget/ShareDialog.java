/*
 * The four buttons share one loop, and a button's index in ids is the position it reports, so the
 * order of ids fixes the numbering.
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
 * The WeChat share choices, at the bottom of the screen: position 1 a friend, 2 moments, 3
 * favourites. Cancel only closes.
 */
public class ShareDialog extends Dialog {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ShareDialog(Context context, final OnItemClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Cancel sits at index 0 so that the share targets get positions 1 to 3. Reordering this
        // array changes what each position means to callers.
        final int[] ids = {R.id.tvCancel, R.id.tvFriend, R.id.tvMoments, R.id.tvFavorite};
        for (int i = 0; i < ids.length; i++) {
            final int position = i;
            findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Every button dismisses, and index 0, cancel, stops here.
                    if (position > 0) {
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }
}
