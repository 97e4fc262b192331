/*
 * Binds the views of a ListenerActivity layout to the activity's fields and sends clicks on three
 * of them to onViewClicked; unbind later undoes all of it. The constructor looks up each required
 * view by id under the source view, casts it to the field's type and stores it on the target. The
 * clickable views are also kept in private fields so unbind can detach their listeners after the
 * activity's references are cleared. unbind may run only once, because a second call throws.
 */
package com.torvelia.yibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.yibo.R;

public class ListenerActivity_ViewBinding implements Unbinder {
  private ListenerActivity target;

  private View ivBackView;

  private View ivShareView;

  private View tvJoinStudyView;

  @UiThread
  public ListenerActivity_ViewBinding(ListenerActivity target) {
    // With no source view given, the search runs over the window's decor view, so the activity
    // must already have set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListenerActivity_ViewBinding(final ListenerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent from the layout, and
    // the description string names the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener stops a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler need no private reference here, so finding and casting happen
    // in one step.
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'rvCourse'", RecyclerView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.tvForFree = Utils.findRequiredViewAsType(source, R.id.tvForFree, "field 'tvForFree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvJoinStudy, "field 'tvJoinStudy' and method 'onViewClicked'");
    target.tvJoinStudy = Utils.castView(view, R.id.tvJoinStudy, "field 'tvJoinStudy'", TextView.class);
    tvJoinStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llForFree = Utils.findRequiredViewAsType(source, R.id.llForFree, "field 'llForFree'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListenerActivity target = this.target;
    // target is set to null below, so a second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivShare = null;
    target.rvCourse = null;
    target.tvPoint = null;
    target.tvTitle = null;
    target.tvUnit = null;
    target.tvForFree = null;
    target.tvJoinStudy = null;
    target.llForFree = null;

    // Clearing the listeners means the views no longer hold the anonymous listeners, which capture
    // the target activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvJoinStudyView.setOnClickListener(null);
    tvJoinStudyView = null;
  }
}
