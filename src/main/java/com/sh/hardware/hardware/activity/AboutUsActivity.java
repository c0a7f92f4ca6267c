/*
 * Shows the name and email from a single POST to Conn.Service + Conn.AboutUs, parsed into
 * AboutUsData. processingLogic sets the toolbar title, and requestData sends the request. The
 * callbacks show the loading view in onBefore and hide it in onAfter and again in onResponse's
 * finally.
 */
package com.sh.hardware.hardware.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.data.AboutUsData;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.conn.Conn;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class AboutUsActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_email)
    TextView tvEmail;

    @Override
    public int layoutID() {
        return R.layout.activity_about_us;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle(getString(R.string.about_us));
    }

    @Override
    protected void requestData() {
        OkHttpUtils.post()
                .url(Conn.Service + Conn.AboutUs)
                .build().execute(new StringCallback() {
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

            // Failures show a message and leave both text views unchanged.
            @Override
            public void onError(Call call, Exception e, int id) {
                T.showShort(context, "数据加载失败，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // A null parse result does nothing visible, and a flag of "failure" shows the
                    // error toast. Any other flag is treated as success; an exception while
                    // reading the result is only printed.
                    AboutUsData data = GsonUtils.parseJSON(response, AboutUsData.class);
                    if (data != null) {
                        if (data.getFlag().equals("failure")) {
                            T.showShort(context, "数据加载失败，请稍后重试");
                        } else {
                            tvName.setText("公司名称：" + data.getResult().getName());
                            tvEmail.setText("邮箱：" + data.getResult().getEmail());
                        }
                    }
                } catch (Exception pE) {
                    pE.printStackTrace();
                } finally {
                    // This runs alongside onAfter, so hideLoadingView can be called twice for one
                    // response.
                    hideLoadingView();
                }
            }
        });
    }

}
