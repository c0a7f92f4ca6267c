/*
 * Loads the current user's profile. A PUT carries the stored uid, and the UserInfoData reply is
 * flattened into a MineData for display. The dealer status and shop id are saved through SPUtils
 * before the listener hears of success.
 */
package com.sh.hardware.hardware.conn;

import com.google.gson.Gson;
import com.sh.hardware.hardware.data.MineData;
import com.sh.hardware.hardware.data.UserInfoData;
import com.sh.hardware.hardware.interfaces.OnRequestHttpListener;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class MineInfoAsy {
    public static void getUserInfo(OnRequestHttpListener<MineData> listener){
        // The body is the JSON of Mine, e.g. {"userId":"u1"} for a stored uid of u1.
        OkHttpUtils.put()
                .url(Conn.Service+Conn.Mine)
                .requestBody(new Gson().toJson(new Mine(SPUtils.getUid())))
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
                        listener.onRequestFail("数据加载失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Any exception is printed and reported to the listener as a failure.
                        try {
                            UserInfoData data = GsonUtils.parseJSON(response, UserInfoData.class);
                            if(data!=null){
                                if(data.getFlag().equals("failure")){
                                    listener.onRequestFail(data.getDescribe());
                                }
                                else{
                                    // A missing result makes the next line throw, and the catch
                                    // below turns that into the generic failure.
                                    UserInfoData.ResultBean result = data.getResult();
                                    // With no hardwareUser, the listener is told of a failure.
                                    if(result.getHardwareUser()!=null){
                                        UserInfoData.ResultBean.HardwareUserBean user=result.getHardwareUser();
                                        // A null dealerStatus likewise throws at its first equals
                                        // call and ends in the catch.
                                        String status=result.getDealerStatus();
                                        // Status drives two values: "已入驻" gives the label "我的店铺"
                                        // and type 2, "未入驻" gives "普通用户" and type 1, and any other
                                        // status gives "普通用户" and type 3. Sex 1 maps to "男" and
                                        // any other number to "女", and a null industry becomes an
                                        // empty string.
                                        MineData mineData=new MineData(user.getHeadPortrait(),user.getDealerId(), user.getNickname(),status.equals("已入驻")?"我的店铺":"普通用户",user.getPhone(),user.getSignature(),
                                                user.getSex()==1?"男":"女", user.getBirthday(),
                                                user.getIndustry()==null?"":user.getIndustry(),status.equals("未入驻")?1:(status.equals("已入驻")?2:3));
                                        // Saved before onRequestSuccess, so the listener can
                                        // already read the stored shop flag.
                                        SPUtils.setShop(status.equals("已入驻"));
                                        // With no shop in the result, this call writes no shop id.
                                        if(result.getShop()!=null){
                                            SPUtils.saveShopId( result.getShop().getId());
                                        }
                                        // Code -1 is the same success code the other request
                                        // classes pass.
                                        listener.onRequestSuccess(-1,mineData);


                                    }
                                    else{
                                        listener.onRequestFail("数据加载失败，请稍后再试");
                                    }
                                }
                            }
                            else{
                                listener.onRequestFail("数据加载失败，请稍后再试");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onRequestFail("数据加载失败，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Serialized by Gson, so the field name userId is the JSON key that is sent.
     */
    static class Mine {

        private String userId;

        public Mine(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
