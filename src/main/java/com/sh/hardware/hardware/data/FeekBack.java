/*
 * Packs the four feedback values given to the constructor; with no getters, they are reached only
 * by reading the fields directly, as a serializer does.
 */
package com.sh.hardware.hardware.data;

/**
 * Body of insertFeedback.
 */
public class FeekBack {
    private String userId;
    private String name;
    private String phone;
    private String content;

    public FeekBack(String userId, String name, String phone, String content) {
        this.userId = userId;
        this.name = name;
        this.phone = phone;
        this.content = content;
    }
}
