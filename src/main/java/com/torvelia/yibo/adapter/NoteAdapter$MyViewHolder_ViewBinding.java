/*
 * Looks up the text, image and container views of a NoteAdapter.MyViewHolder inside a source view,
 * stores them in the holder's fields, and sends clicks on the nine image views to the holder's
 * onViewClicked. The constructor does every lookup and listener setup in one pass, and unbind
 * later undoes it. The target field and the nine click-view fields are the state the two share:
 * they are kept so unbind can clear the holder and detach each listener. unbind works once per
 * binding.
 */
package com.torvelia.yibo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.yibo.R;

public class NoteAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private NoteAdapter.MyViewHolder target;

  /**
   * Each of the nine click-view fields keeps the exact view that got a listener, so unbind can
   * remove that listener even after the holder's own fields are nulled.
   */
  private View ivImg1ClickView;

  private View ivImg2ClickView;

  private View ivImg3ClickView;

  private View ivImg4ClickView;

  private View ivImg5ClickView;

  private View ivImg6ClickView;

  private View ivImg7ClickView;

  private View ivImg8ClickView;

  private View ivImg9ClickView;

  /**
   * Must run on the UI thread. Any missing view id or wrong view type makes the lookup fail here,
   * so a layout change that drops an id breaks construction rather than leaving a null field.
   */
  @UiThread
  public NoteAdapter$MyViewHolder_ViewBinding(final NoteAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    // The quoted description is only used to name the field in the error raised when the view is
    // missing or of the wrong type.
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    // Image views are found once as a plain View and then cast, so the same instance serves both
    // as the holder's field and as the listener's host.
    view = Utils.findRequiredView(source, R.id.ivImg1, "field 'ivImg1' and method 'onViewClicked'");
    target.ivImg1 = Utils.castView(view, R.id.ivImg1, "field 'ivImg1'", ImageView.class);
    ivImg1ClickView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled on the main thread, so a fast double tap opens the browser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged; onViewClicked tells the nine slots apart by its
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivImg2, "field 'ivImg2' and method 'onViewClicked'");
    target.ivImg2 = Utils.castView(view, R.id.ivImg2, "field 'ivImg2'", ImageView.class);
    ivImg2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivImg3, "field 'ivImg3' and method 'onViewClicked'");
    target.ivImg3 = Utils.castView(view, R.id.ivImg3, "field 'ivImg3'", ImageView.class);
    ivImg3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Containers are bound for the holder's use but get no listener, so unbind only has to null
    // them.
    target.clImg1 = Utils.findRequiredViewAsType(source, R.id.clImg1, "field 'clImg1'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ivImg4, "field 'ivImg4' and method 'onViewClicked'");
    target.ivImg4 = Utils.castView(view, R.id.ivImg4, "field 'ivImg4'", ImageView.class);
    ivImg4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivImg5, "field 'ivImg5' and method 'onViewClicked'");
    target.ivImg5 = Utils.castView(view, R.id.ivImg5, "field 'ivImg5'", ImageView.class);
    ivImg5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivImg6, "field 'ivImg6' and method 'onViewClicked'");
    target.ivImg6 = Utils.castView(view, R.id.ivImg6, "field 'ivImg6'", ImageView.class);
    ivImg6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clImg2 = Utils.findRequiredViewAsType(source, R.id.clImg2, "field 'clImg2'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ivImg7, "field 'ivImg7' and method 'onViewClicked'");
    target.ivImg7 = Utils.castView(view, R.id.ivImg7, "field 'ivImg7'", ImageView.class);
    ivImg7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivImg8, "field 'ivImg8' and method 'onViewClicked'");
    target.ivImg8 = Utils.castView(view, R.id.ivImg8, "field 'ivImg8'", ImageView.class);
    ivImg8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivImg9, "field 'ivImg9' and method 'onViewClicked'");
    target.ivImg9 = Utils.castView(view, R.id.ivImg9, "field 'ivImg9'", ImageView.class);
    ivImg9ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clImg3 = Utils.findRequiredViewAsType(source, R.id.clImg3, "field 'clImg3'", ConstraintLayout.class);
  }

  /**
   * Clears the target reference first, then the holder's fields, then detaches the nine listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    NoteAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoint = null;
    target.tvContent = null;
    target.tvDate = null;
    target.ivImg1 = null;
    target.ivImg2 = null;
    target.ivImg3 = null;
    target.clImg1 = null;
    target.ivImg4 = null;
    target.ivImg5 = null;
    target.ivImg6 = null;
    target.clImg2 = null;
    target.ivImg7 = null;
    target.ivImg8 = null;
    target.ivImg9 = null;
    target.clImg3 = null;

    // Listeners are removed before the references are dropped; once the field is null there is no
    // way left to reach that view.
    ivImg1ClickView.setOnClickListener(null);
    ivImg1ClickView = null;
    ivImg2ClickView.setOnClickListener(null);
    ivImg2ClickView = null;
    ivImg3ClickView.setOnClickListener(null);
    ivImg3ClickView = null;
    ivImg4ClickView.setOnClickListener(null);
    ivImg4ClickView = null;
    ivImg5ClickView.setOnClickListener(null);
    ivImg5ClickView = null;
    ivImg6ClickView.setOnClickListener(null);
    ivImg6ClickView = null;
    ivImg7ClickView.setOnClickListener(null);
    ivImg7ClickView = null;
    ivImg8ClickView.setOnClickListener(null);
    ivImg8ClickView = null;
    ivImg9ClickView.setOnClickListener(null);
    ivImg9ClickView = null;
  }
}
