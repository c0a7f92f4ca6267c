package com.sh.hardware.hardware.data;

/**
 * Row of the attention list. The three-argument form carries a title (news rows, type
 * Attention_news), the four-argument form a name and introduction (new-commodity rows, type
 * Attention_tip).
 */
public class AttentionInfoData {
    private int type;
    private String id;
    private String title;
    private String name;
    private String introduction;

    public AttentionInfoData(int type, String id, String title) {
        this.type = type;
        this.id = id;
        this.title = title;
    }

    public AttentionInfoData(int type, String id, String name, String introduction) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.introduction = introduction;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getIntroduction() {
        return introduction;
    }
}
