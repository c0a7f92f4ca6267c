package com.sh.hardware.hardware.data;

/**
 * One shop photo: a local file path or a server-relative path.
 */
public class LicenseImgData extends BaseData {
    private String img;

    public LicenseImgData(String img) {
        super(36865);
        this.img = img;
    }

    public String getImg() {
        return img;
    }
}
