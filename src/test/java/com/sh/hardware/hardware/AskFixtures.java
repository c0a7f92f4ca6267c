package com.sh.hardware.hardware;

import static com.sh.hardware.hardware.AppTestBase.call;

/** Server state for the ask-to-buy tests, made through the server's own endpoints in the app's wire format. */
public final class AskFixtures {
    private AskFixtures() {
    }

    /** Publishes a request for the user as PublishActivity sends it; the new request's id. */
    public static String publish(String uid, String name, int days) {
        call("askBuyController/publishAskBuy", "{navigation:\"五金工具\",marque:\"M8\",askNum:\"10\",phone:\"13800000009\",periodDate:"
                + days + ",askdescribe:\"要" + name + "\",userId:\"" + uid + "\",name:\"" + name + "\"}");
        return call("askBuyController/selectAskBuyByUserId", "{userId:\"" + uid + "\"}").getAsJsonObject("result")
                .getAsJsonArray("askBuyList").get(0).getAsJsonObject().get("id").getAsString();
    }

    /** Makes the user a dealer through addDealer; the id of the shop made for it. */
    public static String addShop(String uid, String name) {
        call("myController/addDealer", "{userId:\"" + uid + "\",dealerName:\"" + name + "\"}");
        return call("myController/selectUserInfo", "{userId:\"" + uid + "\"}").getAsJsonObject("result")
                .getAsJsonObject("shop").get("id").getAsString();
    }

    /** Adds a message to the thread of a request and a shop; role "商家" or "普通". */
    public static void note(String askId, String shopId, String role, String content) {
        call("askBuyController/addAskBuyComment", "{askbuyId:\"" + askId + "\",shopId:\"" + shopId + "\",role:\"" + role
                + "\",content:\"" + content + "\"}");
    }

    /** The user's requests as the server answers them (newest first). */
    public static String mine(String uid) {
        return call("askBuyController/selectAskBuyByUserId", "{userId:\"" + uid + "\"}").getAsJsonObject("result")
                .getAsJsonArray("askBuyList").toString();
    }
}
