/*
 * Binds ExamRecordActivity's RecyclerView field and gives the back view a debounced click listener
 * that calls the activity's no-argument onViewClicked. unbind clears the field and listener once,
 * and a second call throws.
 */
package com.torvelia.yibo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelia.yibo.R;

public class ExamRecordActivity_ViewBinding implements Unbinder {
    private ExamRecordActivity target;
    private View ivBackView;

    @UiThread
    public ExamRecordActivity_ViewBinding(ExamRecordActivity target) {
        // Looks up views from the window's decor view when no other root is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamRecordActivity_ViewBinding(final ExamRecordActivity target, View source) {
        this.target = target;

        View view;
        target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rvRecord, "field 'rvRecord'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The activity's handler takes no view, so the clicked view is dropped here.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamRecordActivity target = this.target;
        // Clearing the target first turns any later unbind into this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRecord = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
