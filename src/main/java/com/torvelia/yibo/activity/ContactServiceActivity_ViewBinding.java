/*
 * Binds a ContactServiceActivity. It fills the activity's service text view from the layout and
 * forwards clicks on the back view to onViewClicked, which takes no argument because there is only
 * one clickable view. unbind clears the field and the listener and refuses to run twice.
 */
package com.torvelia.yibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.yibo.R;

public class ContactServiceActivity_ViewBinding implements Unbinder {
  private ContactServiceActivity target;

  private View ivBackView;

  @UiThread
  public ContactServiceActivity_ViewBinding(ContactServiceActivity target) {
    // Searches the whole window, so it must come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactServiceActivity_ViewBinding(final ContactServiceActivity target, View source) {
    this.target = target;

    View view;
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvService = null;

    // Removing the listener drops the view's reference to the activity, which the anonymous
    // listener captured as target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
