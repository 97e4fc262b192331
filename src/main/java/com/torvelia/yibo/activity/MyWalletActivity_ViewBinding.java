/*
 * Binds a MyWalletActivity. The balance label and the amount RadioGroup become its fields, and the
 * back, recharge and trade-record views all forward clicks to the one onViewClicked, which
 * switches on the clicked view's id. Each clickable view is kept in its own field so unbind can
 * detach its listener.
 */
package com.torvelia.yibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.yibo.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View ivBackView;
  private View tvRechargeView;
  private View tvTradeRecordView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Binding against the decor view requires setContentView to have run, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    // The RadioGroup is bound as a field, not a click target; the activity reads its checked id
    // only when recharge is pressed.
    target.rgAmount = Utils.findRequiredViewAsType(source, R.id.rgAmount, "field 'rgAmount'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRecharge, "method 'onViewClicked'");
    tvRechargeView = view;
    // Debouncing matters most here, since a repeated tap on recharge would otherwise request a
    // second order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTradeRecord, "method 'onViewClicked'");
    tvTradeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws before it touches views that are already
    // nulled.
    this.target = null;

    target.tvBalance = null;
    target.rgAmount = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    tvTradeRecordView.setOnClickListener(null);
    tvTradeRecordView = null;
  }
}
