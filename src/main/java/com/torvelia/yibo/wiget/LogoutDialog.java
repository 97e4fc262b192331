/*
 * Cancel and confirm both dismiss the dialog first. Only confirm then calls the listener, always
 * with position 0.
 */
package com.torvelia.yibo.wiget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.torvelia.yibo.R;

/**
 * Asks before logging out; only the confirm button reaches the listener.
 */
public class LogoutDialog extends Dialog {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The listener is called without a null check, so a caller must pass one.
     */
    public LogoutDialog(Context context, final OnItemClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_logout);
        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onItemClick(0);
            }
        });
    }
}
