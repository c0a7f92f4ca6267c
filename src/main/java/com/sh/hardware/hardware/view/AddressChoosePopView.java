/*
 * Popup that walks a user through province, city and area using the bundled city.json asset.
 * Construction starts a background parse that fills list with one ProvinceCityAreaData per
 * province and hands the province names to the ChooseAddressView. The view calls onChooseProvince
 * and onChooseCity as each level is picked, and this class answers by scanning list and pushing
 * the next level's names back into the view. The final pick goes from the view straight to the
 * OnSelectAddressListener given to the constructor. province_name is the shared state that ties a
 * city pick to the province chosen before it.
 */
package com.sh.hardware.hardware.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BasePopWindow;
import com.sh.hardware.hardware.data.AddressData;
import com.sh.hardware.hardware.data.ProvinceCityAreaData;
import com.sh.hardware.hardware.interfaces.OnChooseAddressListener;
import com.sh.hardware.hardware.interfaces.OnSelectAddressListener;
import com.sh.hardware.hardware.utils.GsonUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressChoosePopView extends BasePopWindow implements OnChooseAddressListener {
    @BindView(R.id.as_address)
    ChooseAddressView addressSelector;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;

    /**
     * Set by onChooseProvince and read by onChooseCity, so a city is looked up only under the
     * province picked last.
     */
    private String province_name;
    /**
     * Replaced by a new list on the parse thread and read on the main thread by the choose
     * callbacks; index i matches the i-th province name shown.
     */
    private ArrayList<ProvinceCityAreaData> list;

    public AddressChoosePopView(Context context, OnSelectAddressListener listener) {
        super(context);

        // super(context) must already have bound addressSelector, since the lines below use it;
        // the parse runs on its own thread, so the constructor returns at once.
        initAddress();

        // The final three-part address goes to the caller's listener, while the province and city
        // picks come back to this class.
        addressSelector.setOnAddressChooseListener(listener);
        addressSelector.setOnChooseAddressListener(this);
    }

    private void initAddress() {
        getCity();
    }

    /**
     * Parses the asset on a background thread. Each top-level entry adds one province name for the
     * first tab and one ProvinceCityAreaData to list, at the same index; the names reach the
     * selector on the main thread. On a JSONException the province names are never passed to the
     * selector.
     */
    public void getCity() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    list = new ArrayList<>();
                    final List<AddressData> province = new ArrayList<AddressData>();
                    JSONArray jsonArray = new JSONArray(getJson());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        province.add(new AddressData(jsonObject.optString("name")));
                        list.add(GsonUtils.parseJSON(jsonObject, ProvinceCityAreaData.class));
                    }
                    // The selector is a view, so it is filled on the main thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            addressSelector.setProvince(province);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }).start();

    }

    /**
     * Joins the lines of the city.json asset without separators, which JSON parsing does not need;
     * on an IOException it returns whatever was read before the failure.
     */
    private String getJson() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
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
    public int layoutID() {
        return R.layout.pop_choose_address;
    }

    @Override
    public void onChooseProvince(String address) {
        province_name = address;
        ArrayList<AddressData> city = new ArrayList<>();
        // Every entry whose name equals the pick adds its city names in asset order; with no match
        // an empty list is sent and the view shows no rows.
        for (int i = 0; i < list.size(); i++) {
            ProvinceCityAreaData provinceCityAreaData = list.get(i);
            if (provinceCityAreaData.getName().equals(address)) {
                for (int j = 0; j < provinceCityAreaData.getCity().size(); j++) {
                    city.add(new AddressData(provinceCityAreaData.getCity().get(j).getName()));
                }
            }
        }
        addressSelector.setCity(city);
    }

    @Override
    public void onChooseCity(String address) {
        ArrayList<AddressData> area = new ArrayList<>();
        // Example: with province_name A and city X, every area string of X under A is wrapped as
        // an AddressData and sent to the view.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(province_name)) {
                for (int j = 0; j < list.get(i).getCity().size(); j++) {
                    if (list.get(i).getCity().get(j).getName().equals(address)) {
                        for (int k = 0; k < list.get(i).getCity().get(j).getArea().size(); k++) {
                            area.add(new AddressData(list.get(i).getCity().get(j).getArea().get(k)));
                        }
                    }
                }
            }
        }
        addressSelector.setArea(area);
    }
}
