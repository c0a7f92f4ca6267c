package com.sh.hardware.hardware.data;

import java.io.Serializable;

/**
 * Body of completeInformation. It travels in a Bundle to the industry screen, which fills in industry
 * (comma-separated names) before sending. sex is 0 for 女 and 1 for 男.
 */
public class CompleteInfoData implements Serializable {
    private String nickname;
    private String headPortrait;
    private int sex;
    private String birthday;
    private String industry;
    private String userId;

    public CompleteInfoData(String nickname, String headPortrait, int sex, String birthday, String industry, String userId) {
        this.nickname = nickname;
        this.headPortrait = headPortrait;
        this.sex = sex;
        this.birthday = birthday;
        this.industry = industry;
        this.userId = userId;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }
}
