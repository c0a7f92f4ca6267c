package com.sh.hardware.hardware.data;

/**
 * The "no result" row of the search list, with its own type apart from the result types 0-2.
 */
public class SearchDetailsEmptyData extends BaseSearchDetailsData {

    public SearchDetailsEmptyData() {
        super(36865);
    }
}
