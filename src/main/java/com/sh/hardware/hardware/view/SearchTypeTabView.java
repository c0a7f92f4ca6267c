/*
 * Shows a row of search sort tabs (synthesize, collect, price) plus a filter tab, and forwards
 * each tap to an OnSearchTypeTabListener. Each sort tap stores its type in choose and toggles that
 * tab's text and arrow selection, and selecting a tab clears the others. Callers then read
 * getSortType and getDir to build a query. The views' selected state is the only record of
 * direction, so getDir depends on the toggling done in the click handlers. The filter tab stays
 * highlighted until hideFilter clears it.
 */
package com.sh.hardware.hardware.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.interfaces.OnSearchTypeTabListener;

public class SearchTypeTabView extends RelativeLayout{
    @BindView(R.id.tv_synthesize)
    TextView tvSynthesize;
    @BindView(R.id.iv_synthesize)
    ImageView ivSynthesize;
    @BindView(R.id.ll_synthesize)
    LinearLayout llSynthesize;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;

    private OnSearchTypeTabListener listener;

    public SearchTypeTabView(Context context) {
        this(context, null);
    }

    /**
     * Keeps the last tapped tab even after that tab is toggled off, so getSortType still reports
     * it.
     */
    private int choose = 1; //1-综合排序 2-收藏量  3-区间价格

    public SearchTypeTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchTypeTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without a parent, so the XML root's layout params are not applied; addView
        // below supplies full width and wrapped height instead, and binding runs on the inflated
        // view so the bound fields and click handlers resolve inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_search_type, null);
        ButterKnife.bind(this, view);
        addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Takes a View visibility constant such as View.GONE and applies it to the whole price tab
     * container.
     */
    public void setPriceVisibility(int visibility) {
        llPrice.setVisibility(visibility);
    }

    public void setCollectVisibility(int visibility) {
        llCollect.setVisibility(visibility);
    }

    /**
     * Only unhighlights the filter tab; the sort tabs keep their state.
     */
    public void hideFilter(){
        tvFilter.setSelected(false);
        ivFilter.setSelected(false);
    }

    @OnClick(R.id.ll_synthesize)
    void synthesize() {
        choose = 1;
        // Tapping an already selected tab toggles it off instead of reselecting it, which getDir
        // then reads as direction "1".
        if (tvSynthesize.isSelected()) {
            tvSynthesize.setSelected(false);
            ivSynthesize.setSelected(false);
        } else {
            setSelect(tvSynthesize, ivSynthesize, tvCollect, ivCollect, tvPrice, ivPrice, tvFilter, ivFilter);
        }
        // A listener must be set through setOnSearchTypeTabListener before the first tap.
        listener.onClickSynthesize();
    }

    /**
     * Selects the first pair and clears the other six, so a caller passes its own text and arrow
     * first and every other tab's pair after; the filter pair is included, so any sort selection
     * also drops the filter highlight.
     */
    private void setSelect(View tv, View iv, View v1, View v2, View v3, View v4, View v5, View v6) {
        tv.setSelected(true);
        iv.setSelected(true);
        v1.setSelected(false);
        v2.setSelected(false);
        v3.setSelected(false);
        v4.setSelected(false);
        v5.setSelected(false);
        v6.setSelected(false);
    }

    public String getSortType() {
        // Any choose other than 1 or 2 maps to the price label.
        return choose == 1 ? "综合" : (choose == 2 ? "收藏" : "价格");
    }

    /**
     * Returns "0" while any sort arrow is selected and "1" otherwise; for example, tapping price
     * once gives choose 3 and "0", and tapping it again clears the arrow, giving "1" while
     * getSortType still returns the price label.
     */
    public String getDir() {
        if (ivSynthesize.isSelected() || ivCollect.isSelected() || ivPrice.isSelected()) {
            return "0";
        } else {
            return "1";
        }
    }

    @OnClick(R.id.ll_collect)
    void collect() {
        choose = 2;
        if (tvCollect.isSelected()) {
            tvCollect.setSelected(false);
            ivCollect.setSelected(false);
        } else {
            setSelect(tvCollect, ivCollect, tvSynthesize, ivSynthesize, tvPrice, ivPrice, tvFilter, ivFilter);
        }
        listener.onClickCollect();
    }

    @OnClick(R.id.ll_price)
    void price() {
        choose = 3;
        if (tvPrice.isSelected()) {
            tvPrice.setSelected(false);
            ivPrice.setSelected(false);
        } else {
            setSelect(tvPrice, ivPrice, tvSynthesize, ivSynthesize, tvCollect, ivCollect, tvFilter, ivFilter);
        }
        listener.onClickPrice();
    }

    @OnClick(R.id.ll_filter)
    void filter(){
        // The listener is told before the filter pair is highlighted, and the sort tabs are left
        // untouched, so a sort highlight and the filter highlight can show together.
        listener.onClickFilter();
        tvFilter.setSelected(true);
        ivFilter.setSelected(true);
    }

    public void setOnSearchTypeTabListener(OnSearchTypeTabListener listener) {
        this.listener = listener;
    }
}
