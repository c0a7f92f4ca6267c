package com.sh.hardware.hardware.data;

/**
 * A message written by the current user (right bubble).
 */
public class LeaveSendData extends BaseData {
    private String head;
    private String content;

    public LeaveSendData(String head, String content) {
        super(36867);
        this.head = head;
        this.content = content;
    }

    public String getHead() {
        return head;
    }

    public String getContent() {
        return content;
    }
}
