/*
 * Connects a StudyHeaderDelegateAdapter.ViewHolder to the views of its inflated layout. The
 * constructor looks up six views by resource id and stores them in the holder's fields, and unbind
 * later releases them. The holder's fields stay null until this constructor runs, and unbind may
 * run only once per binding.
 */
package com.torvelia.yibo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.yibo.R;

import lecho.lib.hellocharts.view.LineChartView;

public class StudyHeaderDelegateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudyHeaderDelegateAdapter.ViewHolder target;

  @UiThread
  public StudyHeaderDelegateAdapter$ViewHolder_ViewBinding(StudyHeaderDelegateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, so the
    // layout must contain all six views with these classes.
    target.linechart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'linechart'", LineChartView.class);
    target.tvDuration1 = Utils.findRequiredViewAsType(source, R.id.tvDuration1, "field 'tvDuration1'", TextView.class);
    target.tvDuration2 = Utils.findRequiredViewAsType(source, R.id.tvDuration2, "field 'tvDuration2'", TextView.class);
    target.tvDuration3 = Utils.findRequiredViewAsType(source, R.id.tvDuration3, "field 'tvDuration3'", TextView.class);
    target.rlCount = Utils.findRequiredViewAsType(source, R.id.rlCount, "field 'rlCount'", LinearLayout.class);
    target.tvCourseAll = Utils.findRequiredViewAsType(source, R.id.tvCourseAll, "field 'tvCourseAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyHeaderDelegateAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linechart = null;
    target.tvDuration1 = null;
    target.tvDuration2 = null;
    target.tvDuration3 = null;
    target.rlCount = null;
    target.tvCourseAll = null;
  }
}
