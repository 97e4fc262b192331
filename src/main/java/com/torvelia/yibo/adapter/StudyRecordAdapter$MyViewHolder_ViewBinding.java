/*
 * Connects a StudyRecordAdapter.MyViewHolder to its item layout. The constructor looks up the
 * holder's twelve views by id and routes clicks on tvLearn and tvToExam to the holder's
 * onViewClicked. The two clickable views are also kept here, so unbind can detach their listeners
 * after clearing the holder's fields. Each lookup throws if a view is missing or has another type.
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

public class StudyRecordAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StudyRecordAdapter.MyViewHolder target;

  /**
   * Kept only so unbind can remove the click listener installed on this view; the holder's own
   * field is cleared separately.
   */
  private View tvLearnView;

  private View tvToExamView;

  @UiThread
  public StudyRecordAdapter$MyViewHolder_ViewBinding(final StudyRecordAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    // Looked up as a plain View first, so the same reference serves both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tvLearn, "field 'tvLearn' and method 'onViewClicked'");
    target.tvLearn = Utils.castView(view, R.id.tvLearn, "field 'tvLearn'", TextView.class);
    tvLearnView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one has just been
    // handled, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLearning = Utils.findRequiredViewAsType(source, R.id.tvLearning, "field 'tvLearning'", TextView.class);
    target.tvPoint2 = Utils.findRequiredViewAsType(source, R.id.tvPoint2, "field 'tvPoint2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvToExam, "field 'tvToExam' and method 'onViewClicked'");
    target.tvToExam = Utils.castView(view, R.id.tvToExam, "field 'tvToExam'", TextView.class);
    tvToExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExam = Utils.findRequiredViewAsType(source, R.id.tvExam, "field 'tvExam'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyRecordAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvType = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.ivType = null;
    target.tvCount = null;
    target.tvPoint = null;
    target.tvLearn = null;
    target.tvLearning = null;
    target.tvPoint2 = null;
    target.tvToExam = null;
    target.tvExam = null;

    // Removing the listeners keeps the views from holding on to the holder through the anonymous
    // listener objects.
    tvLearnView.setOnClickListener(null);
    tvLearnView = null;
    tvToExamView.setOnClickListener(null);
    tvToExamView = null;
  }
}
