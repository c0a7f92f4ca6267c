/*
 * Popup that lets a user choose a city from the bundled city.json, stopping one level earlier than
 * the full address popup. Construction starts a background parse that fills list and gives the
 * province names to a ChooseCityView. When that view reports a province, onChooseProvince finds
 * its cities in list and sends their names back. When it reports a city, the choice goes to the
 * OnSelectAddressListener with only the city filled in.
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

public class AddressChooseSearchPopView extends BasePopWindow implements OnChooseAddressListener {
    @BindView(R.id.as_address)
    ChooseCityView addressSelector;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;

    private String province_name;
    private ArrayList<ProvinceCityAreaData> list;
    /**
     * Kept here rather than handed to the view, because this class itself turns a city pick into
     * the final callback.
     */
    private final OnSelectAddressListener listener;

    public AddressChooseSearchPopView(Context context, OnSelectAddressListener listener) {
        super(context);

        // The parse runs on its own thread, so it may finish before or after listener is assigned
        // below; listener is read only when a city is picked.
        initAddress();

        addressSelector.setOnChooseAddressListener(this);
        this.listener = listener;
    }

    private void initAddress() {
        getCity();
    }

    /**
     * Same parse as the full popup: one province name and one ProvinceCityAreaData per top-level
     * entry, at matching indexes, with the names posted to the view on the main thread; a
     * JSONException leaves the view without provinces.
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
     * Reads city.json line by line and joins the lines; on an IOException it returns the text read
     * up to that point.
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
        return R.layout.pop_choose_address_search;
    }

    @Override
    public void onChooseProvince(String address) {
        province_name = address;
        ArrayList<AddressData> city = new ArrayList<>();
        // All entries named like the pick contribute their city names in order; no match sends an
        // empty list.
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
        // Province and area are passed as empty strings, so the listener receives only the city
        // name.
        listener.address("", address, "");
    }
}
