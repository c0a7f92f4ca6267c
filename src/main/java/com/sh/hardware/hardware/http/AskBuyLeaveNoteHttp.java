/*
 * Sends the requests behind the note screen of a purchase request: the shops that replied, the
 * note thread between the buyer and one shop, and posting a new note. Each method sends a PUT with
 * a JSON body through OkHttpUtils and shows the activity's loading view while it runs. The reply
 * is parsed with GsonUtils. A "failure" flag shows the server's describe text; otherwise converted
 * results go to the AskByNoteResultListener given at construction. Note and AddNote are the bodies
 * Gson serialises for the thread and post calls.
 */
package com.sh.hardware.hardware.http;

import com.google.gson.Gson;
import com.sh.hardware.hardware.base.BaseActivity;
import com.sh.hardware.hardware.data.AskBuyShopData;
import com.sh.hardware.hardware.data.AskbuyNoteData;
import com.sh.hardware.hardware.data.BaseData;
import com.sh.hardware.hardware.data.ChooseShopData;
import com.sh.hardware.hardware.data.LeaveReceiveData;
import com.sh.hardware.hardware.data.LeaveSendData;
import com.sh.hardware.hardware.data.RuleData;
import com.sh.hardware.hardware.interfaces.AskByNoteRequestListener;
import com.sh.hardware.hardware.interfaces.AskByNoteResultListener;
import com.sh.hardware.hardware.utils.GsonUtils;
import com.sh.hardware.hardware.utils.T;
import com.sh.hardware.hardware.conn.Conn;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

public class AskBuyLeaveNoteHttp extends BaseHttp<AskByNoteResultListener> implements AskByNoteRequestListener {
    public AskBuyLeaveNoteHttp(BaseActivity context, AskByNoteResultListener listener) {
        super(context,listener);
    }

    @Override
    public void getAskAllShop(String askbuyId) {
        // The body is assembled by hand as {askbuyId:"<id>"}, rather than through Gson as in the
        // other two calls.
        OkHttpUtils
                .put()
                .url(Conn.Service + Conn.AskBuy_Shop)
                .requestBody("{askbuyId:\"" + askbuyId + "\"}")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        context.showLoadingView();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network errors hide the loading view here because this callback has no
                        // onAfter override.
                        context.hideLoadingView();
                        listener.error();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            AskBuyShopData parse = GsonUtils.parseJSON(response, AskBuyShopData.class);
                            if (parse != null) {
                                // Any flag other than "failure" is treated as success.
                                if(parse.getFlag().equals("failure")){
                                    T.showShort(context,parse.getDescribe());
                                }else{
                                    // Each shop becomes a ChooseShopData holding its name and id,
                                    // in the order the server returns them.
                                    List<ChooseShopData> list=new ArrayList<>();
                                    for (int i = 0; i < parse.getResult().getShop().size(); i++) {
                                        AskBuyShopData.ResultBean.ShopBean shopBean = parse.getResult().getShop().get(i);
                                        list.add(new ChooseShopData(shopBean.getShopName(),shopBean.getId()));
                                    }
                                    listener.askAllShop(list);
                                }
                            } else {
                                T.showShort(context, "数据加载失败，请稍后再试");
                            }
                        } catch (Exception e) {
                            // Parsing or conversion errors are reported through listener.error,
                            // the same way as a network failure.
                            listener.error();
                            e.printStackTrace();
                        } finally {
                            // Hides the loading view whether parsing succeeds or throws.
                            context.hideLoadingView();
                        }
                    }
                });
    }

    @Override
    public void getAskMessage(boolean isShop,String askbuyId, String shopId) {
        OkHttpUtils
                .put()
                .url(Conn.Service + Conn.AskBuy_Note)
                .requestBody(new Gson().toJson(new Note(askbuyId, shopId)))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        context.showLoadingView();
                    }
                    // onAfter hides the loading view, so onError only has to notify the listener.
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        context.hideLoadingView();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        listener.error();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            AskbuyNoteData parse = GsonUtils.parseJSON(response, AskbuyNoteData.class);
                            if (parse != null) {
                                if(parse.getFlag().equals("failure")){
                                    T.showShort(context,parse.getDescribe());
                                }else{
                                    List<BaseData> list=new ArrayList<>();
                                    AskbuyNoteData.ResultBean result = parse.getResult();
                                    // Walks the comment list from last to first, so the list
                                    // handed on is in reverse server order: server order [c1, c2,
                                    // c3] yields [c3, c2, c1].
                                    for (int i = result.getAskBuyCommentList().size()-1; i >=0 ; i--) {
                                        AskbuyNoteData.ResultBean.AskBuyCommentListBean askbuyComment = result.getAskBuyCommentList().get(i);
                                        // isShop decides which side counts as sent. Seen as the
                                        // shop, merchant notes ("商家") become LeaveSendData with
                                        // the shop avatar, and ordinary notes ("普通") become
                                        // LeaveReceiveData with the user avatar. Seen as the
                                        // buyer, the two roles swap. Any other replyPerson value
                                        // is left out of the list.
                                        if(isShop){
                                            switch (askbuyComment.getReplyPerson()) {
                                                case "普通":
                                                    list.add(new LeaveReceiveData(result.getHeadPortrait(), askbuyComment.getContent()));
                                                    break;
                                                case "商家":
                                                    list.add(new LeaveSendData(result.getHeadPortraitShop(),askbuyComment.getContent()));
                                                    break;
                                            }
                                        }else{
                                            switch (askbuyComment.getReplyPerson()) {
                                                case "普通":
                                                    list.add(new LeaveSendData(result.getHeadPortrait(), askbuyComment.getContent()));
                                                    break;
                                                case "商家":
                                                    list.add(new LeaveReceiveData(result.getHeadPortraitShop(),askbuyComment.getContent()));
                                                    break;
                                            }
                                        }
                                    }
                                    listener.askMessage(list);
                                }
                            }else {
                                T.showShort(context, "数据加载失败，请稍后再试");
                            }
                        } catch (Exception e) {
                            // As in getAskAllShop, failures while parsing or converting go to
                            // listener.error.
                            listener.error();
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void sendMessage(String content, String askbuyId, String shopId,boolean isShop) {
        OkHttpUtils
                .put()
                .url(Conn.Service + Conn.Add_AskBuy_Note)
                .requestBody(new Gson().toJson(new AddNote(content, askbuyId, shopId,isShop?"商家":"普通")))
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
                        // Network failures here only show a toast; the listener is not told.
                        T.showShort(context, "数据加载失败，请稍后再试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            RuleData parse = GsonUtils.parseJSON(response, RuleData.class);
                            if (parse != null) {
                                if(parse.getFlag().equals("failure")){
                                    T.showShort(context,parse.getDescribe());
                                }else{
                                    // On success the sent content is passed back rather than any
                                    // server data, so the caller can show the new note without
                                    // reloading the thread.
                                    listener.addMessageSuccess(content);
                                }
                            }else {
                                T.showShort(context, "数据加载失败，请稍后再试");
                            }
                        } catch (Exception e) {
                            // Parse errors also end in a toast only, with no listener call.
                            e.printStackTrace();
                            T.showShort(context, "数据加载失败，请稍后再试");
                        }
                    }
                });
    }

    /**
     * Request body for the thread call; Gson turns its field names into the JSON keys.
     */
    static class Note {
        private String AskbuyId;
        private String shopId;

        public Note(String AskbuyId, String shopId) {
            this.AskbuyId = AskbuyId;
            this.shopId = shopId;
        }

        public String getAskbuyId() {
            return AskbuyId;
        }

        public void setAskbuyId(String AskbuyId) {
            this.AskbuyId = AskbuyId;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }
    }

    /**
     * Request body for posting a note, serialised with the keys content, askbuyId, shopId and
     * role.
     */
    static class AddNote {
        private String content;
        private String askbuyId;
        private String shopId;
        private String role;

        public AddNote(String content, String askbuyId, String shopId, String role) {
            this.content = content;
            this.askbuyId = askbuyId;
            this.shopId = shopId;
            this.role = role;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAskbuyId() {
            return askbuyId;
        }

        public void setAskbuyId(String askbuyId) {
            this.askbuyId = askbuyId;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }
    }
}
