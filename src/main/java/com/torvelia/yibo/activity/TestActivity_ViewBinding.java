/*
 * Connects TestActivity's annotated fields to the views in its layout and routes clicks on seven
 * views to its onViewClicked; unbind reverses this. The constructor looks up each view by id
 * inside the source root and assigns it to the activity's field. It keeps the clickable views in
 * its own fields so their listeners can be removed later. After unbind both the activity's view
 * fields and these references are null, and a second unbind throws.
 */
package com.torvelia.yibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.yibo.R;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private TestActivity target;

  /**
   * These seven references exist so unbind can detach the click listeners; ivBackView has no
   * matching field in the activity.
   */
  private View tvCommitView;

  private View ivReturnView;

  private View llOpt1View;

  private View llOpt2View;

  private View llOpt3View;

  private View llOpt4View;

  private View ivBackView;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    // Uses the window's decor view as the root, so this must run after setContentView or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted string names the field in that error message.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvOpt1 = Utils.findRequiredViewAsType(source, R.id.tvOpt1, "field 'tvOpt1'", TextView.class);
    target.tvOpt2 = Utils.findRequiredViewAsType(source, R.id.tvOpt2, "field 'tvOpt2'", TextView.class);
    target.tvOpt3 = Utils.findRequiredViewAsType(source, R.id.tvOpt3, "field 'tvOpt3'", TextView.class);
    target.tvOpt4 = Utils.findRequiredViewAsType(source, R.id.tvOpt4, "field 'tvOpt4'", TextView.class);
    // A view that is both a field and a click target is looked up once as a plain View, cast for
    // the field, then given a listener.
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another too quickly,
    // then calls doClick. doClick passes the clicked view on, so onViewClicked can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivReturn, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.ivReturn, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivResult1 = Utils.findRequiredViewAsType(source, R.id.ivResult1, "field 'ivResult1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llOpt1, "field 'llOpt1' and method 'onViewClicked'");
    target.llOpt1 = Utils.castView(view, R.id.llOpt1, "field 'llOpt1'", LinearLayout.class);
    llOpt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivResult2 = Utils.findRequiredViewAsType(source, R.id.ivResult2, "field 'ivResult2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llOpt2, "field 'llOpt2' and method 'onViewClicked'");
    target.llOpt2 = Utils.castView(view, R.id.llOpt2, "field 'llOpt2'", LinearLayout.class);
    llOpt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivResult3 = Utils.findRequiredViewAsType(source, R.id.ivResult3, "field 'ivResult3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llOpt3, "field 'llOpt3' and method 'onViewClicked'");
    target.llOpt3 = Utils.castView(view, R.id.llOpt3, "field 'llOpt3'", LinearLayout.class);
    llOpt3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivResult4 = Utils.findRequiredViewAsType(source, R.id.ivResult4, "field 'ivResult4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llOpt4, "field 'llOpt4' and method 'onViewClicked'");
    target.llOpt4 = Utils.castView(view, R.id.llOpt4, "field 'llOpt4'", LinearLayout.class);
    llOpt4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHas = Utils.findRequiredViewAsType(source, R.id.llHas, "field 'llHas'", LinearLayout.class);
    target.llNoIntroduce = Utils.findRequiredViewAsType(source, R.id.llNoIntroduce, "field 'llNoIntroduce'", LinearLayout.class);
    // ivBack is only a click target: the lookup checks that it exists, but no activity field
    // receives it.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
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
    TestActivity target = this.target;
    // The target is read and cleared first, so a second call fails here instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvNum = null;
    target.progress = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvContent = null;
    target.tvOpt1 = null;
    target.tvOpt2 = null;
    target.tvOpt3 = null;
    target.tvOpt4 = null;
    target.tvCommit = null;
    target.ivReturn = null;
    target.tvTitle = null;
    target.ivResult1 = null;
    target.llOpt1 = null;
    target.ivResult2 = null;
    target.llOpt2 = null;
    target.ivResult3 = null;
    target.llOpt3 = null;
    target.ivResult4 = null;
    target.llOpt4 = null;
    target.llHas = null;
    target.llNoIntroduce = null;

    // Removing the listeners stops the views from holding callbacks into the activity; this relies
    // on the references kept by the constructor.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    llOpt1View.setOnClickListener(null);
    llOpt1View = null;
    llOpt2View.setOnClickListener(null);
    llOpt2View = null;
    llOpt3View.setOnClickListener(null);
    llOpt3View = null;
    llOpt4View.setOnClickListener(null);
    llOpt4View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
