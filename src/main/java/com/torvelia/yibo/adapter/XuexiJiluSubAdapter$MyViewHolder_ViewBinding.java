/*
 * Binds a MyViewHolder's view fields to children of a row view and sends taps on the llRoot child
 * to the holder's onViewClicked. The constructor fills every field and installs the listener, and
 * unbind reverses both. unbind may run only once: it clears the stored target and throws if called
 * again.
 */
package com.torvelia.yibo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.yibo.R;

public class XuexiJiluSubAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private XuexiJiluSubAdapter.MyViewHolder target;

  /**
   * Kept apart from target.llRoot so unbind can still remove the listener after the target's
   * fields are nulled.
   */
  private View llRootView;

  @UiThread
  public XuexiJiluSubAdapter$MyViewHolder_ViewBinding(final XuexiJiluSubAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source, and the typed lookups also throw if the
    // view has another type, so the row layout must contain all seven ids.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tvName1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tvName2, "field 'tvName2'", TextView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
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
    XuexiJiluSubAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvPoint = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.line1 = null;
    target.line2 = null;
    target.llRoot = null;

    // Detaching the listener drops the anonymous listener's hold on the holder.
    llRootView.setOnClickListener(null);
    llRootView = null;
  }
}
