/*
 * Sets FoundNatureFragment's recyclerView, refreshLayout and llNoIntroduce fields from the
 * inflated view, and unbind nulls all three. The constructor needs the layout to be inflated
 * already, because each lookup is required and throws when its id is absent or its view is of
 * another type.
 */
package com.torvelia.yibo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvelia.yibo.R;

/**
 * Binds the list, its refresh layout and the empty placeholder for FoundNatureFragment.
 */
public class FoundNatureFragment_ViewBinding implements Unbinder {
  private FoundNatureFragment target;

  @UiThread
  public FoundNatureFragment_ViewBinding(FoundNatureFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNoIntroduce = Utils.findRequiredViewAsType(source, R.id.llNoIntroduce, "field 'llNoIntroduce'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoundNatureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the check above instead of
    // nulling the fields a second time.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.llNoIntroduce = null;
  }
}
