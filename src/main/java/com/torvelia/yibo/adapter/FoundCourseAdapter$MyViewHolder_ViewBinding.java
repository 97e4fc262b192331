/*
 * Connects a FoundCourseAdapter.MyViewHolder to the views of one inflated item. The constructor
 * finds each view by id in source, stores it in the holder's fields, and routes clicks on the two
 * root layouts to the holder's onViewClicked. unbind undoes this by clearing the holder's fields
 * and detaching both listeners, and it can run only once per binding.
 */
package com.torvelia.yibo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.yibo.R;

public class FoundCourseAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FoundCourseAdapter.MyViewHolder target;

  /**
   * The two clickable roots are kept here so unbind can remove their listeners after the holder's
   * own fields are cleared.
   */
  private View rlRoot1ClickView;
  private View clRootClickView;

  @UiThread
  public FoundCourseAdapter$MyViewHolder_ViewBinding(final FoundCourseAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if source has no view with that id or the view is not of the given type;
    // the quoted text only names the field in that error.
    target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.ivImage1, "field 'ivImage1'", ImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
    target.tvInfo1 = Utils.findRequiredViewAsType(source, R.id.tvInfo1, "field 'tvInfo1'", TextView.class);
    target.tvStudyPoint1 = Utils.findRequiredViewAsType(source, R.id.tvStudyPoint1, "field 'tvStudyPoint1'", TextView.class);
    target.tvUnit1 = Utils.findRequiredViewAsType(source, R.id.tvUnit1, "field 'tvUnit1'", TextView.class);
    target.tvForFree1 = Utils.findRequiredViewAsType(source, R.id.tvForFree1, "field 'tvForFree1'", TextView.class);
    // rlRoot1 is found as a plain View first so the same reference can be cast into the field and
    // also receive the click listener.
    view = Utils.findRequiredView(source, R.id.rlRoot1, "field 'rlRoot1' and method 'onViewClicked'");
    target.rlRoot1 = Utils.castView(view, R.id.rlRoot1, "field 'rlRoot1'", RelativeLayout.class);
    rlRoot1ClickView = view;
    // Clicks go through ButterKnife's debouncing listener, whose doClick hands the tapped view to
    // the holder, so onViewClicked can tell the two roots apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clRoot, "field 'clRoot' and method 'onViewClicked'");
    target.clRoot = Utils.castView(view, R.id.clRoot, "field 'clRoot'", RelativeLayout.class);
    clRootClickView = view;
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
    FoundCourseAdapter.MyViewHolder target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage1 = null;
    target.tvTitle1 = null;
    target.tvInfo1 = null;
    target.tvStudyPoint1 = null;
    target.tvUnit1 = null;
    target.tvForFree1 = null;
    target.rlRoot1 = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.ivType = null;
    target.tvCount = null;
    target.clRoot = null;

    // Each anonymous listener captures the old target, so the listeners are removed as well to
    // keep that holder from staying reachable through the views.
    rlRoot1ClickView.setOnClickListener(null);
    rlRoot1ClickView = null;
    clRootClickView.setOnClickListener(null);
    clRootClickView = null;
  }
}
