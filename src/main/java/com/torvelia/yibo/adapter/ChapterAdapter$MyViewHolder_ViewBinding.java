package com.torvelia.yibo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelia.yibo.R;
import com.torvelia.yibo.wiget.MyListView;

/**
 * Binds the chapter title and the nested section list of one chapter row.
 */
public class ChapterAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChapterAdapter.MyViewHolder target;

  @UiThread
  public ChapterAdapter$MyViewHolder_ViewBinding(ChapterAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvChapterName = Utils.findRequiredViewAsType(source, R.id.tvChapterName, "field 'tvChapterName'", TextView.class);
    target.lvSection = Utils.findRequiredViewAsType(source, R.id.lvSection, "field 'lvSection'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChapterName = null;
    target.lvSection = null;
  }
}
