/*
 * Fills the tab bar, history list, history tags, search input and clear text of the activity, and
 * routes tv_clear clicks to clear() and tv_search clicks to search(). tv_clear is both a field and
 * a click source; tv_search is held only by this binding. unbind() nulls the five fields, detaches
 * both listeners and drops the target, and throws on a second call.
 */
package com.sh.hardware.hardware.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.sh.hardware.hardware.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Wires the tabs, hot keywords, history and search box of IndexSearchActivity. unbind() undoes
 * this exactly once.
 */
public class IndexSearchActivity_ViewBinding<T extends IndexSearchActivity> implements Unbinder {
    protected T target;

    private View view2131231208;

    private View view2131231285;

    @UiThread
    public IndexSearchActivity_ViewBinding(T target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IndexSearchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // stlTab must be a CommonTabLayout and tflHistory a TagFlowLayout in the layout, or the
        // cast throws while binding.
        target.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stlTab'", CommonTabLayout.class);
        target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
        target.tflHistory = Utils.findRequiredViewAsType(source, R.id.tfl_history, "field 'tflHistory'", TagFlowLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // One lookup serves both uses: the View gets the listener, and its cast to TextView fills
        // tvClear.
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'clear'");
        target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        view2131231208 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clear();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
        view2131231285 = view;
        // Debounced like the clear handler, so a quick double tap on tv_search calls search()
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.stlTab = null;
        target.rvHistory = null;
        target.tflHistory = null;
        target.etSearch = null;
        target.tvClear = null;

        // Detaching listeners before dropping target leaves no view holding the activity.
        view2131231208.setOnClickListener(null);
        view2131231208 = null;
        view2131231285.setOnClickListener(null);
        view2131231285 = null;

        this.target = null;
    }
}
