/*
 * Connects the eight view fields of a download-list row holder to the views in its inflated row
 * and clears them again on unbind. The constructor finds each view by resource id and checks its
 * type, fills all eight fields in one pass, and keeps the holder. unbind can run only once. It
 * nulls every field so the holder stops referencing the row's views.
 */
package com.torvelia.yibo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.yibo.R;
import com.torvelia.yibo.wiget.SwipeMenuLayout;

public class DownloadListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DownloadListAdapter.MyViewHolder target;

  @UiThread
  public DownloadListAdapter$MyViewHolder_ViewBinding(DownloadListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class.
    // The quoted string names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.llDelete, "field 'llDelete'", LinearLayout.class);
    target.swipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipeMenuLayout, "field 'swipeMenuLayout'", SwipeMenuLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the check above and throws
    // instead of clearing fields that are already null.
    this.target = null;

    target.tvTitle = null;
    target.ivImage = null;
    target.tvInfo = null;
    target.ivType = null;
    target.tvTime = null;
    target.llDelete = null;
    target.swipeMenuLayout = null;
    target.llRoot = null;
  }
}
