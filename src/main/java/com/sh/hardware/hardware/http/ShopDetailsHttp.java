/*
 * Handles four server calls for one shop: marking it as collected, cancelling that, exchanging a
 * grade, and loading the shop's details. Each reply becomes a callback on the
 * ShopDetailsResultListener given at construction. Every call is an asynchronous PUT to
 * Conn.Service plus an endpoint. Its JSON body is built by Gson from the current user id
 * (SPUtils.getUid()) and the shop id. The callbacks share one pattern: show the loading view
 * before sending, parse the reply, and treat only a flag of "failure" as a rejection. The nested
 * ExChange class only shapes the body for the grade exchange.
 */
package com.sh.hardware.hardware.http;

import com.google.gson.Gson;
import com.sh.hardware.hardware.base.BaseActivity;
import com.sh.hardware.hardware.data.CollectShop;
import com.sh.hardware.hardware.data.RuleData;
import com.sh.hardware.hardware.data.Shop;
import com.sh.hardware.hardware.data.ShopDetails;
import com.sh.hardware.hardware.interfaces.ShopDetailsRequestListener;
import com.sh.hardware.hardware.interfaces.ShopDetailsResultListener;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.SPUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.conn.Conn;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 细节
 */
public class ShopDetailsHttp extends BaseHttp<ShopDetailsResultListener> implements ShopDetailsRequestListener {

    /**
     * Hands the hosting activity and the result listener to BaseHttp. The callbacks below use them
     * as context and listener.
     */
    public ShopDetailsHttp(BaseActivity context, ShopDetailsResultListener listener) {
        super(context, listener);
    }

    @Override
    public void collect(String shop_id) {
        // Sends a CollectShop body of user id and shop id. Only a successful reply reaches
        // collectSuccess. A network error, an unparseable reply or a "failure" flag just shows a
        // message and never calls the listener.
        OkHttpUtils
                .put()
                .url(Conn.Service + Conn.Collect_Shop)
                .requestBody(new Gson().toJson(new CollectShop(SPUtils.getUid(), shop_id)))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The loading view is shown here and hidden in onAfter, which the library
                        // runs after either onResponse or onError.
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
                        // A null parse result falls to the generic message in the outer else.
                        // Otherwise the server's describe text is shown on both branches.
                        RuleData data = GsonUtils.parseJSON(response,RuleData.class);
                        if (data != null) {
                            // Only the exact flag "failure" counts as a rejection; any other flag
                            // value is handled as success.
                            if (data.getFlag().equals("failure")) {
                                T.showShort(context, data.getDescribe());
                            } else {
                                T.showShort(context, data.getDescribe());
                                listener.collectSuccess();
                            }
                        } else {
                            T.showShort(context, "数据加载失败，请稍后再试");
                        }
                    }
                });

    }

    @Override
    public void cancelCollect(String shop_id) {
        // Same request shape as collect but against the cancel endpoint, with success reported
        // through cancelCollectSuccess.
        OkHttpUtils
                .put()
                .url(Conn.Service + Conn.Cancel_Collect_Shop)
                .requestBody(new Gson().toJson(new CollectShop(SPUtils.getUid(), shop_id)))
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
                        RuleData data = GsonUtils.parseJSON(response,RuleData.class);
                        if (data != null) {
                            if (data.getFlag().equals("failure")) {
                                T.showShort(context, data.getDescribe());
                            } else {
                                T.showShort(context, data.getDescribe());
                                listener.cancelCollectSuccess();
                            }
                        } else {
                            T.showShort(context, "数据加载失败，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public void exChange(int grade, String shop_id) {
        // The grade travels in an ExChange body under the key integralConversion.
        OkHttpUtils
                .put()
                .url(Conn.Service + Conn.exChange_Grade)
                .requestBody(new Gson().toJson(new ExChange(SPUtils.getUid(), shop_id, grade)))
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
                        RuleData data = GsonUtils.parseJSON(response,RuleData.class);
                        if (data != null) {
                            if (data.getFlag().equals("failure")) {
                                T.showShort(context, data.getDescribe());
                            } else {
                                // The grade handed back is the one this call sent, not a value
                                // read from the reply. Unlike collect, the listener runs before
                                // the message is shown.
                                listener.exChangeSuccess(grade);
                                T.showShort(context, data.getDescribe());
                            }
                        } else {
                            T.showShort(context, "数据加载失败，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public void getShopDetails(String shop_id) {
        // Unlike the other three calls, every unsuccessful outcome here calls shopDetailsFail: a
        // network error, an unparseable reply or a "failure" flag. Each outcome reaching a
        // callback therefore ends in exactly one listener call.
        OkHttpUtils
                .put()
                .url(Conn.Service + Conn.Shop_Details)
                .requestBody(new Gson().toJson(new Shop(SPUtils.getUid(), shop_id)))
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
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        listener.shopDetailsFail();
                        T.showShort(context, "数据加载失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ShopDetails data = GsonUtils.parseJSON(response, ShopDetails.class);
                        if (data != null) {
                            if (data.getFlag().equals("failure")) {
                                T.showShort(context, data.getDescribe());
                                listener.shopDetailsFail();
                            } else {
                                // The whole parsed ShopDetails object goes to the listener.
                                listener.shopDetails(data);
                            }
                        } else {
                            T.showShort(context, "数据加载失败，请稍后再试");
                            listener.shopDetailsFail();
                        }
                    }
                });
    }

    /**
     * Request body for exChange. Gson serialises the private fields by their names, so userId,
     * shopId and integralConversion become the JSON keys, and renaming a field changes what the
     * server receives. Gson reads the fields directly, not through the getters and setters.
     */
    static class ExChange {
        private String userId;
        private String shopId;
        private int integralConversion;

        public ExChange(String userId, String shopId, int integralConversion) {
            this.userId = userId;
            this.shopId = shopId;
            this.integralConversion = integralConversion;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public int getIntegralConversion() {
            return integralConversion;
        }

        public void setIntegralConversion(int integralConversion) {
            this.integralConversion = integralConversion;
        }
    }
}
