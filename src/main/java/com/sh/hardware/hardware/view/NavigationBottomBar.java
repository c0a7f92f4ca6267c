/*
 * Five-tab bottom bar whose current tab is stored only in the selected state of its icons. Each
 * tab handler reads the previous tab from those icons, reports it, moves the selection and then
 * reports the new tab. The navigationbar layout is inflated and bound in the constructor. Taps
 * reach index, choose, attention, askBuy and mine through the binding, and selectTab runs the same
 * handlers from code. A listener must be set before any tab is tapped or selected, because every
 * handler calls it directly.
 */
package com.sh.hardware.hardware.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.interfaces.OnNavigationBottomBarItemClickListener;

public class NavigationBottomBar extends LinearLayout {
    @BindView(R.id.iv_index)
    ImageView ivIndex;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.iv_attention)
    ImageView ivAttention;
    @BindView(R.id.iv_ask_buy)
    ImageView ivAskBuy;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_ask_buy)
    TextView tvAskBuy;
    @BindView(R.id.tv_mine)
    TextView tvMine;

    /**
     * Receives reselect, leave and select events with tab positions 0 to 4, plus -1 as the
     * previous tab when none was selected yet.
     */
    private OnNavigationBottomBarItemClickListener listener;

    public NavigationBottomBar(Context context) {
        this(context, null);
    }

    public NavigationBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without a parent, so the added view takes the params given below: match-parent
        // width and wrap-content height.
        View view = LayoutInflater.from(context).inflate(R.layout.navigationbar, null);
        // Binding before addView fills the icon and label fields that getLastPosition and
        // setSelect read.
        ButterKnife.bind(this, view);
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnNavigationBottomBarItemClickListener(OnNavigationBottomBarItemClickListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.ll_index)
    void index() {
        // Tapping the tab already shown only reports a reselect and leaves the selection
        // unchanged.
        if (getLastPosition() == 0) {
            listener.onTabReselected(0);
            return;
        }

        // The previous tab is reported before setSelect changes the icons, because getLastPosition
        // reads them. Example: from tab 3, a tap here sends onTabLastSelected(3), selects ivIndex
        // and tvIndex, then sends onTabSelected(0). On the first selection no icon is selected
        // yet, so -1 is sent.
        listener.onTabLastSelected(getLastPosition());
        setSelect(ivIndex, tvIndex, ivChoose, tvChoose
                , ivAttention, tvAttention, ivAskBuy, tvAskBuy
                , ivMine, tvMine);
        listener.onTabSelected(0);
    }

    @OnClick(R.id.ll_choose)
    void choose() {
        if (getLastPosition() == 1) {
            listener.onTabReselected(1);
            return;
        }

        listener.onTabLastSelected(getLastPosition());
        setSelect(ivChoose, tvChoose, ivIndex, tvIndex
                , ivAttention, tvAttention, ivAskBuy, tvAskBuy
                , ivMine, tvMine);
        listener.onTabSelected(1);
    }

    @OnClick(R.id.ll_attention)
    void attention() {
        if (getLastPosition() == 2) {
            listener.onTabReselected(2);
            return;
        }
        listener.onTabLastSelected(getLastPosition());
        setSelect(ivAttention, tvAttention, ivIndex, tvIndex
                , ivChoose, tvChoose, ivAskBuy, tvAskBuy
                , ivMine, tvMine);
        listener.onTabSelected(2);
    }

    @OnClick(R.id.ll_ask_buy)
    void askBuy() {
        if (getLastPosition() == 3) {
            listener.onTabReselected(3);
            return;
        }

        listener.onTabLastSelected(getLastPosition());
        setSelect(ivAskBuy, tvAskBuy, ivIndex, tvIndex
                , ivChoose, tvChoose, ivAttention, tvAttention
                , ivMine, tvMine);
        listener.onTabSelected(3);
    }

    @OnClick(R.id.ll_mine)
    void mine() {
        if (getLastPosition() == 4) {
            listener.onTabReselected(4);
            return;
        }


        listener.onTabLastSelected(getLastPosition());
        setSelect(ivMine, tvMine, ivIndex, tvIndex
                , ivChoose, tvChoose, ivAttention, tvAttention
                , ivAskBuy, tvAskBuy);
        listener.onTabSelected(4);
    }

    /**
     * Works out the tab from which icon is selected; -1 when none is (after recreation).
     */
    private int getLastPosition() {
        // Icons are checked in tab order, so tab 0 would win if several were selected. After any
        // tab change made by these handlers, exactly one icon is selected.
        return ivIndex.isSelected() ? 0 : ivChoose.isSelected() ? 1
                : ivAttention.isSelected() ? 2 : ivAskBuy.isSelected() ? 3 : ivMine.isSelected() ? 4 : -1;
    }

    /**
     * The first two views are the new tab's icon and label and become selected. The other eight,
     * the remaining four pairs, are cleared, so all ten views must be passed on every call.
     */
    private void setSelect(View view, View view1, View view2, View view3, View view4
            , View view5, View view6, View view7, View view8, View view9) {
        view.setSelected(true);
        view1.setSelected(true);
        view2.setSelected(false);
        view3.setSelected(false);
        view4.setSelected(false);
        view5.setSelected(false);
        view6.setSelected(false);
        view7.setSelected(false);
        view8.setSelected(false);
        view9.setSelected(false);
    }

    /**
     * Runs the matching click handler, so the listener gets the same reselect or leave-and-select
     * events as from a tap. Positions outside 0 to 4 are ignored. The handler is called directly,
     * so the binding's click debouncing does not apply.
     */
    public void selectTab(int position) {
        switch (position) {
            case 0:
                index();
                break;
            case 1:
                choose();
                break;
            case 2:
                attention();
                break;
            case 3:
                askBuy();
                break;
            case 4:
                mine();
                break;
            default:
                break;
        }
    }
}
