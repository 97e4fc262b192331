/*
 * Looks up tvSpeed, selected and llRoot in a speed row and assigns them to
 * SpeedAdapter.MyViewHolder, with clicks on llRoot calling its onViewClicked. A missing id or
 * wrong view type throws during construction. unbind clears the three fields and the listener, and
 * a second unbind throws.
 */
package com.torvelia.yibo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.yibo.R;

public class SpeedAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SpeedAdapter.MyViewHolder target;

  /**
   * Kept apart from target.llRoot so unbind can still reach the clicked view after the holder's
   * fields are nulled.
   */
  private View llRootView;

  @UiThread
  public SpeedAdapter$MyViewHolder_ViewBinding(final SpeedAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tvSpeed, "field 'tvSpeed'", TextView.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.selected, "field 'selected'", ImageView.class);
    // llRoot is fetched untyped first because it serves both as a field and as the click target.
    view = Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot' and method 'onViewClicked'");
    target.llRoot = Utils.castView(view, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    llRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpeed = null;
    target.selected = null;
    target.llRoot = null;

    llRootView.setOnClickListener(null);
    llRootView = null;
  }
}
