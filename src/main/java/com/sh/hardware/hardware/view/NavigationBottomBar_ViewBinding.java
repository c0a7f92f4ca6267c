/*
 * Fills the ten icon and label fields of a NavigationBottomBar from source and connects the five
 * tab containers to index, choose, attention, askBuy and mine. Every id must be present and of the
 * declared type, otherwise the lookup fails with a message naming the field or method. unbind
 * reverses both steps once: it nulls the target's view fields, detaches the container listeners
 * and then clears target.
 */
package com.sh.hardware.hardware.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sh.hardware.hardware.R;

public class NavigationBottomBar_ViewBinding<T extends NavigationBottomBar> implements Unbinder {
    protected T target;

    /**
     * The five containers are kept, in the order ll_index, ll_choose, ll_attention, ll_ask_buy,
     * ll_mine, only so unbind can detach their listeners.
     */
    private View view2131230977;
    private View view2131230968;
    private View view2131230965;
    private View view2131230964;
    private View view2131230981;

    @UiThread
    public NavigationBottomBar_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also fails when the view exists but is not an ImageView. A type
        // change in the layout therefore breaks binding here rather than at first use.
        target.ivIndex = Utils.findRequiredViewAsType(source, R.id.iv_index, "field 'ivIndex'", ImageView.class);
        target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
        target.ivAttention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
        target.ivAskBuy = Utils.findRequiredViewAsType(source, R.id.iv_ask_buy, "field 'ivAskBuy'", ImageView.class);
        target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
        target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
        target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        target.tvAskBuy = Utils.findRequiredViewAsType(source, R.id.tv_ask_buy, "field 'tvAskBuy'", TextView.class);
        target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_index, "method 'index'");
        view2131230977 = view;
        // Debouncing drops a tap that arrives while another click is still being handled. A quick
        // double tap on a new tab thus does not become a select followed by a reselect.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the captured constructor parameter, which unbind cannot null. Removing the
                // listener in unbind is what stops these calls.
                target.index();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choose, "method 'choose'");
        view2131230968 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choose();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_attention, "method 'attention'");
        view2131230965 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.attention();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ask_buy, "method 'askBuy'");
        view2131230964 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.askBuy();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine, "method 'mine'");
        view2131230981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mine();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these lines, a tab handler on the bar would throw, because getLastPosition
        // dereferences these fields.
        target.ivIndex = null;
        target.ivChoose = null;
        target.ivAttention = null;
        target.ivAskBuy = null;
        target.ivMine = null;
        target.tvIndex = null;
        target.tvChoose = null;
        target.tvAttention = null;
        target.tvAskBuy = null;
        target.tvMine = null;

        // Detaching the listeners stops taps on the containers from reaching handlers whose view
        // fields are now null.
        view2131230977.setOnClickListener(null);
        view2131230977 = null;
        view2131230968.setOnClickListener(null);
        view2131230968 = null;
        view2131230965.setOnClickListener(null);
        view2131230965 = null;
        view2131230964.setOnClickListener(null);
        view2131230964 = null;
        view2131230981.setOnClickListener(null);
        view2131230981 = null;

        this.target = null;
    }
}
