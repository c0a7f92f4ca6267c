/*
 * Holds one banner section of the index list: a list of Integer image values and a list of String
 * ids, tagged for BaseIndexData with a fixed type value.
 */
package com.sh.hardware.hardware.data.index;

import java.util.List;

public class IndexBannerData extends BaseIndexData {
    private List<Integer> bannerImg;
    private List<String> bannerId;
    public IndexBannerData(List<Integer> bannerImg, List<String> bannerId) {
        // Each index data class passes its own constant to BaseIndexData. This one uses 36865, the
        // GPS class uses 36866 and the recommend class uses 36867.
        super(36865);
        this.bannerImg = bannerImg;
        this.bannerId = bannerId;
    }

    public List<Integer> getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(List<Integer> bannerImg) {
        this.bannerImg = bannerImg;
    }

    public List<String> getBannerId() {
        return bannerId;
    }

    public void setBannerId(List<String> bannerId) {
        this.bannerId = bannerId;
    }
}
