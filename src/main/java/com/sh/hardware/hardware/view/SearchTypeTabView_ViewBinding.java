/*
 * Binds SearchTypeTabView's tab views from a source view and routes taps on four tab containers to
 * its synthesize, collect, price and filter methods. For each tab the constructor sets the text
 * and icon fields first, then the container. Each clickable container is also kept in a field of
 * this binder so that unbind can detach its listener later. unbind must follow the constructor and
 * can run only once: it nulls the target's view fields, detaches the listeners and drops target.
 * The filter container gets only a click handler; no target field receives it.
 */
package com.sh.hardware.hardware.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

/**
 * Fills the text, icon and container fields of SearchTypeTabView and wires the four tab containers
 * to their handlers. findRequiredViewAsType throws if an id is missing or holds another view type.
 */
public class SearchTypeTabView_ViewBinding<T extends SearchTypeTabView> implements Unbinder {
    /**
     * Set by the constructor and nulled as the last step of unbind; a null value is how unbind
     * detects that the bindings were already cleared.
     */
    protected T target;

    /**
     * Container whose taps call synthesize(), kept only so unbind can remove its listener.
     */
    private View view2131230993;

    /**
     * Container whose taps call collect(), kept only so unbind can remove its listener.
     */
    private View view2131230969;

    /**
     * Container whose taps call price(), kept only so unbind can remove its listener.
     */
    private View view2131230985;

    /**
     * Container whose taps call filter(), kept only so unbind can remove its listener.
     */
    private View view2131230974;

    @UiThread
    public SearchTypeTabView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvSynthesize = Utils.findRequiredViewAsType(source, R.id.tv_synthesize, "field 'tvSynthesize'", TextView.class);
        target.ivSynthesize = Utils.findRequiredViewAsType(source, R.id.iv_synthesize, "field 'ivSynthesize'", ImageView.class);
        // The lookup and the cast are split so that one view serves both the llSynthesize field
        // and the listener. The description names both, so a missing id reports both bindings.
        view = Utils.findRequiredView(source, R.id.ll_synthesize, "field 'llSynthesize' and method 'synthesize'");
        target.llSynthesize = Utils.castView(view, R.id.ll_synthesize, "field 'llSynthesize'", LinearLayout.class);
        // Stored before the listener is attached, so unbind finds every view that carries a
        // listener.
        view2131230993 = view;
        // Debounced, so a double tap does not toggle the sort direction twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.synthesize();
            }
        });
        target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'collect'");
        target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
        view2131230969 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.collect();
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'price'");
        target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        view2131230985 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.price();
            }
        });
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        // The filter container is bound only to the filter method, so its lookup message names no
        // field and no target field is assigned.
        view = Utils.findRequiredView(source, R.id.ll_filter, "method 'filter'");
        view2131230974 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.filter();
            }
        });
    }

    /**
     * Subclasses that override this must call super, or the target keeps its views and the
     * listeners stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because target is set to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Only the fields the constructor set are cleared; the filter container was never stored
        // on the target, so only tvFilter and ivFilter appear below.
        target.tvSynthesize = null;
        target.ivSynthesize = null;
        target.llSynthesize = null;
        target.tvCollect = null;
        target.ivCollect = null;
        target.llCollect = null;
        target.tvPrice = null;
        target.ivPrice = null;
        target.llPrice = null;
        target.tvFilter = null;
        target.ivFilter = null;

        // Each listener is cleared so the views no longer reference target.
        view2131230993.setOnClickListener(null);
        view2131230993 = null;
        view2131230969.setOnClickListener(null);
        view2131230969 = null;
        view2131230985.setOnClickListener(null);
        view2131230985 = null;
        view2131230974.setOnClickListener(null);
        view2131230974 = null;

        // Cleared last, so the null check above makes a second call fail rather than touch views
        // that were already released.
        this.target = null;
    }
}
