/*
 * Connects the four text fields of an exam-record row holder to the views in its row and clears
 * them on unbind. The constructor finds and type-checks each view by id and keeps the holder.
 * unbind nulls the four fields once.
 */
package com.torvelia.yibo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.yibo.R;

public class ExamRecordAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ExamRecordAdapter.MyViewHolder target;

  @UiThread
  public ExamRecordAdapter$MyViewHolder_ViewBinding(ExamRecordAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws, and the quoted field name appears in the
    // error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvScord = Utils.findRequiredViewAsType(source, R.id.tvScord, "field 'tvScord'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamRecordAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail the check above.
    this.target = null;

    target.tvName = null;
    target.tvScord = null;
    target.tvDate = null;
    target.tvTime = null;
  }
}
