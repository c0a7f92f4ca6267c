/*
 * Receives the results that the WeChat SDK sends back to the app, turns each into an EventBus
 * event and then closes itself. The SDK handle is built in onCreate and reused by onNewIntent, so
 * both launch paths reach the same onResp handler. A successful authorization posts
 * WxLoginSuccessData carrying the auth code, while other successes post WxShareSuccessEvent. Any
 * failure posts WxLoginCancelData.
 */
package com.sh.hardware.hardware.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.sh.hardware.hardware.event.WxLoginCancelData;
import com.sh.hardware.hardware.event.WxLoginSuccessData;
import com.sh.hardware.hardware.event.WxShareSuccessEvent;
import com.sh.hardware.hardware.utils.Constants;
import com.sh.hardware.hardware.utils.T;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI mWeixinAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWeixinAPI = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID,
                true);
        mWeixinAPI.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the response now being handled.
        setIntent(intent);
        mWeixinAPI.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("resp.errCode", resp.errCode + "");
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK://用户同意
                Log.i("ERR_OK", "ERR_OK");
                // Only a SendAuth response carries a login code; any other successful response is
                // treated as a share.
                if (resp instanceof SendAuth.Resp) {
                    SendAuth.Resp sendRest = (SendAuth.Resp) resp;
                    String code = sendRest.code;
                    sendLoginCode(code);
                } else {
                    EventBus.getDefault().post(new WxShareSuccessEvent());
                    finish();
                }

                break;
            // Denial, cancel and every other failed answer post the cancel event, so a waiting
            // login or share ends.
            case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝授权
                Log.i("ERR_AUTH_DENIED", "ERR_AUTH_DENIED");
                T.showShort(this, "用户已拒绝");
                EventBus.getDefault().post(new WxLoginCancelData());
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                Log.i("ERR_USER_CANCEL", "ERR_USER_CANCEL");
                T.showShort(this, "用户已取消");
                EventBus.getDefault().post(new WxLoginCancelData());
                finish();
                break;
            default:
                EventBus.getDefault().post(new WxLoginCancelData());
                finish();
                break;
        }

    }

    /**
     * Posts the code and then closes the activity, just as every other branch finishes after
     * posting its event.
     */
    private void sendLoginCode(String code) {
        EventBus.getDefault().post(new WxLoginSuccessData(code));
        finish();
    }
}
