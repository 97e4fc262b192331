/*
 * Connects a MyCollectionAdapter.MyViewHolder to its row layout: the constructor stores four
 * looked-up views in the holder's fields and sends taps on clRoot to onViewClicked, and unbind
 * undoes both, once.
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

public class MyCollectionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyCollectionAdapter.MyViewHolder target;

  private View clRootView;

  @UiThread
  public MyCollectionAdapter$MyViewHolder_ViewBinding(final MyCollectionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or holds another view type, so a
    // mismatch shows up when the holder is created.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tvPerson, "field 'tvPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clRoot, "method 'onViewClicked'");
    clRootView = view;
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
    MyCollectionAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.tvPerson = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    clRootView.setOnClickListener(null);
    clRootView = null;
  }
}
