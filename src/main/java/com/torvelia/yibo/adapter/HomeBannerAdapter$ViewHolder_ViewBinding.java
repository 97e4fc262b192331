/*
 * Fills the homeArl and tvCourseAll fields of a HomeBannerAdapter.ViewHolder from the inflated
 * banner view; unbind sets both back to null and throws if the binding was already cleared.
 */
package com.torvelia.yibo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.yibo.R;
import com.torvelia.yibo.wiget.AutoRollLayout;

public class HomeBannerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeBannerAdapter.ViewHolder target;

  @UiThread
  public HomeBannerAdapter$ViewHolder_ViewBinding(HomeBannerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no home_arl view or that view is not an AutoRollLayout.
    target.homeArl = Utils.findRequiredViewAsType(source, R.id.home_arl, "field 'homeArl'", AutoRollLayout.class);
    target.tvCourseAll = Utils.findRequiredViewAsType(source, R.id.tvCourseAll, "field 'tvCourseAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBannerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeArl = null;
    target.tvCourseAll = null;
  }
}
