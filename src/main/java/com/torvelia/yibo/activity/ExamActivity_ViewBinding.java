/*
 * Looks up each view ExamActivity needs inside a root view, assigns those views to the activity's
 * fields, and routes clicks on the ten clickable views to onViewClicked. The constructor does
 * every lookup at once and stops with an error if a required view is missing or has the wrong
 * type. unbind reverses the work, nulling the fields and detaching the listeners, and a second
 * call throws because target is already cleared.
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

public class ExamActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind nulls it, which is how a second unbind is detected.
   */
  private ExamActivity target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners; ivBack, tvContinue,
   * tvReset and tvExit have no activity field and are reached solely through these.
   */
  private View tvCommitView;
  private View ivReturnView;
  private View llOpt1View;
  private View llOpt2View;
  private View llOpt3View;
  private View llOpt4View;
  private View ivBackView;
  private View tvContinueView;
  private View tvResetView;
  private View tvExitView;

  /**
   * Uses the window's decor view as the root, so ids are looked up across the whole activity
   * window.
   */
  @UiThread
  public ExamActivity_ViewBinding(ExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamActivity_ViewBinding(final ExamActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the named class; the quoted
    // text names the field in that error.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvOpt1 = Utils.findRequiredViewAsType(source, R.id.tvOpt1, "field 'tvOpt1'", TextView.class);
    target.tvOpt2 = Utils.findRequiredViewAsType(source, R.id.tvOpt2, "field 'tvOpt2'", TextView.class);
    target.tvOpt3 = Utils.findRequiredViewAsType(source, R.id.tvOpt3, "field 'tvOpt3'", TextView.class);
    target.tvOpt4 = Utils.findRequiredViewAsType(source, R.id.tvOpt4, "field 'tvOpt4'", TextView.class);
    // Views that both fill a field and take clicks are fetched as a plain View, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // Butter Knife's debouncing listener drops clicks that arrive in quick succession, then
    // forwards the view to onViewClicked, which dispatches on its id.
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
    target.llExit = Utils.findRequiredViewAsType(source, R.id.llExit, "field 'llExit'", LinearLayout.class);
    // These four views only get a click listener; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContinue, "method 'onViewClicked'");
    tvContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReset, "method 'onViewClicked'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExit, "method 'onViewClicked'");
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once; afterwards the activity's view fields are null, so any later access to
   * them fails.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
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
    target.ivResult1 = null;
    target.llOpt1 = null;
    target.ivResult2 = null;
    target.llOpt2 = null;
    target.ivResult3 = null;
    target.llOpt3 = null;
    target.ivResult4 = null;
    target.llOpt4 = null;
    target.llExit = null;

    // Listeners are removed before each reference is dropped so the views no longer call into the
    // activity.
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
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
  }
}
