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

  private View view2131230903;

  private View view2131230943;

  private View view2131231251;

  @UiThread
  public ListenerActivity_ViewBinding(ListenerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListenerActivity_ViewBinding(final ListenerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131230903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    view2131230943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'rvCourse'", RecyclerView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.tvForFree = Utils.findRequiredViewAsType(source, R.id.tvForFree, "field 'tvForFree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvJoinStudy, "field 'tvJoinStudy' and method 'onViewClicked'");
    target.tvJoinStudy = Utils.castView(view, R.id.tvJoinStudy, "field 'tvJoinStudy'", TextView.class);
    view2131231251 = view;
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

    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131230943.setOnClickListener(null);
    view2131230943 = null;
    view2131231251.setOnClickListener(null);
    view2131231251 = null;
  }
}
