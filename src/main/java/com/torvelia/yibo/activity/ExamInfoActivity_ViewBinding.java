/*
 * Connects an ExamInfoActivity to its inflated views. The constructor finds each required view by
 * id, stores the text views in the activity's fields, and puts debounced click listeners on the
 * commit and back views, which both pass the clicked view to the activity's onViewClicked. Those
 * two views are kept in fields so that unbind can later remove their listeners. unbind clears
 * everything once, and a second call throws.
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

public class ExamInfoActivity_ViewBinding implements Unbinder {
    private ExamInfoActivity target;
    private View tvCommitView;
    private View ivBackView;

    @UiThread
    public ExamInfoActivity_ViewBinding(ExamInfoActivity target) {
        // Uses the window's decor view as the lookup root, so any view in the whole window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamInfoActivity_ViewBinding(final ExamInfoActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tvTimes, "field 'tvTimes'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        // tvCommit is both a bound field and a click source, so it is found once here and then
        // cast, which keeps one lookup for both uses.
        view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view only gets a listener and is not stored on the activity, so its error
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamInfoActivity target = this.target;
        // The target is nulled before its fields are cleared, so a repeated unbind hits this guard
        // instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvInfo = null;
        target.tvCount = null;
        target.tvTimes = null;
        target.tvEndTime = null;
        target.tvCommit = null;

        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
