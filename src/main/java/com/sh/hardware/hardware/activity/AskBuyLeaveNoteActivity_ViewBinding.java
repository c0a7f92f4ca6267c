/*
 * Butter Knife binding for AskBuyLeaveNoteActivity. The constructor finds each required view in
 * source, casts it and assigns it to the activity's fields. It wires tv_send to send() and
 * rl_title to title() through debouncing click listeners. unbind reverses this: it nulls the
 * fields, detaches both listeners and clears target, so a second call throws
 * IllegalStateException.
 */
package com.sh.hardware.hardware.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.view.InputMethodLayout;

public class AskBuyLeaveNoteActivity_ViewBinding<T extends AskBuyLeaveNoteActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener from this view.
     */
    private View sendView;
    @UiThread
    public AskBuyLeaveNoteActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when this id is
        // absent from source.
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'send'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        sendView = view;
        // Debouncing drops rapid repeat taps, so one quick double tap calls send() once rather
        // than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.send();
            }
        });
        target.etSend = Utils.findRequiredViewAsType(source, R.id.et_send, "field 'etSend'", EditText.class);
        target.rvLeave = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvLeave'", RecyclerView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'layout'", InputMethodLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
        // vLine and bg are plain View fields, so they are bound without a cast.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.bg = Utils.findRequiredView(source, R.id.v_bg, "field 'bg'");
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_title, "method 'title'");
        // titleView is declared below the constructor; field order in the class does not affect
        // this assignment.
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.title();
            }
        });
    }

    private View titleView;
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvSend = null;
        target.etSend = null;
        target.rvLeave = null;
        target.layout = null;
        target.tvToolbarTitle = null;
        target.ivThree = null;
        target.vLine = null;
        target.bg = null;
        target.swipeToLoadLayout = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // into the activity.
        sendView.setOnClickListener(null);
        sendView = null;
        titleView.setOnClickListener(null);
        titleView = null;
        this.target = null;
    }
}
