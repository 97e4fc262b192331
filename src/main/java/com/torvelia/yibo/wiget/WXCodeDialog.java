package com.torvelia.yibo.wiget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.torvelia.yibo.R;
import com.torvelia.yibo.utils.CommonUtils;

/**
 * After a purchase, the head teacher's WeChat to add: a WeChat id (as the order list shows it)
 * with a button that copies it.
 */
public class WXCodeDialog extends Dialog {

    public WXCodeDialog(final Context context, final String wxCode) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wx_code);
        ((TextView) findViewById(R.id.tvWxCode)).setText("班主任微信：" + wxCode);
        findViewById(R.id.tvCopy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.copyText(context, wxCode, "微信号已复制");
            }
        });
        findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
