/*
 * Connects a XuexiJiluAdapter.MyViewHolder to its row: the constructor finds tvDate and the nested
 * lvRecord list by id and stores them in the holder, and unbind nulls both fields, throwing if it
 * has already run.
 */
package com.torvelia.yibo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.yibo.R;
import com.torvelia.yibo.wiget.MyListView;

public class XuexiJiluAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private XuexiJiluAdapter.MyViewHolder target;

  @UiThread
  public XuexiJiluAdapter$MyViewHolder_ViewBinding(XuexiJiluAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.lvRecord = Utils.findRequiredViewAsType(source, R.id.lvRecord, "field 'lvRecord'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XuexiJiluAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.lvRecord = null;
  }
}
