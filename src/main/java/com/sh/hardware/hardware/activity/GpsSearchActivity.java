/*
 * Lets the user search shops under a category passed in the intent extras, either by typed keyword
 * or by tapping a hot-recommend tag, within an address picked from a left-side drawer.
 * processingLogic reads the title and builds the adapter and the GpsSearchDetailsHttp helper,
 * which requestData then uses, so processingLogic must run first. requestData parses the bundled
 * city.json on a worker thread to fill the drawer's provinces, and asks the http helper for hot
 * tags and the city list; these come back through hotRecommend and cityList. Picking a province
 * fills its cities from the parsed list shared with that worker thread. Picking a city or an
 * address writes it into tvAddress, whose text goes into every search bundle sent to
 * SearchDetailsActivity.
 */
package com.sh.hardware.hardware.activity;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.adapter.ChooseLocationAdapter;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.data.AddressData;
import com.sh.hardware.hardware.data.ChooseAddressData;
import com.sh.hardware.hardware.data.ProvinceCityAreaData;
import com.sh.hardware.hardware.http.GpsSearchDetailsHttp;
import com.sh.hardware.hardware.interfaces.GpsHotRecommendResultListener;
import com.sh.hardware.hardware.interfaces.OnAddressChangeListener;
import com.sh.hardware.hardware.interfaces.OnChooseAddressListener;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.SPUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.view.ChooseCityView;
import com.yatoooon.screenadaptation.ScreenAdapterTools;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GpsSearchActivity extends BaseToolbarActivity implements OnAddressChangeListener,
        GpsHotRecommendResultListener, OnChooseAddressListener {
    @BindView(R.id.tfl_gps)
    TagFlowLayout tflGps;
    @BindView(R.id.et_search)
    EditText etSearch;
    private ChooseLocationAdapter adapter;
    private LinearLayoutManager layoutManager;
    private GpsSearchDetailsHttp http;
    @BindView(R.id.as_address)
    ChooseCityView asAddress;
    @BindView(R.id.dl_search)
    DrawerLayout dlSearch;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Category title from the "TITLE" extra, reused as "FirstClassfy" in each search bundle; it
     * stays null when the intent has no extras.
     */
    private String title;
    private String province_name;//省份

    @Override
    public int layoutID() {
        return R.layout.activity_gps_search;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // Without extras the toolbar keeps whatever title the layout gave it.
        if (null != extras) {
            title = extras.getString("TITLE");
            setToolBarTitle(title);
        }
        layoutManager = new LinearLayoutManager(context);
        adapter = new ChooseLocationAdapter();
        adapter.setOnAddressChangeListener(this);
        http = new GpsSearchDetailsHttp(this, this);
        // tvAddress starts from the saved address, and requestData sends that same text to
        // http.getCity, so this must be set before requestData runs.
        tvAddress.setText(SPUtils.getAddress());
        asAddress.setOnChooseAddressListener(this);
    }

    @Override
    protected void requestData() {
        // getCity only starts a thread and returns at once; the province list arrives later on the
        // UI thread.
        getCity();
        // The tags come back through hotRecommend, which builds the tag views and their click
        // handling.
        http.getHotRecommend(getBundle().getString("Gps_Id"));
        http.getCity(tvAddress.getText().toString());
    }

    @OnClick(R.id.tv_search)
    void search() {
        String keyWord = etSearch.getText().toString().trim();
        // trim() makes input of only spaces count as empty, so it gets the prompt toast instead of
        // a search.
        if (TextUtils.isEmpty(keyWord)) {
            T.showShort(context, "请输入搜索内容");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("TITLE", keyWord);
            bundle.putString("FirstClassfy", title);
            bundle.putString("ShopAddress", tvAddress.getText().toString());
            bundle.putInt("Search_type", 3);
            // The bundle has the same four keys as in the tag click handler below, so both paths
            // open SearchDetailsActivity the same way.
            startActivity(SearchDetailsActivity.class, bundle);
        }
    }

    @OnClick(R.id.ll_address)
    void address() {
        dlSearch.openDrawer(Gravity.LEFT);
    }

    @Override
    public void onChange(ChooseAddressData data) {
        tvAddress.setText(data.getName());
        dlSearch.closeDrawer(Gravity.LEFT);
    }

    @Override
    public void hotRecommend(final List<String> list) {
        // Each tag is inflated from item_gps_tab and shows one string of the list, in list order.
        tflGps.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_gps_tab, parent, false);
                // Rescales the inflated tag with the screen-adaptation library before it is shown.
                ScreenAdapterTools.getInstance().loadView((ViewGroup) view);
                TextView textView = view.findViewById(R.id.tv_name);
                textView.setText(s);
                return view;
            }
        });
        tflGps.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Bundle bundle = new Bundle();
                // position indexes the same list the TagAdapter shows, so the tapped tag's text
                // becomes the search keyword.
                bundle.putString("TITLE", list.get(position));
                bundle.putString("FirstClassfy", title);
                bundle.putString("ShopAddress", tvAddress.getText().toString());
                bundle.putInt("Search_type", 3);
                startActivity(SearchDetailsActivity.class, bundle);
                // Returning true marks the click as handled.
                return true;
            }
        });
    }

    @Override
    public void cityList(List<ChooseAddressData> list, int index) {
        adapter.notifyDataChange(list);
        layoutManager.scrollToPosition(index);
    }


    /**
     * A new list is made on each getCity run on the worker thread, and onChooseProvince reads it
     * on the UI thread to find a province's cities.
     */
    private ArrayList<ProvinceCityAreaData> list;//省市区集合

    //获取本地json信息
    public void getCity() {
        // JSON parsing runs off the UI thread; only the view update is posted back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    list = new ArrayList<>();
                    final List<AddressData> province = new ArrayList<>();//省份集合
                    // If reading the asset failed, getJson returns an empty string, the JSONArray
                    // constructor throws, and the drawer never gets provinces.
                    JSONArray jsonArray = new JSONArray(getJson());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        // Each top-level object gives a province name for the drawer and its full
                        // parsed data at the same index in list.
                        province.add(new AddressData(jsonObject.optString("name")));
                        list.add(GsonUtils.parseJSON(jsonObject, ProvinceCityAreaData.class));
                    }
                    // ChooseCityView is a view, so it must be updated on the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            asAddress.setProvince(province);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 把json文件变成字符串
     */
    private String getJson() {
        // Lines are joined without separators, which is harmless for JSON because newlines are
        // only whitespace; on an IOException whatever was read so far, possibly nothing, is
        // returned.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            /*获取assets资源管理器*/
            AssetManager assetManager = context.getAssets();
            /*通过管理器打开文件并读取*/
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open("city.json")));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    @Override
    public void onChooseProvince(String name) {
        this.province_name = name;
        ArrayList<AddressData> city = new ArrayList<>();//城市集合
        // Provinces are matched by exact name; no match gives an empty city list, and duplicate
        // names would have their cities joined.
        for (int i = 0; i < list.size(); i++) {
            ProvinceCityAreaData provinceCityAreaData = list.get(i);
            if (provinceCityAreaData.getName().equals(name)) {
                for (int j = 0; j < provinceCityAreaData.getCity().size(); j++) {
                    city.add(new AddressData(provinceCityAreaData.getCity().get(j).getName()));
                }
            }
        }
        asAddress.setCity(city);
    }

    @Override
    public void onChooseCity(String name) {
        // The chosen city name replaces the address label and is used by later searches and tag
        // taps.
        dlSearch.closeDrawer(Gravity.LEFT);
        tvAddress.setText(name);
    }
}
