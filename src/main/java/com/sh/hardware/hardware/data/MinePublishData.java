/*
 * Serializable holder for one ask-to-buy post, set once through the constructor and read through
 * getters. Implementing Serializable lets the whole post be handed over as a single value. Every
 * field is a String, so nothing outside java.lang has to be serializable.
 */
package com.sh.hardware.hardware.data;

import java.io.Serializable;

/**
 * One of my ask-to-buy posts; passed to PublishActivity under "Publish_Data" for editing.
 */
public class MinePublishData implements Serializable {
    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or
     * changing fields changes it.
     */
    private String id;
    private String name;
    //分类 (navigation)
    private String type;
    //截止日期 (periodDate, yyyy/MM/dd)
    private String time;
    private String des;
    private String phone;
    private String creatDate;
    /**
     * num is a String, so the quantity is passed on as text.
     */
    private String num;
    //型号 (marque)
    private String model;

    public MinePublishData(String id, String name, String type, String time, String des, String phone,
                           String creatDate, String num, String model) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.time = time;
        this.des = des;
        this.phone = phone;
        this.creatDate = creatDate;
        this.num = num;
        this.model = model;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getTime() {
        return time;
    }

    public String getDes() {
        return des;
    }

    public String getPhone() {
        return phone;
    }

    public String getCreatDate() {
        return creatDate;
    }

    public String getNum() {
        return num;
    }

    public String getModel() {
        return model;
    }
}
