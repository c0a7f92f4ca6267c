/*
 * Drives a search screen with three tabs, a list of past searches and a cloud of suggested search
 * terms. processingLogic sets up the tabs and the history list. requestData starts the server call
 * for suggestions and loads past searches from SearchHistoryDbHelper. The server reply is sorted
 * into three lists by entry type, and the selected tab decides which list the tag cloud shows. A
 * search can start from a history row, a tag or the search button. Each way opens
 * SearchDetailsActivity with the chosen text under "TITLE" and the current tab index under
 * "Search_type", and the search button also stores the text in the history database.
 */
package com.sh.hardware.hardware.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.adapter.IndexSearchHistoryAdapter;
import com.sh.hardware.hardware.base.BaseActivity;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.data.AllSearch;
import com.sh.hardware.hardware.data.IndexSearchHistoryData;
import com.sh.hardware.hardware.data.IndexSearchHotData;
import com.sh.hardware.hardware.data.SearchTabData;
import com.sh.hardware.hardware.db.SearchHistoryDbHelper;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.conn.Conn;
import com.yatoooon.screenadaptation.ScreenAdapterTools;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class IndexSearchActivity extends BaseToolbarActivity implements OnTabSelectListener {

    @BindView(R.id.stl_tab)
    CommonTabLayout stlTab;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.tfl_history)
    TagFlowLayout tflHistory;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_clear)
    TextView tvClear;

    private IndexSearchHistoryAdapter adapter;

    /**
     * Suggested terms per tab, filled by allSearch and displayed by setAllSearch: produce belongs
     * to tab 0, model to tab 1 and provider to tab 2.
     */
    private List<IndexSearchHotData> produce = new ArrayList<>();
    private List<IndexSearchHotData> model = new ArrayList<>();
    private List<IndexSearchHotData> provider = new ArrayList<>();

    @Override
    public int layoutID() {
        return R.layout.activity_index_search;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        // The order of these tabs sets the index that onTabSelect switches on and that every
        // search sends as Search_type, so reordering them changes both.
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new SearchTabData("产品"));
        tabs.add(new SearchTabData("稀有型号"));
        tabs.add(new SearchTabData("供应商"));
        stlTab.setTabData(tabs);
        stlTab.setOnTabSelectListener(this);
        rvHistory.setLayoutManager(new LinearLayoutManager(context));
        // The anonymous subclass supplies the row click. The tab index is read at click time, so a
        // history entry opens with the tab selected now, not the tab it was saved under.
        adapter = new IndexSearchHistoryAdapter() {
            @Override
            public void onHistoryClick(String name) {
                Bundle bundle = new Bundle();
                bundle.putString("TITLE", name);
                bundle.putInt("Search_type", stlTab.getCurrentTab());
                ((BaseActivity) context).startActivity(SearchDetailsActivity.class, bundle);
            }
        };
        rvHistory.setAdapter(adapter);
    }

    @Override
    protected void requestData() {
        // The suggestion request is asynchronous, so the history below is loaded and shown before
        // any suggestions arrive.
        allSearch();
        List<IndexSearchHistoryData> indexSearchHistoryData = SearchHistoryDbHelper.getHelper(context).getHistory();
        // The clear button is shown only when at least one stored entry exists.
        if (indexSearchHistoryData.size() > 0) {
            tvClear.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataChange(indexSearchHistoryData);
    }

    private void allSearch() {
        OkHttpUtils
                .post()
                .url(Conn.Service + Conn.AllSearch)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        showLoadingView();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideLoadingView();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            AllSearch data = GsonUtils.parseJSON(response, AllSearch.class);
                            // If the parse returns null or the flag is not "success", the three
                            // lists and the tag cloud stay as they were.
                            if (null != data && data.getFlag().equals("success")) {
                                for (int i = 0; i < data.getResult().getAllSearch().size(); i++) {
                                    AllSearch.ResultBean.AllSearchBean allSearchBean = data.getResult().getAllSearch().get(i);
                                    // Each entry goes to at most one list by its type, and entries
                                    // whose type matches none of the three strings are dropped.
                                    // The 商家 type feeds tab 2, 供应商, while tab 0 takes 商品.
                                    if (allSearchBean.getType().equals("商品")) {
                                        produce.add(new IndexSearchHotData(allSearchBean.getAntistop()));
                                    }
                                    if (allSearchBean.getType().equals("商家")) {
                                        provider.add(new IndexSearchHotData(allSearchBean.getAntistop()));
                                    }
                                    if (allSearchBean.getType().equals("稀有型号")) {
                                        model.add(new IndexSearchHotData(allSearchBean.getAntistop()));
                                    }
                                }
                                // Once sorting is done, the cloud is filled with the tab-0 list
                                // whichever tab is selected.
                                setAllSearch(produce);
                                hideLoadingView();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // This also runs when parsing or a getter throws, so the loading view
                            // does not stay up after a bad reply.
                            hideLoadingView();
                        }
                    }
                });
    }

    /**
     * list is final because the click listener captures it. Tag positions index into the same list
     * the adapter was given, which keeps each tag matched to its click. Every call replaces both
     * the adapter and the listener.
     */
    private void setAllSearch(final List<IndexSearchHotData> list) {
        tflHistory.setAdapter(new TagAdapter<IndexSearchHotData>(list) {
            @Override
            public View getView(FlowLayout parent, int position, IndexSearchHotData item) {
                // Each tag inflates item_gps_tab without attaching it to the parent and passes it
                // through ScreenAdapterTools.loadView before its name is set.
                View view = LayoutInflater.from(context).inflate(R.layout.item_gps_tab, parent, false);
                ScreenAdapterTools.getInstance().loadView((ViewGroup) view);
                TextView tv = view.findViewById(R.id.tv_name);
                tv.setText(item.getName());
                return view;
            }
        });
        tflHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Bundle bundle = new Bundle();
                bundle.putString("TITLE", list.get(position).getName());
                bundle.putInt("Search_type", stlTab.getCurrentTab());
                startActivity(SearchDetailsActivity.class, bundle);
                return true;
            }
        });
    }

    @Override
    public void onTabSelect(int position) {
        // Positions match the tab order set in processingLogic; any other position leaves the
        // cloud as it is.
        switch (position) {
            case 0:
                setAllSearch(produce);
                break;
            case 1:
                setAllSearch(model);
                break;
            case 2:
                setAllSearch(provider);
                break;
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    @OnClick(R.id.tv_clear)
    void clear() {
        SearchHistoryDbHelper.getHelper(this).clearAll();
        adapter.clearData();
        tvClear.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_search)
    void search() {
        // The text is trimmed first, so input of only spaces counts as empty and shows the prompt
        // instead of opening a search.
        String value = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(value)) {
            T.showShort(context, "请输入搜索内容");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("TITLE", value);
            bundle.putInt("Search_type", stlTab.getCurrentTab());
            startActivity(SearchDetailsActivity.class, bundle);
            // The entry is saved with the current tab index, then the history is reread from the
            // database, so the list shows exactly what the helper returns.
            SearchHistoryDbHelper.getHelper(context).addHistory(stlTab.getCurrentTab(), value);
            adapter.notifyDataChange(SearchHistoryDbHelper.getHelper(context).getHistory());
            if (tvClear.getVisibility() == View.GONE) {
                tvClear.setVisibility(View.VISIBLE);
            }
        }
    }
}
