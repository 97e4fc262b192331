package com.torvelia.yibo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.yibo.R;

/**
 * Binds the texts of one store row and its two buttons.
 */
public class CompanyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CompanyAdapter.MyViewHolder target;

  private View tvSetMainView;

  private View tvExitView;

  @UiThread
  public CompanyAdapter$MyViewHolder_ViewBinding(final CompanyAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvMain = Utils.findRequiredViewAsType(source, R.id.tvMain, "field 'tvMain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSetMain, "field 'tvSetMain' and method 'onViewClicked'");
    target.tvSetMain = Utils.castView(view, R.id.tvSetMain, "field 'tvSetMain'", TextView.class);
    tvSetMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExit, "method 'onViewClicked'");
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMain = null;
    target.tvSetMain = null;

    tvSetMainView.setOnClickListener(null);
    tvSetMainView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
  }
}
