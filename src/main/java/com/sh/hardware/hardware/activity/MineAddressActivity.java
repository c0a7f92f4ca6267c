/*
 * Shows the user's one delivery address and keeps it current. On load, a PUT request with the user
 * id fetches the city and detail text. The toolbar's right button opens ChangeAddressActivity, and
 * ChangeAddressEvent updates the same views over EventBus. isHave sets both the toolbar icon and
 * the title passed to the edit screen. The activity registers with EventBus in onStart and
 * unregisters in onDestroy.
 */
package com.sh.hardware.hardware.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.data.MineAddress;
import com.sh.hardware.hardware.event.ChangeAddressEvent;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.SPUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.conn.Conn;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineAddressActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_toolbar_right)
    TextView tvRight;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_des)
    TextView tvDes;

    /**
     * Passes the shown city and detail joined by a comma. The title depends on isHave, which turns
     * true once a load or an edit gives an address.
     */
    @OnClick(R.id.fl_toolbar_right)
    void right() {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", isHave ? "修改地址" : "新建地址");
        bundle.putString("Mine_Address", tvAddress.getText().toString() + "," + tvDes.getText().toString());
        startActivity(ChangeAddressActivity.class, bundle);
    }

    /**
     * Runs on the main thread, because it touches views. It hides the empty hint, shows the new
     * city and detail, switches to the edit icon and marks that an address exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeAddress(ChangeAddressEvent data) {
        llEmpty.setVisibility(View.GONE);
        tvAddress.setText(data.getAddress());
        tvDes.setText(data.getDetails());
        tvRight.setBackgroundResource(R.mipmap.personal_edit);
        isHave = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the screen comes back to the front; the check stops a second
        // register() call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy means events posted while the screen is stopped still
        // update its views.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Starts false, so a tap before the load finishes opens the screen titled for a new address.
     */
    private boolean isHave;

    /**
     * 设置布局文件
     *
     * @return 收货地址布局文件
     */
    @Override
    public int layoutID() {
        return R.layout.activity_mine_address;
    }

    /**
     * 逻辑处理
     *
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle(getString(R.string.mine_address));
        // Empty text: the right button is shown only by the background icon set once the address
        // loads.
        setToolBarRight("");
    }

    /**
     * 请求网络
     */
    @Override
    protected void requestData() {
        // The body is built by string concatenation as a JSON-style object with an unquoted userId
        // key and the id from SPUtils.
        OkHttpUtils.put()
                .url(Conn.Service + Conn.Search_Address)
                .requestBody("{userId:\"" + SPUtils.getUid() + "\"}")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        showLoadingView();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(context, "数据加载失败，请稍后再试");
                        hideLoadingView();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            MineAddress data = GsonUtils.parseJSON(response, MineAddress.class);
                            if (data != null) {
                                // A "failure" flag shows the server's describe text and leaves the
                                // views as they are.
                                if (data.getFlag().equals("failure")) {
                                    T.showShort(context, data.getDescribe());
                                } else {
                                    MineAddress.ResultBean bean = data.getResult();
                                    // Counts as no address when the address is null or the city is
                                    // the empty string, e.g. city "" with any address still shows
                                    // the empty state and the add icon.
                                    boolean isEmpty = bean.getAddress() == null || bean.getCity().equals("");
                                    if (isEmpty) {
                                        isHave = false;
                                        llEmpty.setVisibility(View.VISIBLE);
                                        tvRight.setBackgroundResource(R.mipmap.add);
                                    } else {
                                        tvRight.setBackgroundResource(R.mipmap.personal_edit);
                                        isHave = true;
                                        tvAddress.setText(bean.getCity());
                                        tvDes.setText(bean.getAddress());
                                    }


                                    hideLoadingView();
                                }
                            } else {
                                T.showShort(context, "数据加载失败，请稍后再试");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            T.showShort(context, "数据加载失败，请稍后再试");
                        } finally {
                            // The finally block hides the loading view on every response path,
                            // including a failure flag, a null parse and an exception.
                            hideLoadingView();
                        }
                    }
                });
    }
}
