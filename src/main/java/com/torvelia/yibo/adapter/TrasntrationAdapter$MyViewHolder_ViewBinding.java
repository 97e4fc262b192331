/*
 * Connects a TrasntrationAdapter.MyViewHolder to its row views. The constructor looks up eight
 * views by id and stores them in the holder's fields, and unbind nulls those fields again. No
 * click listeners are set here; the holder sets its own on llRoot.
 */
package com.torvelia.yibo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.yibo.R;

public class TrasntrationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private TrasntrationAdapter.MyViewHolder target;

  @UiThread
  public TrasntrationAdapter$MyViewHolder_ViewBinding(TrasntrationAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type fails here, naming the quoted field.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTranstrationId = Utils.findRequiredViewAsType(source, R.id.tvTranstrationId, "field 'tvTranstrationId'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvWxCode = Utils.findRequiredViewAsType(source, R.id.tvWxCode, "field 'tvWxCode'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrasntrationAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTranstrationId = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvPeriod = null;
    target.tvMoney = null;
    target.tvWxCode = null;
    target.llRoot = null;
  }
}
