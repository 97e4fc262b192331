/*
 * Binds a MyPraiseListActivity to its layout. The course RecyclerView and the empty-state panel
 * become the activity's fields, and clicks on the back view call onViewClicked. unbind nulls those
 * fields and the listener so the activity can be released after it is destroyed.
 */
package com.torvelia.yibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.yibo.R;

public class MyPraiseListActivity_ViewBinding implements Unbinder {
  private MyPraiseListActivity target;

  private View ivBackView;

  @UiThread
  public MyPraiseListActivity_ViewBinding(MyPraiseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPraiseListActivity_ViewBinding(final MyPraiseListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the layout lacks the id, so a missing view fails at bind
    // time instead of as a null reference later.
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'rvCourse'", RecyclerView.class);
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
    MyPraiseListActivity target = this.target;
    // Clearing target before the fields lets a second call detect that unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourse = null;
    target.llNoIntroduce = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
