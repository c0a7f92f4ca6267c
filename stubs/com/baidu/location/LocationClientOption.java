package com.baidu.location;

/**
 * Plain stand-in for the Baidu location SDK's LocationClientOption: the request settings. The
 * stand-in LocationClient always gives one fix with its address, so they change nothing.
 */
public class LocationClientOption {
    private boolean needAddress;
    private boolean openGps;
    private String coorType;
    private int scanSpan;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
