/*
 * Uploads one image file as a multipart part named fileName and passes the parsed reply to the
 * listener. The lifecycle calls match the other request classes: onRequestStart before sending,
 * onRequestEnd afterwards, and a fixed message on a transport error.
 */
package com.sh.hardware.hardware.conn;

import com.sh.hardware.hardware.data.UploadImgJson;
import com.sh.hardware.hardware.interfaces.OnRequestHttpListener;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 上传图片
 */

public class UpLoadImgAsy {

    public static void uploadImg(String img,final OnRequestHttpListener<UploadImgJson> listener) {

        OkHttpUtils
                .post()
                .url(Conn.Service + Conn.UpLoadImg)
                .addFile("fileName", img, new File(img))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        listener.onRequestStart();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        listener.onRequestEnd();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        listener.onRequestFail("\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UploadImgJson uploadImgJson = GsonUtils.parseJSON(response, UploadImgJson.class);
                        // No flag check happens here; whatever GsonUtils.parseJSON returns, null
                        // included, reaches onRequestSuccess with code -1.
                        listener.onRequestSuccess(-1,uploadImgJson);
                    }
                });
    }
}
