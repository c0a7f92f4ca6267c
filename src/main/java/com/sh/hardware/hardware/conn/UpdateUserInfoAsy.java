/*
 * Sends one PUT request with the profile serialised as JSON and reports progress and outcome to
 * the caller's listener. onBefore and onAfter bracket the request with onRequestStart and
 * onRequestEnd. Between them, onRequestFail is called for a transport error, an unparsed body or
 * the failure flag, and onRequestSuccess is called otherwise.
 */
package com.sh.hardware.hardware.conn;

import com.google.gson.Gson;
import com.sh.hardware.hardware.data.RuleData;
import com.sh.hardware.hardware.interfaces.OnRequestHttpListener;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Saves the edited profile of the current user.
 */
public class UpdateUserInfoAsy {
    /**
     * sex is "1" for 男 and "0" for 女; industry is the chosen names joined with commas.
     */
    public static void update(String headPortrait, String nickname, String sex, String birthday, String industry,
                              OnRequestHttpListener<RuleData> listener) {
        // The user id is read from SPUtils at call time rather than passed in, so it is whichever
        // user is stored when update runs.
        OkHttpUtils.put()
                .url(Conn.Service + Conn.UpdateUserInfo)
                .requestBody(new Gson().toJson(new UpdateUserInfo(SPUtils.getUid(), headPortrait, nickname, sex, birthday, industry)))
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
                        // Transport errors get the fixed retry message; the exception itself is
                        // not passed to the listener.
                        listener.onRequestFail("数据加载失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        RuleData data = GsonUtils.parseJSON(response, RuleData.class);
                        if (data != null) {
                            // Only the flag "failure" counts as rejection.
                            if ("failure".equals(data.getFlag())) {
                                listener.onRequestFail(data.getDescribe());
                            } else {
                                // Any other flag, including a missing one, counts as success; -1
                                // is passed as the first argument.
                                listener.onRequestSuccess(-1, data);
                            }
                        } else {
                            // When parsing yields null, the caller sees the same message as for a
                            // transport error.
                            listener.onRequestFail("数据加载失败，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Gson serialises the field names, so they are the JSON keys sent.
     */
    static class UpdateUserInfo {
        /**
         * userId comes from SPUtils and the rest are the update arguments unchanged. A default
         * Gson leaves out null fields, so a null argument sends no key at all.
         */
        private String userId;
        private String headPortrait;
        private String nickname;
        private String sex;
        private String birthday;
        private String industry;

        public UpdateUserInfo(String userId, String headPortrait, String nickname, String sex, String birthday, String industry) {
            this.userId = userId;
            this.headPortrait = headPortrait;
            this.nickname = nickname;
            this.sex = sex;
            this.birthday = birthday;
            this.industry = industry;
        }
    }
}
