/*
 * Connects a StudyRecordDelegateAdapter.MyViewHolder to the views of one inflated row. The
 * constructor looks up twelve views by resource id and assigns them to the holder's fields. It
 * also wires the tvLearn and tvToExam views to the holder's onViewClicked. unbind reverses all of
 * this, nulling every field and detaching both click listeners, and it may run only once per
 * binding.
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

public class StudyRecordDelegateAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind is detected.
   */
  private StudyRecordDelegateAdapter.MyViewHolder target;

  /**
   * Clickable views are kept here so unbind can still remove their listeners after the holder's
   * fields are cleared.
   */
  private View learnView;

  private View toExamView;

  @UiThread
  public StudyRecordDelegateAdapter$MyViewHolder_ViewBinding(StudyRecordDelegateAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at once, naming the quoted field, if the layout lacks the id or the view
    // has a different type.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    // Views with a click handler are first looked up as a plain View, so the same reference can be
    // cast into the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tvLearn, "field 'tvLearn' and method 'onViewClicked'");
    target.tvLearn = Utils.castView(view, R.id.tvLearn, "field 'tvLearn'", TextView.class);
    learnView = view;
    // The debouncing listener ignores repeated taps in quick succession, then forwards the tapped
    // view to onViewClicked, which decides what to do by the view's id.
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
    toExamView = view;
    // Shares onViewClicked with tvLearn; the handler tells the two views apart by id.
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
    StudyRecordDelegateAdapter.MyViewHolder target = this.target;
    // A second call fails here, because the first call already set target to null.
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

    // Listeners are removed so the views no longer hold references back to the holder.
    learnView.setOnClickListener(null);
    learnView = null;
    toExamView.setOnClickListener(null);
    toExamView = null;
  }
}
