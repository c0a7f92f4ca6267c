package com.sh.hardware.hardware.data;

/**
 * A message written by the other side (left bubble).
 */
public class LeaveReceiveData extends BaseData {
    private String head;
    private String content;

    public LeaveReceiveData(String head, String content) {
        super(36866);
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
