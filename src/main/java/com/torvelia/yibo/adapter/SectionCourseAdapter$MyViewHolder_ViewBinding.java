/*
 * Binds the four views of a section-course row onto a SectionCourseAdapter.MyViewHolder and sends
 * clicks on the row root to its onViewClicked. The constructor looks up each view by id in source,
 * and the lookup throws if an id is absent or the view has another type. rlRootView is kept only
 * so unbind can detach the click listener. unbind clears everything once, and a second call
 * throws.
 */
package com.torvelia.yibo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.yibo.R;

public class SectionCourseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SectionCourseAdapter.MyViewHolder target;

  private View rlRootView;

  @UiThread
  public SectionCourseAdapter$MyViewHolder_ViewBinding(final SectionCourseAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.ivLock, "field 'ivLock'", ImageView.class);
    // The root view is both a field and the click target, so it is fetched untyped first and then
    // cast, and the description names both uses.
    view = Utils.findRequiredView(source, R.id.rlRoot, "field 'rlRoot' and method 'onViewClicked'");
    target.rlRoot = Utils.castView(view, R.id.rlRoot, "field 'rlRoot'", RelativeLayout.class);
    rlRootView = view;
    // DebouncingOnClickListener ignores repeated taps that come in quick succession, so one quick
    // double tap runs onViewClicked only once.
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
    SectionCourseAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the null check above and throw.
    this.target = null;

    target.tvType = null;
    target.tvName = null;
    target.ivLock = null;
    target.rlRoot = null;

    // Removing the listener cuts the link from the row view back to the holder through the
    // anonymous listener.
    rlRootView.setOnClickListener(null);
    rlRootView = null;
  }
}
