/*
 * Declares callbacks for a city name, a String list of scroll data, and IndexData, plus an
 * allDataFail that takes no arguments.
 */
package com.sh.hardware.hardware.interfaces;

import com.sh.hardware.hardware.data.IndexData;

import java.util.List;

public interface IndexDataResultListener {
    void location(String city);
    void scrollData(List<String> data);
    void allData(IndexData data);
    void allDataFail();
}
