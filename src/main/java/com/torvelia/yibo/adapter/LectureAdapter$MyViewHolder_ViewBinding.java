/*
 * Fills a lecturer row's holder with its photo view and three text views, looked up by id in the
 * given view, and unbind sets them back to null. Each lookup throws when the id is missing or the
 * view has another type. A second unbind throws because the first one cleared the target.
 */
package com.torvelia.yibo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.yibo.R;

/**
 * Binds the photo and the three texts of one lecturer row.
 */
public class LectureAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LectureAdapter.MyViewHolder target;

  @UiThread
  public LectureAdapter$MyViewHolder_ViewBinding(LectureAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tvIntro, "field 'tvIntro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LectureAdapter.MyViewHolder target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvPosition = null;
    target.tvIntro = null;
  }
}
