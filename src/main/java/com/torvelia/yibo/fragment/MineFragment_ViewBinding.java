/*
 * Wires MineFragment's @BindView fields and its @OnClick handler to the inflated layout, and
 * undoes that wiring on unbind. The constructor looks up each required view by id, casts it into
 * the fragment's field where one exists, and gives each of the thirteen clickable views a
 * DebouncingOnClickListener that forwards to onViewClicked. References to those clickable views
 * are also kept in this object so unbind can remove their listeners. ButterKnife.bind(this, view)
 * in MineFragment returns this binder, and MineFragment.onDestroyView calls unbind on it.
 */
package com.torvelia.yibo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.yibo.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MineFragment target;

  private View rlUserInfoView;
  private View tvLoginView;
  private View llLogoutView;
  private View llServiceView;
  private View llAboutUsView;
  private View llWalletView;
  private View llPraiseView;
  private View llChangePswView;
  private View llClearCacheView;
  private View flMyCoursesView;
  private View flCourseDownloadView;
  private View flCollectionView;
  private View llCheckVersionView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout or the view has another type, the lookup fails with a
    // message naming the quoted field. A layout change therefore shows up when the views are
    // bound, not later as a null field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // remembered for listener removal.
    view = Utils.findRequiredView(source, R.id.rlUserInfo, "field 'rlUserInfo' and method 'onViewClicked'");
    target.rlUserInfo = Utils.castView(view, R.id.rlUserInfo, "field 'rlUserInfo'", RelativeLayout.class);
    rlUserInfoView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rlLogin, "field 'rlLogin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llLogout, "field 'llLogout' and method 'onViewClicked'");
    target.llLogout = Utils.castView(view, R.id.llLogout, "field 'llLogout'", LinearLayout.class);
    llLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llService, "field 'llService' and method 'onViewClicked'");
    target.llService = Utils.castView(view, R.id.llService, "field 'llService'", LinearLayout.class);
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llAboutUs and the views after it are click targets only: they get a listener but no fragment
    // field, and their message names only the method.
    view = Utils.findRequiredView(source, R.id.llAboutUs, "method 'onViewClicked'");
    llAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWallet, "method 'onViewClicked'");
    llWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPraise, "method 'onViewClicked'");
    llPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llChangePsw, "method 'onViewClicked'");
    llChangePswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llClearCache, "method 'onViewClicked'");
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flMyCourses, "method 'onViewClicked'");
    flMyCoursesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flCourseDownload, "method 'onViewClicked'");
    flCourseDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flCollection, "method 'onViewClicked'");
    flCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCheckVersion, "method 'onViewClicked'");
    llCheckVersionView = view;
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
    MineFragment target = this.target;
    // A second unbind fails here instead of clearing nothing. target is nulled before any clearing
    // so this check stays accurate.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields read null until the next bind.
    target.ivHead = null;
    target.tvName = null;
    target.tvCompanyName = null;
    target.rlUserInfo = null;
    target.rlLogin = null;
    target.tvLogin = null;
    target.tvBalance = null;
    target.tvVersion = null;
    target.line1 = null;
    target.llLogout = null;
    target.llService = null;

    // Each stored view loses its listener, so clicks can no longer reach the fragment, and the
    // binder then drops its reference.
    rlUserInfoView.setOnClickListener(null);
    rlUserInfoView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llAboutUsView.setOnClickListener(null);
    llAboutUsView = null;
    llWalletView.setOnClickListener(null);
    llWalletView = null;
    llPraiseView.setOnClickListener(null);
    llPraiseView = null;
    llChangePswView.setOnClickListener(null);
    llChangePswView = null;
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
    flMyCoursesView.setOnClickListener(null);
    flMyCoursesView = null;
    flCourseDownloadView.setOnClickListener(null);
    flCourseDownloadView = null;
    flCollectionView.setOnClickListener(null);
    flCollectionView = null;
    llCheckVersionView.setOnClickListener(null);
    llCheckVersionView = null;
  }
}
