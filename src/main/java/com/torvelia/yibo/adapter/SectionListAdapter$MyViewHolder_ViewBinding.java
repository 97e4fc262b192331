/*
 * Fills the five view fields of a SectionListAdapter.MyViewHolder from the row view and connects
 * taps on tvLearn, rather than the whole row, to its onViewClicked. Each lookup throws if the id
 * is absent or the view has another type, so the row layout must contain all five. unbind reverses
 * this once: it nulls the fields and detaches the listener, and a repeat call throws.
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

public class SectionListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SectionListAdapter.MyViewHolder target;

  private View tvLearnView;

  @UiThread
  public SectionListAdapter$MyViewHolder_ViewBinding(final SectionListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    // tvLearn is both a field and the click target, so it is fetched untyped, then cast, and also
    // kept in tvLearnView for unbind.
    view = Utils.findRequiredView(source, R.id.tvLearn, "field 'tvLearn' and method 'onViewClicked'");
    target.tvLearn = Utils.castView(view, R.id.tvLearn, "field 'tvLearn'", TextView.class);
    tvLearnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionListAdapter.MyViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.tvLearn = null;
    target.tvName = null;
    target.ivType = null;
    target.tvTime = null;

    // Detaching the listener drops the anonymous listener's hold on the holder.
    tvLearnView.setOnClickListener(null);
    tvLearnView = null;
  }
}
