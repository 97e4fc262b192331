/*
 * Connects a MyPraiseAdapter.MyViewHolder to its row: the constructor stores three looked-up views
 * in the holder and sends clRoot taps to onViewClicked, and unbind clears them, once.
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

public class MyPraiseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyPraiseAdapter.MyViewHolder target;

  private View clRootView;

  @UiThread
  public MyPraiseAdapter$MyViewHolder_ViewBinding(final MyPraiseAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    // The clRoot view is kept in a field so that unbind can remove its listener, which holds a
    // reference to the holder.
    view = Utils.findRequiredView(source, R.id.clRoot, "method 'onViewClicked'");
    clRootView = view;
    // The debouncing listener drops rapid repeat taps.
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
    MyPraiseAdapter.MyViewHolder target = this.target;
    // A second call throws, since the first has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvCount = null;

    clRootView.setOnClickListener(null);
    clRootView = null;
  }
}
