package com.sh.hardware.hardware.data;

/**
 * Profile shown on the Mine tab and the info screens, built by MineInfoAsy.
 * account holds the identity label ("我的店铺" / "普通用户") that the screens put in their identity
 * views, identity holds the dealer id that MineFragment shows as the account.
 */
public class MineData {
    private String img;
    private String identity;
    private String nickname;
    private String account;
    private String phone;
    private String remark;
    private String sex;
    private String birthday;
    //关注行业 "a,b"
    private String attention;
    //1未入驻 2已入驻 3审核中
    private int status;

    public MineData(String img, String identity, String nickname, String account, String phone, String remark,
                    String sex, String birthday, String attention, int status) {
        this.img = img;
        this.identity = identity;
        this.nickname = nickname;
        this.account = account;
        this.phone = phone;
        this.remark = remark;
        this.sex = sex;
        this.birthday = birthday;
        this.attention = attention;
        this.status = status;
    }

    public String getImg() {
        return img;
    }

    public String getIdentity() {
        return identity;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAccount() {
        return account;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemark() {
        return remark;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAttention() {
        return attention;
    }

    public int getStatus() {
        return status;
    }
}
