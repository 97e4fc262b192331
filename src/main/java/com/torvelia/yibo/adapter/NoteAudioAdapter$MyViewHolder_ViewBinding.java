/*
 * Binds a note row's two text views, nine image slots and three ConstraintLayout rows into
 * MyViewHolder's fields, and sends a tap on any slot to the holder's single onViewClicked, passing
 * the tapped view. The holder tells the slots apart by the view's id, so all nine listeners can
 * share one handler. Each slot view is also kept in its own field here so that unbind can detach
 * its listener later. unbind clears the holder's fields, then the listeners, and may run only once
 * after the constructor.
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

public class NoteAudioAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NoteAudioAdapter.MyViewHolder target;

  /**
   * The nine fields ivImg1ClickView to ivImg9ClickView each keep one slot view, in the same order
   * as ivImg1 to ivImg9. They exist only so unbind can remove the listener set on each slot.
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

  @UiThread
  public NoteAudioAdapter$MyViewHolder_ViewBinding(final NoteAudioAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // tvPoint and tvContent are plain field bindings with no listener, so unbind only nulls them.
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    // findRequiredView throws if ivImg1 is not in the inflated layout; the slot is fetched as a
    // plain View first so the same object can be cast into the field and also get the listener.
    view = Utils.findRequiredView(source, R.id.ivImg1, "field 'ivImg1' and method 'onViewClicked'");
    target.ivImg1 = Utils.castView(view, R.id.ivImg1, "field 'ivImg1'", ImageView.class);
    ivImg1ClickView = view;
    // Passing p0 through is what lets onViewClicked in the holder switch on the tapped view's id;
    // a handler without the argument could not tell the nine slots apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // clImg1, clImg2 and clImg3 are bound between the slot groups but get no listener, so unbind
    // has nothing to detach for them.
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

  @Override
  @CallSuper
  public void unbind() {
    NoteAudioAdapter.MyViewHolder target = this.target;
    // Clearing target before anything else means a second unbind throws instead of nulling the
    // holder's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's fields are cleared first so the holder stops pointing at views it no longer
    // owns; the slot listeners are removed after.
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

    // Each slot's listener captures the holder, so every one of the nine is set to null before its
    // field is cleared; skipping one would keep the holder reachable from that view.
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
