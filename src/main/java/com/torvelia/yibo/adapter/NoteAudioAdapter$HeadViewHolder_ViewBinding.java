/*
 * Wires the audio header holder's views into its fields and sends taps on the play button to the
 * holder's onViewClicked, then undoes that wiring in unbind. The constructor looks up every view
 * under the given source view, and ButterKnife's required lookups throw at bind time if an id is
 * absent from the layout. unbind must follow the constructor and may run only once, because it
 * clears target and a second call throws.
 */
package com.torvelia.yibo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.yibo.R;

public class NoteAudioAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private NoteAudioAdapter.HeadViewHolder target;

  /**
   * Keeps the play button so that unbind can remove the click listener set on it; it is the only
   * view here that gets a listener.
   */
  private View ivPlayView;

  @UiThread
  public NoteAudioAdapter$HeadViewHolder_ViewBinding(final NoteAudioAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sbProgress, "field 'sbProgress'", SeekBar.class);
    // The description names both the field and the click method, so a missing ivPlay id is
    // reported against either use.
    view = Utils.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    // The debouncing listener filters clicks that arrive in quick succession, so a rapid double
    // tap reaches onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tvCurrent, "field 'tvCurrent'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteAudioAdapter.HeadViewHolder target = this.target;
    // Reading target and then clearing it makes a repeated unbind fail loudly instead of nulling
    // the holder's fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.sbProgress = null;
    target.ivPlay = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvInfo = null;
    target.tvCurrent = null;
    target.tvDuration = null;

    // Removing the listener drops the anonymous class's captured reference to the holder, so the
    // button no longer keeps the holder reachable.
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
  }
}
