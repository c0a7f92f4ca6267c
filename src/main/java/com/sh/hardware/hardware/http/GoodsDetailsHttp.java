/*
 * Wraps the goods page's server calls and its WeChat share. The details request and the four
 * collect variants are PUT calls with JSON bodies built from the stored user id and the goods or
 * shop id. All four collect variants go through one collect method, which maps a type code back to
 * the matching success callback. Every request shows the loading view before it starts and hides
 * it after, and a reply whose flag is "failure" shows its describe text instead of calling the
 * listener. shareWx sends no HTTP request; it hands a webpage message to the WeChat app.
 */
package com.sh.hardware.hardware.http;

import com.google.gson.Gson;
import com.sh.hardware.hardware.base.BaseActivity;
import com.sh.hardware.hardware.conn.Conn;
import com.sh.hardware.hardware.data.CollectShop;
import com.sh.hardware.hardware.data.GoodsDetails;
import com.sh.hardware.hardware.data.RuleData;
import com.sh.hardware.hardware.interfaces.GoodsDetailsRequestListener;
import com.sh.hardware.hardware.interfaces.GoodsDetailsResultListener;
import com.sh.hardware.hardware.utils.Constants;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.SPUtils;
import com.sh.hardware.hardware.utils.T;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Goods page requests: the details, collecting the goods or its shop, and sharing the page to
 * WeChat. The user id is read from SPUtils on every call.
 */
public class GoodsDetailsHttp extends BaseHttp<GoodsDetailsResultListener> implements GoodsDetailsRequestListener {
    /**
     * Type codes passed to collect and switched on in its onResponse; being private, they never
     * leave this class.
     */
    private static final int GOODS_COLLECT = 1;
    private static final int GOODS_CANCEL = 2;
    private static final int SHOP_COLLECT = 3;
    private static final int SHOP_CANCEL = 4;

    public GoodsDetailsHttp(BaseActivity context, GoodsDetailsResultListener listener) {
        super(context, listener);
    }

    /**
     * The details reach the listener whole; it reads isCollect and isShopCollect from them.
     */
    @Override
    public void getGoodsDetails(String id) {
        // The body pairs the stored user id with the goods id; if the stored id is null, Gson's
        // default settings leave userId out of the JSON.
        OkHttpUtils.put()
                .url(Conn.Service + Conn.Goods_Details)
                .requestBody(new Gson().toJson(new Commodity(SPUtils.getUid(), id)))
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
                        GoodsDetails data = GsonUtils.parseJSON(response, GoodsDetails.class);
                        if (data != null) {
                            // The constant-first equals is null-safe, so a reply with no flag is
                            // treated as success and passed to the listener.
                            if ("failure".equals(data.getFlag())) {
                                T.showShort(context, data.getDescribe());
                            } else {
                                listener.getGoodsDetailsSuccess(data);
                            }
                        } else {
                            T.showShort(context, "数据加载失败，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public void collectGoods(String id) {
        // The body is built when the method is called, so it holds the user id stored at that
        // moment.
        collect(Conn.Collect_Goods, new Gson().toJson(new Commodity(SPUtils.getUid(), id)), GOODS_COLLECT);
    }

    @Override
    public void cancelCollectGoods(String id) {
        collect(Conn.Cancel_Collect_Goods, new Gson().toJson(new Commodity(SPUtils.getUid(), id)), GOODS_CANCEL);
    }

    @Override
    public void collectShop(String id) {
        // Shop requests use the CollectShop body from the data package, not Commodity, so their
        // JSON keys come from that class.
        collect(Conn.Collect_Shop, new Gson().toJson(new CollectShop(SPUtils.getUid(), id)), SHOP_COLLECT);
    }

    @Override
    public void cancelCollectShop(String id) {
        collect(Conn.Cancel_Collect_Shop, new Gson().toJson(new CollectShop(SPUtils.getUid(), id)), SHOP_CANCEL);
    }

    /**
     * The four collect requests differ only in path, body and the success callback. The describe
     * text is shown either way, as on the shop page.
     */
    private void collect(String path, String body, int type) {
        OkHttpUtils.put()
                .url(Conn.Service + path)
                .requestBody(body)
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
                        RuleData data = GsonUtils.parseJSON(response, RuleData.class);
                        if (data != null) {
                            // describe is shown before the flag is checked, so success and failure
                            // both give a toast.
                            T.showShort(context, data.getDescribe());
                            if (!"failure".equals(data.getFlag())) {
                                // type is the method argument captured by the anonymous callback;
                                // a value other than the four constants gives the toast and calls
                                // nothing.
                                switch (type) {
                                    case GOODS_COLLECT:
                                        listener.collectGoodsSuccess();
                                        break;
                                    case GOODS_CANCEL:
                                        listener.cancelCollectGoodsSuccess();
                                        break;
                                    case SHOP_COLLECT:
                                        listener.collectShopSuccess();
                                        break;
                                    case SHOP_CANCEL:
                                        listener.cancelCollectShopSuccess();
                                        break;
                                }
                            }
                        } else {
                            T.showShort(context, "数据加载失败，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Shares the goods page to a WeChat chat. The loading view stays until WXEntryActivity reports
     * back; nothing is shown when WeChat cannot take the request.
     */
    @Override
    public void shareWx(String url) {
        // A new API object is made on every share, using the app id from Constants.
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constants.WX_APP_ID);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = "智采购";
        message.description = "智采购";
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds after "webpage" makes each transaction string distinct,
        // so WeChat's reply can be matched to this request.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // WXSceneSession sends to a single chat, not to the timeline or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // sendReq returns false when WeChat cannot accept the request, for example when it is not
        // installed; only then is the install hint shown.
        if (api.sendReq(req)) {
            context.showLoadingView();
        } else {
            T.showShort(context, "请先安装微信客户端");
        }
    }

    /**
     * Request body for the details and the goods collect requests: {"userId", "commodityId"}.
     */
    static class Commodity {
        private String userId;
        private String commodityId;

        public Commodity(String userId, String commodityId) {
            this.userId = userId;
            this.commodityId = commodityId;
        }
    }
}
