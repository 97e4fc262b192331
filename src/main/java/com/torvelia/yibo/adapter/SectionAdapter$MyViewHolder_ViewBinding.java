/*
 * Binds the views of a SectionAdapter.MyViewHolder from an inflated row and wires its root click.
 * The constructor looks up each required view by id, casts it to the field's type and assigns it
 * to the holder. It also sets a debounced listener on the root layout that calls the holder's
 * onViewClicked. unbind reverses all of this and may run only once.
 */
package com.torvelia.yibo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.yibo.R;

public class SectionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null afterwards marks the bindings as cleared.
   */
  private SectionAdapter.MyViewHolder target;

  /**
   * Kept separately so unbind can detach the listener after target.llRoot has been nulled.
   */
  private View llRootView;

  @UiThread
  public SectionAdapter$MyViewHolder_ViewBinding(final SectionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has a different
    // type, so a layout change surfaces here at bind time.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvSectionName = Utils.findRequiredViewAsType(source, R.id.tvSectionName, "field 'tvSectionName'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivType2 = Utils.findRequiredViewAsType(source, R.id.ivType2, "field 'ivType2'", ImageView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", TextView.class);
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rlStatus, "field 'rlStatus'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.llRoot, "field 'llRoot' and method 'onViewClicked'");
    target.llRoot = Utils.castView(view, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
    llRootView = view;
    // The debouncing listener ignores further clicks until the main thread's next posted task
    // runs, so a double tap calls onViewClicked once.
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
    SectionAdapter.MyViewHolder target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvSectionName = null;
    target.ivType = null;
    target.tvTime = null;
    target.ivType2 = null;
    target.ivStatus = null;
    target.rlStatus = null;
    target.llRoot = null;

    // Removing the listener drops the anonymous class's reference to the holder.
    llRootView.setOnClickListener(null);
    llRootView = null;
  }
}
