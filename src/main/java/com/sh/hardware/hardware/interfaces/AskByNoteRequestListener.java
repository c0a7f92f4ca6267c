package com.sh.hardware.hardware.interfaces;

public interface AskByNoteRequestListener {
    /**
     * isShop comes first here but last in sendMessage, so check the argument order.
     */
    void getAskMessage(boolean isShop, String id, String page);
    void getAskAllShop(String noteId);
    void sendMessage(String content,String id,String noteId, boolean isShop);
}
