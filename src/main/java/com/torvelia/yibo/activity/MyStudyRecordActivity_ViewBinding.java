/*
 * Binds a MyStudyRecordActivity. It assigns the record ListView and the empty-state panel found in
 * the layout to the activity and makes the back view call onViewClicked. The binding keeps that
 * back view so unbind can remove its listener, and unbind may run only once.
 */
package com.torvelia.yibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.yibo.R;

public class MyStudyRecordActivity_ViewBinding implements Unbinder {
  private MyStudyRecordActivity target;

  private View ivBackView;

  @UiThread
  public MyStudyRecordActivity_ViewBinding(MyStudyRecordActivity target) {
    // The decor view covers the whole window, so the content view has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStudyRecordActivity_ViewBinding(final MyStudyRecordActivity target, View source) {
    this.target = target;

    View view;
    target.lvStudyRecord = Utils.findRequiredViewAsType(source, R.id.lvStudyRecord, "field 'lvStudyRecord'", ListView.class);
    target.llNoIntroduce = Utils.findRequiredViewAsType(source, R.id.llNoIntroduce, "field 'llNoIntroduce'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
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
    MyStudyRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity with no references to the views of a layout it no
    // longer uses.
    target.lvStudyRecord = null;
    target.llNoIntroduce = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
