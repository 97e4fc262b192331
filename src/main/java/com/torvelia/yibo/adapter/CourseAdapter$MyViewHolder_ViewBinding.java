/*
 * Looks up the five views of a course row by id into the holder's fields and wires the llRoot tap,
 * through a debouncing listener, to the holder's onViewClicked. unbind later clears those fields
 * and the listener. The constructor must run before the holder's views are used, and unbind may
 * run only once, because a second call finds the target already cleared and throws.
 */
package com.torvelia.yibo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.yibo.R;

/**
 * Binds the views of one course row and its llRoot tap.
 */
public class CourseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are gone.
   */
  private CourseAdapter.MyViewHolder target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View llRootView;

  @UiThread
  public CourseAdapter$MyViewHolder_ViewBinding(final CourseAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // A missing llRoot view makes findRequiredView throw rather than return null.
    view = Utils.findRequiredView(source, R.id.llRoot, "method 'onViewClicked'");
    llRootView = view;
    // The debouncing listener ignores a tap that follows too quickly on an earlier one, so a quick
    // double tap starts the course screen once.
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
    CourseAdapter.MyViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.tvCount = null;
    target.tvPrice = null;

    llRootView.setOnClickListener(null);
    llRootView = null;
  }
}
