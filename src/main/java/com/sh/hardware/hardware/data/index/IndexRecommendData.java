/*
 * Holds a recommend section of the index list as one list of IndexPlatformData, tagged with a
 * fixed type value.
 */
package com.sh.hardware.hardware.data.index;

import java.util.List;

public class IndexRecommendData extends BaseIndexData {
    private List<IndexPlatformData> platformData;

    public IndexRecommendData(List<IndexPlatformData> platformData) {
        // 36867 distinguishes this section from the banner (36865) and GPS (36866) sections.
        super(36867);
        this.platformData = platformData;
    }

    public List<IndexPlatformData> getPlatformData() {
        return platformData;
    }

    public void setPlatformData(List<IndexPlatformData> platformData) {
        this.platformData = platformData;
    }
}
