/*
 * Edits the user's address, which is a district chosen in a popup picker plus a typed detail line,
 * both prefilled from the Mine_Address bundle value. Saving sends both fields with the stored user
 * id as JSON in a PUT request. When the reply's flag is not failure, it posts a ChangeAddressEvent
 * with the new district and detail and closes the screen. The popup reports its choice through
 * address(), which this activity implements as OnSelectAddressListener.
 */
package com.sh.hardware.hardware.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.data.AddressJson;
import com.sh.hardware.hardware.data.GoodsDetails;
import com.sh.hardware.hardware.event.ChangeAddressEvent;
import com.sh.hardware.hardware.interfaces.OnSelectAddressListener;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.SPUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.view.AddressChoosePopView;
import com.sh.hardware.hardware.conn.Conn;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class ChangeAddressActivity extends BaseToolbarActivity implements OnSelectAddressListener {
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.et_des)
    EditText etDes;
    private AddressChoosePopView addressChoosePopView;

    @Override
    public int layoutID() {
        return R.layout.activity_change_address;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle(getBundle().getString("TITLE"));
        setToolBarRight("保存");
        // Stored address has the form "city,detail"
        String address = getBundle().getString("Mine_Address");
        // Splitting with limit -1 keeps trailing empty pieces, so "Area," gives ["Area", ""] and
        // the detail field is set to empty instead of the second element being lost. A value of
        // length 0 or 1 leaves both fields blank.
        if (address.length()>1) {
            String[] addressSplit = address.split(",", -1);
            tvAddress.setText(addressSplit[0]);
            etDes.setText(addressSplit[1]);
        }
        // The picker is created with this activity as its listener. It must exist before
        // rl_address is clicked, because address() calls show on it.
        addressChoosePopView = new AddressChoosePopView(context, this);
    }

    @Override
    protected void requestData() {

    }

    @OnClick(R.id.rl_address)
    void address() {
        hideEdit(tvAddress);
        addressChoosePopView.show(tvAddress);
    }

    @OnClick(R.id.fl_toolbar_right)
    void save() {
        // city and des are final because the HTTP callback captures them to build the
        // ChangeAddressEvent after the server replies.
        final String city = tvAddress.getText().toString();
        if (city.equals("")) {
            T.showShort(context, "请选择所在城区");
        } else {
            final String des = etDes.getText().toString().trim();
            if (TextUtils.isEmpty(des)) {
                T.showShort(context, "请输入详细地址");
            } else {
                AddressJson addressJson = new AddressJson(SPUtils.getUid(), des, city);
                Gson gson = new Gson();
                // The body is the Gson JSON of AddressJson(uid, detail, district). onBefore shows
                // the loading view and onAfter hides it, so it covers the request.
                OkHttpUtils.put().url(Conn.Service + Conn.Add_Address).requestBody(gson.toJson(addressJson)).build().execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        showLoadingView();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        hideLoadingView();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(context, "数据加载失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply is parsed with the GoodsDetails model, and only its flag and
                        // describe fields are used. A null parse result gets the generic error
                        // toast.
                        GoodsDetails goodsDetails = GsonUtils.parseJSON(response, GoodsDetails.class);
                        if (goodsDetails != null) {
                            // In both branches the server's describe text is shown. Only a flag
                            // other than failure posts the event and closes, so on failure the
                            // form stays open for another try.
                            if (goodsDetails.getFlag().equals("failure")) {
                                T.showShort(context, goodsDetails.getDescribe());
                            } else {
                                T.showShort(context, goodsDetails.getDescribe());
                                EventBus.getDefault().post(new ChangeAddressEvent(city, des));
                                finish();
                            }
                        } else {
                            T.showShort(context, "数据加载失败，请稍后再试");
                        }
                    }
                });
            }
        }
    }

    @Override
    public void address(String province, String city, String area) {
        addressChoosePopView.dismiss();
        // The three parts are joined with no separator, so "P", "C", "A" gives "PCA", and this
        // text is what save() sends as the district.
        tvAddress.setText(province + city + area);
    }
}
