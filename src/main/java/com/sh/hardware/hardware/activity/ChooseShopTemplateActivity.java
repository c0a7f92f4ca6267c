/*
 * Lets the user pick one of three shop templates by paging through a ViewPager and toggling a
 * check mark on the current page. current_choose holds the chosen page index, or -1 when there is
 * none, and title holds that page's label. onPageSelected updates the page counter, label and
 * check mark; choose() changes the selection; save() returns TITLE and position with RESULT_OK.
 * The starting page and the starting choice both come from the position bundle value.
 */
package com.sh.hardware.hardware.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.adapter.ChooseShopPageAdapter;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.utils.T;

public class ChooseShopTemplateActivity extends BaseToolbarActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.vp_shop)
    ViewPager vpShop;
    @BindView(R.id.tv_template)
    TextView tvTemplate;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    // Index of the chosen template page, -1 when none is chosen
    private int current_choose;
    /**
     * The preselected page's label, then set in choose() when a page other than current_choose is
     * checked.
     */
    private String title;

    @Override
    public int layoutID() {
        return R.layout.activity_choose_shop_template;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarRight("保存");
        int position = getBundle().getInt("position");
        // A position of 0 is displayed as 1/3.
        setToolBarTitle((position == 0 ? 1 : position) + "/3");
        tvTemplate.setText("模板一");
        vpShop.setAdapter(new ChooseShopPageAdapter(getSupportFragmentManager()));
        vpShop.addOnPageChangeListener(this);
        vpShop.setCurrentItem(position);
        current_choose = position;
        // title is read after setCurrentItem, so it takes whatever label tvTemplate holds at that
        // point.
        title = tvTemplate.getText().toString();
        ivChoose.setSelected(true);
    }

    @Override
    protected void requestData() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The check mark shows only on the page that is currently chosen.
        if (position == current_choose) {
            ivChoose.setSelected(true);
        } else {
            ivChoose.setSelected(false);
        }
        // Positions outside 0 to 2 leave the counter and the label unchanged.
        switch (position) {
            case 0:
                setToolBarTitle("1/3");
                tvTemplate.setText("模板一");
                break;
            case 1:
                setToolBarTitle("2/3");
                tvTemplate.setText("模板二");
                break;
            case 2:
                setToolBarTitle("3/3");
                tvTemplate.setText("模板三");
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.iv_choose)
    void choose() {
        // Trace: with page 0 chosen and page 1 in view, a tap checks the mark, so title becomes
        // page 1's label and current_choose becomes 1. A second tap on page 1 clears the mark and
        // sets current_choose to -1, while title keeps its last value.
        ivChoose.setSelected(!ivChoose.isSelected());
        if (current_choose == vpShop.getCurrentItem()) {
            if (!ivChoose.isSelected()) {
                current_choose = -1;
            }
        } else {
            if (ivChoose.isSelected()) {
                title = tvTemplate.getText().toString();
                current_choose = vpShop.getCurrentItem();
            }
        }
    }

    @OnClick(R.id.fl_toolbar_right)
    void save() {
        // With no choice (-1), a toast is shown and the screen stays open.
        if (current_choose != -1) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("TITLE", title);
            bundle.putInt("position", current_choose);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            T.showShort(context, "请选择店铺模板");
        }
    }
}
