package com.torvelia.yibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.yibo.R;
import com.torvelia.yibo.wiget.MyScrollView;

/**
 * Finds AudioNewActivity's views and wires their clicks to onViewClicked. ButterKnife.bind(this)
 * in onCreate uses it.
 */
public class AudioNewActivity_ViewBinding implements Unbinder {
  private AudioNewActivity target;

  private View ivBackView;
  private View ivPlayView;
  private View ivPrevView;
  private View ivNextView;
  private View ivPlay1View;
  private View ivPrev1View;
  private View ivNext1View;
  private View llNoteView;
  private View rlCourseInfoView;
  private View ivMinus10View;
  private View ivAdd10View;
  private View ivMinus10_1View;
  private View ivAdd10_1View;
  private View rlLoopView;
  private View rlLoop1View;
  private View llDownloadView;
  private View llCollectionView;
  private View llShareView;
  private View rlSpeedView;
  private View rlSpeed1View;

  @UiThread
  public AudioNewActivity_ViewBinding(AudioNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioNewActivity_ViewBinding(final AudioNewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.ivCollection, "field 'ivCollection'", ImageView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tvDownload, "field 'tvDownload'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.llOperation, "field 'llOperation'", LinearLayout.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.llDetails, "field 'llDetails'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tvCourseName, "field 'tvCourseName'", TextView.class);
    target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tvCourseNum, "field 'tvCourseNum'", TextView.class);
    target.tvSectionTitle = Utils.findRequiredViewAsType(source, R.id.tvSectionTitle, "field 'tvSectionTitle'", TextView.class);
    target.tvSectionInfo = Utils.findRequiredViewAsType(source, R.id.tvSectionInfo, "field 'tvSectionInfo'", TextView.class);
    target.rvIntroduce = Utils.findRequiredViewAsType(source, R.id.rvIntroduce, "field 'rvIntroduce'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tvCurrent, "field 'tvCurrent'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivPrev, "field 'ivPrev' and method 'onViewClicked'");
    target.ivPrev = Utils.castView(view, R.id.ivPrev, "field 'ivPrev'", ImageView.class);
    ivPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNext, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.ivNext, "field 'ivNext'", ImageView.class);
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFlag = Utils.findRequiredViewAsType(source, R.id.llFlag, "field 'llFlag'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivPlay1, "field 'ivPlay1' and method 'onViewClicked'");
    target.ivPlay1 = Utils.castView(view, R.id.ivPlay1, "field 'ivPlay1'", ImageView.class);
    ivPlay1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPrev1, "field 'ivPrev1' and method 'onViewClicked'");
    target.ivPrev1 = Utils.castView(view, R.id.ivPrev1, "field 'ivPrev1'", ImageView.class);
    ivPrev1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNext1, "field 'ivNext1' and method 'onViewClicked'");
    target.ivNext1 = Utils.castView(view, R.id.ivNext1, "field 'ivNext1'", ImageView.class);
    ivNext1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOperation1 = Utils.findRequiredViewAsType(source, R.id.llOperation1, "field 'llOperation1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llNote, "field 'llNote' and method 'onViewClicked'");
    target.llNote = Utils.castView(view, R.id.llNote, "field 'llNote'", LinearLayout.class);
    llNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", RelativeLayout.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'myScrollView'", MyScrollView.class);
    view = Utils.findRequiredView(source, R.id.rlCourseInfo, "field 'rlCourseInfo' and method 'onViewClicked'");
    target.rlCourseInfo = Utils.castView(view, R.id.rlCourseInfo, "field 'rlCourseInfo'", RelativeLayout.class);
    rlCourseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMinus10, "field 'ivMinus10' and method 'onViewClicked'");
    target.ivMinus10 = Utils.castView(view, R.id.ivMinus10, "field 'ivMinus10'", ImageView.class);
    ivMinus10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAdd10, "field 'ivAdd10' and method 'onViewClicked'");
    target.ivAdd10 = Utils.castView(view, R.id.ivAdd10, "field 'ivAdd10'", ImageView.class);
    ivAdd10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMinus10_1, "field 'ivMinus10_1' and method 'onViewClicked'");
    target.ivMinus10_1 = Utils.castView(view, R.id.ivMinus10_1, "field 'ivMinus10_1'", ImageView.class);
    ivMinus10_1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAdd10_1, "field 'ivAdd10_1' and method 'onViewClicked'");
    target.ivAdd10_1 = Utils.castView(view, R.id.ivAdd10_1, "field 'ivAdd10_1'", ImageView.class);
    ivAdd10_1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tvSpeed, "field 'tvSpeed'", TextView.class);
    target.ivLoop = Utils.findRequiredViewAsType(source, R.id.ivLoop, "field 'ivLoop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlLoop, "field 'rlLoop' and method 'onViewClicked'");
    target.rlLoop = Utils.castView(view, R.id.rlLoop, "field 'rlLoop'", RelativeLayout.class);
    rlLoopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSpeed1 = Utils.findRequiredViewAsType(source, R.id.tvSpeed1, "field 'tvSpeed1'", TextView.class);
    target.ivLoop1 = Utils.findRequiredViewAsType(source, R.id.ivLoop1, "field 'ivLoop1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlLoop1, "field 'rlLoop1' and method 'onViewClicked'");
    target.rlLoop1 = Utils.castView(view, R.id.rlLoop1, "field 'rlLoop1'", RelativeLayout.class);
    rlLoop1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sbProgress, "field 'sbProgress'", SeekBar.class);
    target.clTop = Utils.findRequiredViewAsType(source, R.id.clTop, "field 'clTop'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.llDownload, "method 'onViewClicked'");
    llDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCollection, "method 'onViewClicked'");
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llShare, "method 'onViewClicked'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSpeed, "method 'onViewClicked'");
    rlSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSpeed1, "method 'onViewClicked'");
    rlSpeed1View = view;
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
    AudioNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivCollection = null;
    target.tvDownload = null;
    target.rlTop = null;
    target.tvTitle = null;
    target.llOperation = null;
    target.llDetails = null;
    target.ivImage = null;
    target.tvCourseName = null;
    target.tvCourseNum = null;
    target.tvSectionTitle = null;
    target.tvSectionInfo = null;
    target.rvIntroduce = null;
    target.ivPlay = null;
    target.tvCurrent = null;
    target.tvDuration = null;
    target.ivPrev = null;
    target.ivNext = null;
    target.llFlag = null;
    target.ivPlay1 = null;
    target.ivPrev1 = null;
    target.ivNext1 = null;
    target.llOperation1 = null;
    target.llNote = null;
    target.parentLayout = null;
    target.myScrollView = null;
    target.rlCourseInfo = null;
    target.ivMinus10 = null;
    target.ivAdd10 = null;
    target.ivMinus10_1 = null;
    target.ivAdd10_1 = null;
    target.tvSpeed = null;
    target.ivLoop = null;
    target.rlLoop = null;
    target.tvSpeed1 = null;
    target.ivLoop1 = null;
    target.rlLoop1 = null;
    target.sbProgress = null;
    target.clTop = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivPrevView.setOnClickListener(null);
    ivPrevView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivPlay1View.setOnClickListener(null);
    ivPlay1View = null;
    ivPrev1View.setOnClickListener(null);
    ivPrev1View = null;
    ivNext1View.setOnClickListener(null);
    ivNext1View = null;
    llNoteView.setOnClickListener(null);
    llNoteView = null;
    rlCourseInfoView.setOnClickListener(null);
    rlCourseInfoView = null;
    ivMinus10View.setOnClickListener(null);
    ivMinus10View = null;
    ivAdd10View.setOnClickListener(null);
    ivAdd10View = null;
    ivMinus10_1View.setOnClickListener(null);
    ivMinus10_1View = null;
    ivAdd10_1View.setOnClickListener(null);
    ivAdd10_1View = null;
    rlLoopView.setOnClickListener(null);
    rlLoopView = null;
    rlLoop1View.setOnClickListener(null);
    rlLoop1View = null;
    llDownloadView.setOnClickListener(null);
    llDownloadView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    rlSpeedView.setOnClickListener(null);
    rlSpeedView = null;
    rlSpeed1View.setOnClickListener(null);
    rlSpeed1View = null;
  }
}
