/*
 * Looks up an intro row's text view and image view by id into the holder's fields, and unbind sets
 * both back to null. unbind may run only once; a second call finds the target cleared and throws.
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
 * Binds the text and the picture view of one intro row.
 */
public class CourseTuWenIntroduceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CourseTuWenIntroduceAdapter.MyViewHolder target;

  @UiThread
  public CourseTuWenIntroduceAdapter$MyViewHolder_ViewBinding(CourseTuWenIntroduceAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks that id or the view has another type, so the holder
    // never gets a null or wrongly typed view.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseTuWenIntroduceAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivImage = null;
  }
}
