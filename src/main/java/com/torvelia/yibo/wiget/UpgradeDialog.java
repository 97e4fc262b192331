/*
 * Fills the title and body from the VersionBean. Cancel only dismisses, while update dismisses and
 * then starts an ACTION_VIEW intent on the bean's URL, which the system hands to an app that can
 * open it, such as a browser.
 */
package com.torvelia.yibo.wiget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.torvelia.yibo.R;
import com.torvelia.yibo.entity.VersionBean;

/**
 * Tells of a new version and its notes; updating opens its download address in a browser.
 */
public class UpgradeDialog extends Dialog {

    /**
     * context and versionBean are final so the click listener can reach them when the button is
     * pressed.
     */
    public UpgradeDialog(final Context context, final VersionBean versionBean) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_upgrade);
        ((TextView) findViewById(R.id.tvVersion)).setText("发现新版本 V" + versionBean.getVersion());
        ((TextView) findViewById(R.id.tvContent)).setText(versionBean.getContent());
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
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(versionBean.getUrl())));
            }
        });
    }
}
