/*
 * Collects a new password twice, checks it on the device, sends it to the server in a PUT request,
 * and on success signs the user in and moves on. register() shows the first failed check as a
 * short message and stops there, so the request is only sent when both fields match and are each
 * at least six characters. The user id and the caller code (where to go after login) both come
 * from the bundle this screen was started with. The callback shows the loading view before the
 * request and hides it after, and login() runs only when the server's flag is anything other than
 * "failure".
 */
package com.sh.hardware.hardware.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseToolbarActivity;
import com.sh.hardware.hardware.data.RuleData;
import com.sh.hardware.hardware.data.SetPwd;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.SPUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.conn.Conn;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class SetPwdActivity extends BaseToolbarActivity {

    @BindView(R.id.iv_back)
    FrameLayout ivBack;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.fl_toolbar_right)
    FrameLayout flToolbarRight;
    @BindView(R.id.tl_base)
    Toolbar tlBase;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_again)
    EditText etAgain;
    @BindView(R.id.btn_register)
    Button btnRegister;

    @Override
    public int layoutID() {
        return R.layout.activity_set_pwd;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setToolBarTitle("设置密码");
    }

    @Override
    protected void requestData() {

    }

    /**
     * Checks run in a fixed order and only the first failure is shown. For example, "abc" in the
     * first field gives "at least 6 characters" before the second field is looked at. Both inputs
     * are trimmed, so surrounding spaces neither count toward the length nor break the match.
     */
    @OnClick(R.id.btn_register)
    void register() {
        String pwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            T.showShort(context, "请输入密码");
        } else if (pwd.length() < 6) {
            T.showShort(context, "密码最少6位");
        } else if (TextUtils.isEmpty(etAgain.getText().toString().trim())) {
            T.showShort(context, "请再次输入密码");
        } else if (etAgain.getText().toString().trim().length() < 6) {
            T.showShort(context, "密码最少6位");
        } else if (!pwd.equals(etAgain.getText().toString().trim())) {
            T.showShort(context, "两次密码不一致");
        } else {
            // The body is the JSON form of a SetPwd built from the bundle's "User_Id" and the
            // trimmed password, sent to the service address joined with the set-password path.
            OkHttpUtils
                    .put()
                    .url(Conn.Service + Conn.Set_Pwd)
                    .requestBody(new Gson().toJson(new SetPwd(getBundle().getString("User_Id"), pwd)))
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
                            hideLoadingView();
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            T.showShort(context, "数据加载失败，请稍后再试");
                        }

                        // A null parse result shows the generic failure message. A "failure" flag
                        // shows the server's own description. Any other flag counts as success. A
                        // null flag or a parse exception is caught and only printed. The finally
                        // block hides the loading view on every path.
                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                RuleData data = GsonUtils.parseJSON(response, RuleData.class);
                                if (data != null) {
                                    if (data.getFlag().equals("failure")) {
                                        T.showShort(context, data.getDescribe());
                                    } else {
                                        login();
                                    }
                                } else {
                                    T.showShort(context, "数据加载失败，请稍后再试");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                hideLoadingView();
                            }
                        }
                    });

        }
    }

    /**
     * Stores the user id as the logged-in uid before leaving, then picks the next screen from the
     * bundle's "Where_To_Login" code.
     */
    private void login() {
        SPUtils.saveUid(getBundle().getString("User_Id"));
        // Bundle.getInt returns 0 for a missing key, so an absent code falls to default. Codes 1,
        // 2 and default all open MainActivity with a "ReLogin" extra; code 3 opens the shop
        // details screen with no extras.
        switch (getBundle().getInt("Where_To_Login")) {
            case 1:
            case 2:
                Bundle left = new Bundle();
                left.putString("ReLogin", "ReLogin");
                startActivity(MainActivity.class, left);
                break;
            case 3:
                startActivity(ShopDetailsActivity.class);
                break;
            default:
                Bundle right = new Bundle();
                right.putString("ReLogin", "ReLogin");
                startActivity(MainActivity.class, right);
                break;
        }
    }
}
