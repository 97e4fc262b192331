/*
 * Confirming clears Glide's memory cache at once. A background thread then clears Glide's disk
 * cache and empties both cache directories. Only after all of that finishes does it post a toast
 * back to the UI thread. Cancel only dismisses.
 */
package com.torvelia.yibo.wiget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.torvelia.yibo.R;
import com.torvelia.yibo.utils.CommonUtils;

import java.io.File;

/**
 * Asks before clearing the app's cache: Glide's disk and memory caches and whatever else lies in
 * the internal and external cache directories. Downloads live elsewhere and stay.
 */
public class ClearDialog extends Dialog {

    public ClearDialog(Context context) {
        super(context);
        // The background work and the toast run after the dialog is dismissed, so they use the
        // application context rather than the dialog's.
        final Context app = context.getApplicationContext();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_clear);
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
                // Glide's memory cache must be cleared on the main thread, so this runs before the
                // work is handed off.
                Glide.get(app).clearMemory();
                // Glide clears its disk cache only off the main thread.
                CommonUtils.runOnSubThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(app).clearDiskCache();
                        deleteContents(app.getCacheDir());
                        deleteContents(app.getExternalCacheDir());
                        CommonUtils.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(app, "缓存已清除", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Deletes everything under dir depth first, so each directory is already empty when its own
     * delete runs, while dir itself stays. The recursion stops at a null dir, a plain file
     * (listFiles gives null) or an unreadable directory.
     */
    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteContents(file);
            file.delete();
        }
    }
}
