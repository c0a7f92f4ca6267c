package com.sh.hardware.hardware.data;

/**
 * The "add photo" tile after the shop photos.
 */
public class LicenseAddImgData extends BaseData {

    public LicenseAddImgData() {
        super(36866);
    }
}
