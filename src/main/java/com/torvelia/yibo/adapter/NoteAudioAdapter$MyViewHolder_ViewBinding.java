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

/**
 * Binds the note row's views. All nine image slots share onViewClicked(View), which tells them
 * apart by view id.
 */
public class NoteAudioAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NoteAudioAdapter.MyViewHolder target;

  /**
   * Each of these fields holds one image slot so unbind() can remove that slot's click listener.
   */
  private View view2131230913;

  private View view2131230914;

  private View view2131230915;

  private View view2131230916;

  private View view2131230917;

  private View view2131230918;

  private View view2131230919;

  private View view2131230920;

  private View view2131230921;

  /**
   * Runs on the UI thread. A missing required view throws here, so every bound id must exist in
   * item_note.
   */
  @UiThread
  public NoteAudioAdapter$MyViewHolder_ViewBinding(final NoteAudioAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // tvPoint and the clImg containers are bound as plain fields with no click handling.
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tvPoint, "field 'tvPoint'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivImg1, "field 'ivImg1' and method 'onViewClicked'");
    target.ivImg1 = Utils.castView(view, R.id.ivImg1, "field 'ivImg1'", ImageView.class);
    view2131230913 = view;
    // Debounced, so repeat taps in quick succession don't open the image browser more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped image view; the handler reads its id to find the image index.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivImg2, "field 'ivImg2' and method 'onViewClicked'");
    target.ivImg2 = Utils.castView(view, R.id.ivImg2, "field 'ivImg2'", ImageView.class);
    view2131230914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivImg3, "field 'ivImg3' and method 'onViewClicked'");
    target.ivImg3 = Utils.castView(view, R.id.ivImg3, "field 'ivImg3'", ImageView.class);
    view2131230915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clImg1 = Utils.findRequiredViewAsType(source, R.id.clImg1, "field 'clImg1'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ivImg4, "field 'ivImg4' and method 'onViewClicked'");
    target.ivImg4 = Utils.castView(view, R.id.ivImg4, "field 'ivImg4'", ImageView.class);
    view2131230916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivImg5, "field 'ivImg5' and method 'onViewClicked'");
    target.ivImg5 = Utils.castView(view, R.id.ivImg5, "field 'ivImg5'", ImageView.class);
    view2131230917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivImg6, "field 'ivImg6' and method 'onViewClicked'");
    target.ivImg6 = Utils.castView(view, R.id.ivImg6, "field 'ivImg6'", ImageView.class);
    view2131230918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clImg2 = Utils.findRequiredViewAsType(source, R.id.clImg2, "field 'clImg2'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ivImg7, "field 'ivImg7' and method 'onViewClicked'");
    target.ivImg7 = Utils.castView(view, R.id.ivImg7, "field 'ivImg7'", ImageView.class);
    view2131230919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivImg8, "field 'ivImg8' and method 'onViewClicked'");
    target.ivImg8 = Utils.castView(view, R.id.ivImg8, "field 'ivImg8'", ImageView.class);
    view2131230920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivImg9, "field 'ivImg9' and method 'onViewClicked'");
    target.ivImg9 = Utils.castView(view, R.id.ivImg9, "field 'ivImg9'", ImageView.class);
    view2131230921 = view;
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
    // Calling unbind() a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed so the image views no longer reference the holder through their click
    // handlers.
    view2131230913.setOnClickListener(null);
    view2131230913 = null;
    view2131230914.setOnClickListener(null);
    view2131230914 = null;
    view2131230915.setOnClickListener(null);
    view2131230915 = null;
    view2131230916.setOnClickListener(null);
    view2131230916 = null;
    view2131230917.setOnClickListener(null);
    view2131230917 = null;
    view2131230918.setOnClickListener(null);
    view2131230918 = null;
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131230920.setOnClickListener(null);
    view2131230920 = null;
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
  }
}
