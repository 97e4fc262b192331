/*
 * Finds the date, order number, title and amount text views of a recharge row by id and stores
 * them in the holder; unbind releases them. The lookups throw when a view is missing or has
 * another type. unbind throws if it is called after the bindings were already cleared.
 */
package com.torvelia.yibo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.yibo.R;

/**
 * Binds the four texts of one recharge row.
 */
public class RechargeListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RechargeListAdapter.MyViewHolder target;

  @UiThread
  public RechargeListAdapter$MyViewHolder_ViewBinding(RechargeListAdapter.MyViewHolder target, View source) {
    // Kept so that unbind can set this same holder's fields back to null.
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvOrderId = null;
    target.tvTitle = null;
    target.tvMoney = null;
  }
}
