/*
 * Sends the dealer-join requests for the current user: submitting and editing join details,
 * uploading one or several images, and fetching the saved details. Each public method builds one
 * OkHttpUtils request against Conn.Service plus an endpoint and shows the activity's loading view
 * in onBefore. It then parses the string reply with GsonUtils into a data class whose flag decides
 * whether the JoinInfoResultListener is called or the server's describe text is shown as a toast.
 * Nothing orders the calls: each request runs on its own and reports back through the context and
 * listener passed to BaseHttp.
 */
package com.sh.hardware.hardware.http;

import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.sh.hardware.hardware.base.BaseActivity;
import com.sh.hardware.hardware.data.JoinInfoData;
import com.sh.hardware.hardware.data.LookJoinInfoData;
import com.sh.hardware.hardware.data.RuleData;
import com.sh.hardware.hardware.data.UpLoadMultipleData;
import com.sh.hardware.hardware.data.UploadImgJson;
import com.sh.hardware.hardware.interfaces.JoinInfoRequestListener;
import com.sh.hardware.hardware.interfaces.JoinInfoResultListener;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.SPUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.conn.Conn;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/**
 * The constructor hands the activity and the result listener to BaseHttp. Every callback below
 * uses that activity for loading views and toasts, and that listener for results.
 */
public class JoinInfoHttp extends BaseHttp<JoinInfoResultListener> implements JoinInfoRequestListener {

    public JoinInfoHttp(BaseActivity context, JoinInfoResultListener listener) {
        super(context, listener);
    }

    /**
     * Sends the whole JoinInfoData as a Gson JSON body in a PUT. Any flag other than "failure"
     * counts as success, so the describe text is shown and joinSuccess fires.
     */
    @Override
    public void join(JoinInfoData data) {
        OkHttpUtils.put()
                .url(Conn.Service + Conn.Join_Dealer)
                .requestBody(new Gson().toJson(data))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        context.showLoadingView();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        context.hideLoadingView();
                        T.showShort(context,"数据加载失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A null parse result, such as an unparseable reply, falls to the generic
                        // error toast. Each branch hides the loading view itself because this
                        // callback has no onAfter.
                        RuleData data = GsonUtils.parseJSON(response, RuleData.class);
                        if (data != null){
                            if (data.getFlag().equals("failure")){
                                T.showShort(context, data.getDescribe());
                                context.hideLoadingView();
                            } else {
                                T.showShort(context, data.getDescribe());
                                listener.joinSuccess();
                                context.hideLoadingView();
                            }
                        } else {
                            T.showShort(context, "数据加载失败，请稍后再试");
                            context.hideLoadingView();
                        }
                    }
                });
    }

    /**
     * Follows the same flow as join, but against the edit endpoint and reporting editJoinSuccess.
     * The two methods differ only in URL and listener method, so a change to the reply handling
     * belongs in both.
     */
    @Override
    public void editJoin(JoinInfoData data) {
        OkHttpUtils.put()
                .url(Conn.Service + Conn.Edit_JoinInfo)
                .requestBody(new Gson().toJson(data))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        context.showLoadingView();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        context.hideLoadingView();
                        T.showShort(context,"数据加载失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        RuleData data = GsonUtils.parseJSON(response, RuleData.class);
                        if (data != null){
                            if (data.getFlag().equals("failure")){
                                T.showShort(context, data.getDescribe());
                                context.hideLoadingView();
                            } else {
                                T.showShort(context, data.getDescribe());
                                listener.editJoinSuccess();
                                context.hideLoadingView();
                            }
                        } else {
                            T.showShort(context, "数据加载失败，请稍后再试");
                            context.hideLoadingView();
                        }
                    }
                });
    }

    /**
     * Posts every selected image as a multipart part named fileName. The compressed path serves as
     * both the part's file name and the file read from disk, so each LocalMedia needs a usable
     * getCompressPath. An empty list still posts a form with no files.
     */
    @Override
    public void uploadImgList(List<LocalMedia> list) {
        PostFormBuilder builder = OkHttpUtils.post()
                .url(Conn.Service + Conn.UpLoadMultipleImg);
        for (int i = 0; i < list.size(); i++) {
            String img_src = list.get(i).getCompressPath();
            builder.addFile("fileName", img_src, new File(img_src));
        }
        builder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        context.showLoadingView();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        context.hideLoadingView();
                        T.showShort(context, "数据加载失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Unlike join, only a flag of exactly "success" reports the returned name
                        // list; any other flag shows the describe text. The try/finally hides the
                        // loading view even when a null flag or result throws, and such exceptions
                        // are only printed.
                        try {
                            UpLoadMultipleData data = GsonUtils.parseJSON(response, UpLoadMultipleData.class);
                            if (data != null) {
                                if (data.getFlag().equals("success")) {
                                    listener.upLoadImgListSuccess(data.getResult().getList());
                                    T.showShort(context, data.getDescribe());
                                } else {
                                    T.showShort(context, data.getDescribe());
                                }
                            } else {
                                T.showShort(context, "数据加载失败，请稍后重试");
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
     * Uploads a single image and hands back both the local path and the server's image name, so
     * the caller can match the reply to the picture it sent. img is final so the anonymous
     * callback can read it.
     */
    @Override
    public void uploadImg(final String img) {
        OkHttpUtils.post()
                .url(Conn.Service + Conn.UpLoadImg)
                .addFile("fileName", img, new File(img))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        context.showLoadingView();
                    }

                    // OkHttpUtils calls onAfter after both onResponse and onError, so hiding the
                    // loading view here covers every outcome. That is why onError and onResponse
                    // leave it alone.
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        context.hideLoadingView();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        T.showShort(context, "数据加载失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UploadImgJson data = GsonUtils.parseJSON(response, UploadImgJson.class);
                        if (data != null) {
                            // Here only "success" counts; any other flag shows the describe text
                            // and uploadImgSuccess is not called.
                            if (data.getFlag().equals("success")) {
                                listener.uploadImgSuccess(img, data.getResult().getImgName());
                            } else {
                                T.showShort(context, data.getDescribe());
                            }
                        } else {
                            T.showShort(context, "数据加载失败，请稍后重试");
                        }
                    }
                });
    }

    /**
     * Fetches the stored join details for the user id kept by SPUtils. Any flag other than
     * "failure" passes the parsed LookJoinInfoData to joinInfo; a null parse shows the generic
     * message.
     */
    @Override
    public void getJoinInfo() {
        OkHttpUtils.put()
                .url(Conn.Service + Conn.Look_JoinInfo)
                .requestBody("{userId:\"" + SPUtils.getUid() + "\"}")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        context.showLoadingView();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        context.hideLoadingView();
                        T.showShort(context,"数据加载失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LookJoinInfoData data = GsonUtils.parseJSON(response, LookJoinInfoData.class);
                        if (data != null){
                            if (data.getFlag().equals("failure")){
                                T.showShort(context, data.getDescribe());
                                context.hideLoadingView();
                            } else {
                                listener.joinInfo(data);
                                context.hideLoadingView();
                            }
                        } else {
                            T.showShort(context, "数据加载失败，请稍后再试");
                            context.hideLoadingView();
                        }
                    }
                });
    }
}
