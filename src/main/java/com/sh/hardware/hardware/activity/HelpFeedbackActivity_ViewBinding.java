/*
 * Fills the content, name and phone inputs of the activity and routes tv_commit clicks to
 * commit(). tv_commit itself has no activity field and is kept here only for unbinding. unbind()
 * nulls the three inputs, detaches the listener and drops the target.
 */
package com.sh.hardware.hardware.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

/**
 * Wires the feedback form of HelpFeedbackActivity; tv_commit sends it. unbind() undoes this
 * exactly once.
 */
public class HelpFeedbackActivity_ViewBinding<T extends HelpFeedbackActivity> implements Unbinder {
    protected T target;

    private View view2131231212;

    @UiThread
    public HelpFeedbackActivity_ViewBinding(T target) {
        // Searches the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpFeedbackActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // findRequiredView throws IllegalStateException naming method 'commit' if tv_commit is
        // absent.
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'commit'");
        view2131231212 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etContent = null;
        target.etName = null;
        target.etPhone = null;

        // The listener captures the activity, so it is removed to stop the view keeping the
        // activity reachable.
        view2131231212.setOnClickListener(null);
        view2131231212 = null;

        this.target = null;
    }
}
