/*
 * Holds a GPS section of the index list, pairing a list of IndexGpsItemData with a list of
 * IndexRollData under one fixed type value passed to BaseIndexData.
 */
package com.sh.hardware.hardware.data.index;

import java.util.List;

public class IndexGpsData extends BaseIndexData {
    private List<IndexGpsItemData> gpsData;
    private List<IndexRollData> rollData;

    public IndexGpsData(List<IndexGpsItemData> gpsData, List<IndexRollData> rollData) {
        // 36866 sets this section apart from the banner (36865) and recommend (36867) data that
        // also extend BaseIndexData.
        super(36866);
        this.gpsData = gpsData;
        this.rollData = rollData;
    }

    public List<IndexGpsItemData> getGpsData() {
        return gpsData;
    }

    public void setGpsData(List<IndexGpsItemData> gpsData) {
        this.gpsData = gpsData;
    }

    public List<IndexRollData> getRollData() {
        return rollData;
    }

    public void setRollData(List<IndexRollData> rollData) {
        this.rollData = rollData;
    }
}
