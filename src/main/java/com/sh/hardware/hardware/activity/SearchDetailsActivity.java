/*
 * Shows search results for the keyword passed in the launching bundle as a two-column grid,
 * choosing one of four IndexSearchHttp queries by the "Search_type" int. processingLogic reads the
 * bundle and wires the sort tab, swipe layout, drawer, address popup and http helper, so it must
 * run before any request. requestData and onLoadMore each copy the drawer's filter views and the
 * tab's sort state into fields, then ask for page 1 or the next page. Results come back through
 * searchData, which fills the adapter, records whether more pages exist and stops the spinner.
 * Sort-tab clicks, pull-to-refresh, the drawer's confirm button and Enter in the search box all
 * lead to requestData.
 */
package com.sh.hardware.hardware.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.adapter.SearchDetailsAdapter;
import com.sh.hardware.hardware.base.BaseActivity;
import com.sh.hardware.hardware.data.BaseSearchDetailsData;
import com.sh.hardware.hardware.http.IndexSearchHttp;
import com.sh.hardware.hardware.interfaces.IndexSearchResultListener;
import com.sh.hardware.hardware.interfaces.OnSearchTypeTabListener;
import com.sh.hardware.hardware.interfaces.OnSelectAddressListener;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.view.AddressChooseSearchPopView;
import com.sh.hardware.hardware.view.DividerGridItemDecoration;
import com.sh.hardware.hardware.view.SearchTypeTabView;

import java.util.List;

/**
 * The activity is its own listener for the tab, swipe layout, drawer, search box keys, search
 * results and address popup, so every callback reads and writes the same fields below.
 */
public class SearchDetailsActivity extends BaseActivity implements OnSearchTypeTabListener,
        OnRefreshListener, OnLoadMoreListener, DrawerLayout.DrawerListener
        , IndexSearchResultListener, View.OnKeyListener, OnSelectAddressListener {

    @BindView(R.id.tab)
    SearchTypeTabView tab;


    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.swipe_target)
    RecyclerView rvSearch;
    @BindView(R.id.swipe_layout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.dl_main)
    DrawerLayout dlMain;
    @BindView(R.id.tv_discounts)
    TextView tvDiscounts;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_integrity)
    TextView tvIntegrity;
    @BindView(R.id.et_low_price)
    EditText etLowPrice;
    @BindView(R.id.et_high_price)
    EditText etHighPrice;
    @BindView(R.id.et_low_num)
    EditText etLowNum;
    @BindView(R.id.et_high_num)
    EditText etHighNum;
    @BindView(R.id.et_brand)
    EditText etBrand;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.nv)
    NavigationView navigationView;
    @BindView(R.id.ll_price_num)
    LinearLayout llPriceNum;

    //  系统自带商品、实体商家、型号查询、gps附近
    private int type;

    /**
     * Keyword sent with every query; it is replaced only when Enter is released while the search
     * box holds non-empty text.
     */
    private String title;
    /**
     * Comma-joined tag codes from the selected drawer toggles, e.g. discounts and integrity
     * selected gives "1,3"; empty when none is selected.
     */
    private String label = "";
    /**
     * The price, quantity and brand filters are re-read from the drawer before each request and
     * are empty strings when their boxes are blank.
     */
    private String minPrice = "";
    private String maxPrice="";
    private String minLeastNum="";
    private String maxLeastNum="";
    private String brand="";

    // 商品所在地址 实体商家所在地址
    private String shopAddress = "";

    /**
     * 加载的页数
     */
    private int page = 1;
    /**
     * 排序方向
     */
    private String dir = "";
    /**
     * 排序类型
     */
    private String sortType = "";

    //GPS附近商家使用类型
    private String firstClassfy = "";

    /**
     * Assigned only at the end of processingLogic, so requestData and onLoadMore depend on that
     * having run.
     */
    private IndexSearchHttp http;

    /**
     * Set by each searchData callback; while true, onLoadMore shows a toast and stops the spinner
     * instead of querying.
     */
    private boolean isNoMoreData;

    private SearchDetailsAdapter adapter;

    @Override
    public int layoutID() {
        return R.layout.activity_search_details;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        Bundle bundle = getBundle();
        shopAddress = bundle.getString("ShopAddress", "");
        firstClassfy=bundle.getString("FirstClassfy","");
        // Type 2 is a shop search and type 1 a model search; both hide the price sort and the
        // price/quantity filter row, since those queries send no price or quantity range.
        boolean isShop = bundle.getInt("Search_type")==2;
        boolean isModel = bundle.getInt("Search_type")==1;

        if (isShop || isModel){
            tab.setPriceVisibility(View.GONE);
            llPriceNum.setVisibility(View.GONE);
        }else {
            tab.setPriceVisibility(View.VISIBLE);
            llPriceNum.setVisibility(View.VISIBLE);
        }

        type = bundle.getInt("Search_type");
        title = bundle.getString("TITLE");
        etSearch.setText(title);
        etSearch.setOnKeyListener(this);
        tab.setOnSearchTypeTabListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(context,2);
        rvSearch.setLayoutManager(layoutManager);
        // The first flag is true for every type except shop and model, the second only for shop.
        adapter = new SearchDetailsAdapter(!isShop && !isModel,isShop);
        rvSearch.setAdapter(adapter);
        // Each item's column span comes from the adapter, letting it decide how many of the two
        // grid columns a position fills.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getSpan(position);
            }
        });
        rvSearch.addItemDecoration(new DividerGridItemDecoration(context,R.drawable.recommend_divider_bg));
        // The popup gets this activity as its OnSelectAddressListener, so a chosen place arrives
        // in address(province, city, area).
        addressChoosePopView = new AddressChooseSearchPopView(context,this);
        dlMain.addDrawerListener(this);
        // Results for every query issued through this helper come back to searchData on this
        // activity.
        http = new IndexSearchHttp(this, this);
    }

    @Override
    protected void requestData() {
        //label
        StringBuilder tags = new StringBuilder();
        // Codes are appended with a trailing comma each, e.g. discounts and VIP selected build
        // "1,2,".
        if (tvDiscounts.isSelected()) {
            tags.append("1").append(",");
        }
        if (tvVip.isSelected()) {
            tags.append("2").append(",");
        }
        if (tvIntegrity.isSelected()) {
            tags.append("3").append(",");
        }
        // Drops the last comma: "1,2," has length 4, so substring(0, 3) gives "1,2".
        label =  tags.length() > 0 ? tags.toString().substring(0, tags.length() - 1) : "";
        minLeastNum=etLowNum.getText().toString().trim();
        maxLeastNum=etHighNum.getText().toString().trim();
        minPrice=etLowPrice.getText().toString().trim();
        maxPrice=etHighPrice.getText().toString().trim();
        brand=etBrand.getText().toString().trim();
        sortType=tab.getSortType();
        dir=tab.getDir();
        // Resetting to 1 makes the next load-more ask for page 2.
        page = 1;
        // Goods and GPS queries carry the price and quantity ranges, model and shop queries do
        // not, and an unknown type sends nothing.
        switch (type) {
            case 0:
                http.searchGoods(page, title,dir,sortType,label,minPrice,maxPrice,minLeastNum,maxLeastNum,brand, shopAddress, false);
                break;
            case 1:
                http.searchModel(page, title, dir, sortType,label, brand,shopAddress,false);
                break;
            case 2:
                http.searchShop(page, title, dir, sortType, label, brand,shopAddress,false);
                break;
            case 3:
                //false表示首次查询，true 表示loadMore
                http.searchByGps(page,title,shopAddress,firstClassfy,dir,sortType,label,minPrice,maxPrice,minLeastNum,maxLeastNum,brand,false );
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    public void onClickSynthesize() {
        requestData();

    }

    @Override
    public void onClickCollect() {
        requestData();
    }

    @Override
    public void onClickPrice() {
        requestData();
    }

    @Override
    public void onClickFilter() {
        dlMain.openDrawer(Gravity.RIGHT);
    }

    @Override
    public void onRefresh() {
        requestData();
    }

    @Override
    public void onLoadMore() {
        // No request is made here, so the spinner has to be stopped directly or it would keep
        // spinning.
        if (isNoMoreData) {
            T.showShort(context, "没有更多数据");
            refreshOrLoadMoreStop(swipeToLoadLayout);
        } else {
            //label
            StringBuilder tags = new StringBuilder();
            if (tvDiscounts.isSelected()) {
                tags.append("1").append(",");
            }
            if (tvVip.isSelected()) {
                tags.append("2").append(",");
            }
            if (tvIntegrity.isSelected()) {
                tags.append("3").append(",");
            }
            label =  tags.length() > 0 ? tags.toString().substring(0, tags.length() - 1) : "";
            minLeastNum=etLowNum.getText().toString().trim();
            maxLeastNum=etHighNum.getText().toString().trim();
            minPrice=etLowPrice.getText().toString().trim();
            maxPrice=etHighPrice.getText().toString().trim();
            brand=etBrand.getText().toString().trim();
            sortType=tab.getSortType();
            dir=tab.getDir();

            // The pre-increment advances page before the call, and the true flag tells the adapter
            // to append rather than replace.
            switch (type) {
                case 0:
                    http.searchGoods(++page, title, dir,sortType,label,minPrice,maxPrice,minLeastNum,maxLeastNum,brand, shopAddress,true);
                    break;
                case 1:
                    http.searchModel(++page, title, dir, sortType,label, brand,shopAddress,true);
                    break;
                case 2:
                    http.searchShop(++page, title, dir, sortType, label,brand,shopAddress,true);
                    break;
                case 3:
                    http.searchByGps(++page,title,shopAddress,firstClassfy,dir,sortType,label,minPrice,maxPrice,minLeastNum,maxLeastNum,brand,true );
                    break;
                default:
                    break;
            }
        }

    }

    @OnClick(R.id.tv_discounts)
    void discounts() {
        // Only the selected state changes here; it takes effect on the next request.
        tvDiscounts.setSelected(!tvDiscounts.isSelected());

    }

    @OnClick(R.id.tv_vip)
    void vip() {
        tvVip.setSelected(!tvVip.isSelected());
    }

    @OnClick(R.id.tv_integrity)
    void integrity() {
        tvIntegrity.setSelected(!tvIntegrity.isSelected());

    }

    @OnClick(R.id.fl_address)
    void address() {
        hideEdit(tvAddress);
        // The popup takes the drawer's measured width and is shown against the window's right
        // edge, over the drawer.
        addressChoosePopView.setWidth(navigationView.getMeasuredWidth());
        addressChoosePopView.showAtLocation(getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {

    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        // Closing the drawer without pressing confirm leaves the filter views edited but sends no
        // request.
        hideEdit(tvAddress);
        tab.hideFilter();
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }


    @Override
    public void searchData(List<BaseSearchDetailsData> mList, boolean isLoadMore, boolean isNoMoreData) {
        Log.i("isNoMoreData", isNoMoreData + "");
        // isLoadMore decides whether the list is appended to or replaced; the spinner is stopped
        // once the data is in.
        adapter.notifyDataChange(mList, isLoadMore);
        this.isNoMoreData = isNoMoreData;
        refreshOrLoadMoreStop(swipeToLoadLayout);
    }

    @OnClick(R.id.btn_sure)
    void sure() {
        // Filters are applied with a fresh page-1 query before the drawer closes.
        requestData();
        dlMain.closeDrawer(Gravity.RIGHT);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter arrives as both a DOWN and an UP event, so only ACTION_UP starts a search;
        // returning false leaves the key to default handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            switch (event.getAction()) {
                case KeyEvent.ACTION_UP://识别两次，一次是DOWN一次是UP
                    String search = etSearch.getText().toString().trim();
                    // Blank input shows a toast and keeps the previous title.
                    if (TextUtils.isEmpty(search)) {
                        T.showShort(context, "请输入要搜索的商品");
                        return false;
                    }
                    title = search;
                    requestData();

                   hideEdit(tvAddress);
                    break;
            }
        }
        return false;
    }

    /**
     * Created in processingLogic and used by address() both to show the popup and to dismiss it.
     */
    private AddressChooseSearchPopView addressChoosePopView;

    @Override
    public void address(String province, String city, String area) {
        // Only the city becomes the address filter; province and area are ignored, and the value
        // is used from the next request on.
        shopAddress = city;
        tvAddress.setText(city);
        addressChoosePopView.dismiss();
    }
}
