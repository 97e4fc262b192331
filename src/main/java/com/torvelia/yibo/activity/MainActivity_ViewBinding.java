/*
 * Binds the main screen's views from a root view into MainActivity's fields and attaches click
 * handling to its five tab containers, then undoes both in unbind. The constructor runs once on
 * the UI thread and looks up each id, failing at once if a required view is missing. unbind may
 * run only once, and afterwards every bound view field on the activity is null. The five container
 * views are also held in this class, so their listeners can still be removed after the activity's
 * fields have been cleared.
 */
package com.torvelia.yibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.yibo.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null here as proof of an earlier call.
   */
  private MainActivity target;

  /**
   * These five references point at the same objects stored in the activity's container fields.
   * unbind needs them because it nulls those activity fields before it detaches the listeners.
   */
  private View llCourseView;

  private View llFoundView;

  private View llStudyView;

  private View llCertificateView;

  private View llMineView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no explicit root, lookups search the whole window through its decor view, so the layout
    // must already be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // text only names the field in that error message.
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vpMain, "field 'vpMain'", ViewPager.class);
    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.ivCourse, "field 'ivCourse'", ImageView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tvCourse, "field 'tvCourse'", TextView.class);
    target.ivCertificate = Utils.findRequiredViewAsType(source, R.id.ivCertificate, "field 'ivCertificate'", ImageView.class);
    target.tvCertificate = Utils.findRequiredViewAsType(source, R.id.tvCertificate, "field 'tvCertificate'", TextView.class);
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.ivMine, "field 'ivMine'", ImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tvMine, "field 'tvMine'", TextView.class);
    // The container is fetched once as a plain View and then cast. That single reference serves
    // the activity field, the click listener and the copy kept for unbind.
    view = Utils.findRequiredView(source, R.id.llCourse, "field 'llCourse' and method 'onViewClicked'");
    target.llCourse = Utils.castView(view, R.id.llCourse, "field 'llCourse'", LinearLayout.class);
    llCourseView = view;
    // Every container passes the clicked view to the same onViewClicked(View), which must tell the
    // tabs apart by the view's id. The debouncing listener drops extra clicks that arrive in rapid
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFound = Utils.findRequiredViewAsType(source, R.id.ivFound, "field 'ivFound'", ImageView.class);
    target.tvFound = Utils.findRequiredViewAsType(source, R.id.tvFound, "field 'tvFound'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llFound, "field 'llFound' and method 'onViewClicked'");
    // Unlike the other containers, this one is cast to RelativeLayout, so binding fails unless the
    // layout's llFound is a RelativeLayout.
    target.llFound = Utils.castView(view, R.id.llFound, "field 'llFound'", RelativeLayout.class);
    llFoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStudy = Utils.findRequiredViewAsType(source, R.id.ivStudy, "field 'ivStudy'", ImageView.class);
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tvStudy, "field 'tvStudy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llStudy, "field 'llStudy' and method 'onViewClicked'");
    target.llStudy = Utils.castView(view, R.id.llStudy, "field 'llStudy'", LinearLayout.class);
    llStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCertificate, "field 'llCertificate' and method 'onViewClicked'");
    target.llCertificate = Utils.castView(view, R.id.llCertificate, "field 'llCertificate'", LinearLayout.class);
    llCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMine, "field 'llMine' and method 'onViewClicked'");
    target.llMine = Utils.castView(view, R.id.llMine, "field 'llMine'", LinearLayout.class);
    llMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared right after this check, so a repeated call throws here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMain = null;
    target.ivCourse = null;
    target.tvCourse = null;
    target.ivCertificate = null;
    target.tvCertificate = null;
    target.ivMine = null;
    target.tvMine = null;
    target.llCourse = null;
    target.ivFound = null;
    target.tvFound = null;
    target.llFound = null;
    target.ivStudy = null;
    target.tvStudy = null;
    target.llStudy = null;
    target.llCertificate = null;
    target.llMine = null;
    target.tvPoint = null;

    // Listeners are removed through the kept references because the activity's own container
    // fields were nulled just above.
    llCourseView.setOnClickListener(null);
    llCourseView = null;
    llFoundView.setOnClickListener(null);
    llFoundView = null;
    llStudyView.setOnClickListener(null);
    llStudyView = null;
    llCertificateView.setOnClickListener(null);
    llCertificateView = null;
    llMineView.setOnClickListener(null);
    llMineView = null;
  }
}
