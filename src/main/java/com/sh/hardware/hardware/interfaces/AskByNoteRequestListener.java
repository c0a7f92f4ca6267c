/*
 * Declares requests on one askbuyId: load its messages, list all shops, and send message content
 * to a shopId, with an isShop flag.
 */
package com.sh.hardware.hardware.interfaces;

public interface AskByNoteRequestListener {
    void getAskMessage(boolean isShop, String askbuyId, String shopId);
    void getAskAllShop(String askbuyId);
    void sendMessage(String content,String askbuyId,String shopId, boolean isShop);
}
