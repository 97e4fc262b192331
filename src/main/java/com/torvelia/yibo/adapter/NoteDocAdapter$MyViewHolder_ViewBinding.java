/*
 * Binds a note item's two text views, nine image views and three constraint layouts to its holder,
 * and routes a click on any of the nine images through a debouncing listener to the holder's
 * onViewClicked. The nine image views are also kept in this object's own fields, so unbind can
 * detach their listeners after it has cleared the holder's references. unbind may run once per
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

public class NoteDocAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views and the click callbacks. It is null after unbind.
   */
  private NoteDocAdapter.MyViewHolder target;

  /**
   * The nine clickable image views are also held here because unbind nulls the holder's fields
   * first and still has to remove the listeners afterwards.
   */
  private View ivImg1ViewRef;
  private View ivImg2ViewRef;
  private View ivImg3ViewRef;
  private View ivImg4ViewRef;
  private View ivImg5ViewRef;
  private View ivImg6ViewRef;
  private View ivImg7ViewRef;
  private View ivImg8ViewRef;
  private View ivImg9ViewRef;

  @UiThread
  public NoteDocAdapter$MyViewHolder_ViewBinding(final NoteDocAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the holder field,
    // remembered in its ref field and given a listener.
    View view;
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // The description names both the field and the method, so an error for a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.ivImg1, "field 'ivImg1' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView and throws otherwise.
    target.ivImg1 = Utils.castView(view, R.id.ivImg1, "field 'ivImg1'", ImageView.class);
    ivImg1ViewRef = view;
    // The debouncing listener ignores further clicks until the pending one has been handled, so a
    // fast double tap opens the image browser only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call the same method, and the holder tells the images apart by the
        // clicked view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivImg2, "field 'ivImg2' and method 'onViewClicked'");
    target.ivImg2 = Utils.castView(view, R.id.ivImg2, "field 'ivImg2'", ImageView.class);
    ivImg2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivImg3, "field 'ivImg3' and method 'onViewClicked'");
    target.ivImg3 = Utils.castView(view, R.id.ivImg3, "field 'ivImg3'", ImageView.class);
    ivImg3ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three layouts are only bound and get no listener, so unbind needs no ref for them.
    target.clImg1 = Utils.findRequiredViewAsType(source, R.id.clImg1, "field 'clImg1'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ivImg4, "field 'ivImg4' and method 'onViewClicked'");
    target.ivImg4 = Utils.castView(view, R.id.ivImg4, "field 'ivImg4'", ImageView.class);
    ivImg4ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivImg5, "field 'ivImg5' and method 'onViewClicked'");
    target.ivImg5 = Utils.castView(view, R.id.ivImg5, "field 'ivImg5'", ImageView.class);
    ivImg5ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivImg6, "field 'ivImg6' and method 'onViewClicked'");
    target.ivImg6 = Utils.castView(view, R.id.ivImg6, "field 'ivImg6'", ImageView.class);
    ivImg6ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clImg2 = Utils.findRequiredViewAsType(source, R.id.clImg2, "field 'clImg2'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ivImg7, "field 'ivImg7' and method 'onViewClicked'");
    target.ivImg7 = Utils.castView(view, R.id.ivImg7, "field 'ivImg7'", ImageView.class);
    ivImg7ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivImg8, "field 'ivImg8' and method 'onViewClicked'");
    target.ivImg8 = Utils.castView(view, R.id.ivImg8, "field 'ivImg8'", ImageView.class);
    ivImg8ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivImg9, "field 'ivImg9' and method 'onViewClicked'");
    target.ivImg9 = Utils.castView(view, R.id.ivImg9, "field 'ivImg9'", ImageView.class);
    ivImg9ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clImg3 = Utils.findRequiredViewAsType(source, R.id.clImg3, "field 'clImg3'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteDocAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are cleared, the holder no longer reaches the views, and code that uses
    // them after unbind sees null.
    target.tvPoint = null;
    target.tvContent = null;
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

    // Detaching the listeners drops their references to the holder, so the views no longer call
    // into it after unbinding.
    ivImg1ViewRef.setOnClickListener(null);
    ivImg1ViewRef = null;
    ivImg2ViewRef.setOnClickListener(null);
    ivImg2ViewRef = null;
    ivImg3ViewRef.setOnClickListener(null);
    ivImg3ViewRef = null;
    ivImg4ViewRef.setOnClickListener(null);
    ivImg4ViewRef = null;
    ivImg5ViewRef.setOnClickListener(null);
    ivImg5ViewRef = null;
    ivImg6ViewRef.setOnClickListener(null);
    ivImg6ViewRef = null;
    ivImg7ViewRef.setOnClickListener(null);
    ivImg7ViewRef = null;
    ivImg8ViewRef.setOnClickListener(null);
    ivImg8ViewRef = null;
    ivImg9ViewRef.setOnClickListener(null);
    ivImg9ViewRef = null;
  }
}
