package com.torvelia.yibo.wiget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.torvelia.yibo.R;
import com.torvelia.yibo.utils.ConvertUtils;
import com.torvelia.yibo.utils.GlobalConsts;

/**
 * Shows a course's price against the member's points, both in 学习点. When the points cover the
 * price the button buys (position 1); otherwise it goes to the wallet to top up (position 0).
 */
public class PayCourseDialog extends Dialog {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public PayCourseDialog(Context context, double price, final OnItemClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pay_course);
        // Points are kept in hundredths, as the price is before the callers divide it.
        double balance = GlobalConsts.loginInfo.getPoint() / 100.0;
        final boolean enough = balance >= price;
        ((TextView) findViewById(R.id.tvPrice)).setText("课程价格：" + ConvertUtils.doubleRoundTrans(price) + "学习点");
        ((TextView) findViewById(R.id.tvBalance)).setText("我的余额：" + ConvertUtils.doubleRoundTrans(balance) + "学习点");
        TextView tvConfirm = (TextView) findViewById(R.id.tvConfirm);
        tvConfirm.setText(enough ? "确认支付" : "余额不足，去充值");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onItemClick(enough ? 1 : 0);
            }
        });
        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
