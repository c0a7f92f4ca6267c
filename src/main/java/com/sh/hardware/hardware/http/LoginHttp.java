/*
 * Runs four login routes and reports each to LoginResultListener with the server's user id. Phone
 * login is one PUT carrying phone and password. WeChat login takes three steps: wxLogin opens the
 * WeChat app, the auth code it returns goes to getWxInfo, which trades it with WeChat for an
 * openid, and thirdLogin then asks the server which account owns that openid. QQ login starts at
 * thirdLogin with an openId the caller already holds. Each HTTP call shows the loading view before
 * sending and hides it after, and a "failure" flag shows the server's describe text instead of
 * calling the listener.
 */
package com.sh.hardware.hardware.http;

import com.google.gson.Gson;
import com.sh.hardware.hardware.base.BaseActivity;
import com.sh.hardware.hardware.conn.Conn;
import com.sh.hardware.hardware.data.LoginData;
import com.sh.hardware.hardware.interfaces.LoginRequestListener;
import com.sh.hardware.hardware.interfaces.LoginResultListener;
import com.sh.hardware.hardware.utils.Constants;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.T;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Phone-and-password login, and the server side of WeChat and QQ login. For the third-party
 * logins the listener gets "-1" as the user id when no account is linked to the openId yet.
 */
public class LoginHttp extends BaseHttp<LoginResultListener> implements LoginRequestListener {

    /**
     * The activity and listener given here are the context and listener every callback below uses.
     */
    public LoginHttp(BaseActivity context, LoginResultListener listener) {
        super(context, listener);
    }

    @Override
    public void login(String phone, String pwd) {
        OkHttpUtils.put()
                .url(Conn.Service + Conn.Login)
                .requestBody(new Gson().toJson(new Login(phone, pwd)))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        context.showLoadingView();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        context.hideLoadingView();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(context, "数据加载失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            LoginData data = GsonUtils.parseJSON(response, LoginData.class);
                            if (data != null) {
                                // A null flag throws into the catch, so neither a toast nor a
                                // callback follows.
                                if (data.getFlag().equals("failure")) {
                                    T.showShort(context, data.getDescribe());
                                } else {
                                    // A success reply must carry result.hardwareUser; if any link
                                    // in that chain is null the call throws, the catch prints it,
                                    // and loginSuccess is not called.
                                    listener.loginSuccess(data.getResult().getHardwareUser().getId());
                                }
                            } else {
                                T.showShort(context, "数据加载失败，请稍后再试");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            context.hideLoadingView();
                        }
                    }
                });
    }

    /**
     * Opens WeChat's authorisation. The answer comes back through WXEntryActivity, which posts
     * WxLoginSuccessData (then getWxInfo runs) or WxLoginCancelData.
     */
    @Override
    public void wxLogin() {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constants.WX_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo is the WeChat scope that allows the user's openid and profile to be
        // fetched with the returned code.
        req.scope = "snsapi_userinfo";
        // WeChat sends state back with the auth code, so the reply can be matched to this request.
        req.state = "hardware_wx_login";
        // sendReq is false when WeChat is not there to take the request.
        if (!api.sendReq(req)) {
            T.showShort(context, "请先安装微信客户端");
        }
    }

    /**
     * Trades the WeChat auth code for the user's openid, then asks the server which account the
     * openid belongs to.
     */
    @Override
    public void getWxInfo(String code) {
        // This GET goes straight to WeChat's token endpoint, not to Conn.Service, with the app
        // credentials from Constants, the code and grant_type=authorization_code as query
        // parameters.
        OkHttpUtils.get()
                .url(Conn.Wx_Token + "?appid=" + Constants.WX_APP_ID + "&secret=" + Constants.WX_APP_SECRET
                        + "&code=" + code + "&grant_type=authorization_code")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        context.showLoadingView();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        context.hideLoadingView();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(context, "数据加载失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // WeChat answers without the flag/describe envelope; an error reply has
                        // no openid.
                        WxToken token = GsonUtils.parseJSON(response, WxToken.class);
                        // A null or empty openid counts as failure, as in a WeChat error reply
                        // that carries only errcode and errmsg.
                        if (token != null && token.openid != null && !token.openid.equals("")) {
                            // true marks the WeChat path, so thirdLogin reports through
                            // wxLoginSuccess.
                            thirdLogin(Conn.Wx_Login, token.openid, true);
                        } else {
                            T.showShort(context, "微信登录失败");
                        }
                    }
                });
    }

    @Override
    public void qqLogin(String openId) {
        // QQ needs no token exchange here; the openId goes to the server as it arrives.
        thirdLogin(Conn.Qq_Login, openId, false);
    }

    /**
     * Shared by WeChat and QQ: a reply without hardwareUser means the openId has no account yet.
     * onAfter also hides the loading view that LoginActivity shows before the QQ login.
     */
    private void thirdLogin(String path, String openId, boolean isWx) {
        OkHttpUtils.put()
                .url(Conn.Service + path)
                .requestBody(new Gson().toJson(new OpenId(openId)))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        context.showLoadingView();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        context.hideLoadingView();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(context, "数据加载失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            LoginData data = GsonUtils.parseJSON(response, LoginData.class);
                            if (data != null) {
                                if (data.getFlag().equals("failure")) {
                                    T.showShort(context, data.getDescribe());
                                } else {
                                    // Example: a success reply with a result but no hardwareUser
                                    // gives "-1", and the listener still receives the openId it
                                    // needs to bind a phone.
                                    String userId = data.getResult() == null || data.getResult().getHardwareUser() == null
                                            ? "-1" : data.getResult().getHardwareUser().getId();
                                    if (isWx) {
                                        listener.wxLoginSuccess(userId, openId);
                                    } else {
                                        listener.qqLoginSuccess(userId, openId);
                                    }
                                }
                            } else {
                                T.showShort(context, "数据加载失败，请稍后再试");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            context.hideLoadingView();
                        }
                    }
                });
    }

    /**
     * Request body for Login; the field names are the JSON keys.
     */
    static class Login {
        private String phone;
        private String password;

        public Login(String phone, String password) {
            this.phone = phone;
            this.password = password;
        }
    }

    /**
     * Request body for the WeChat and QQ logins: {"openId": ...}.
     */
    static class OpenId {
        /**
         * The key is openId with a capital I, while WeChat's token reply uses the lowercase
         * openid.
         */
        private String openId;

        public OpenId(String openId) {
            this.openId = openId;
        }
    }

    /**
     * The part of WeChat's access_token reply that is used.
     */
    static class WxToken {
        /**
         * Gson matches the lowercase key openid in WeChat's reply and ignores every other key in
         * it.
         */
        private String openid;
    }
}
