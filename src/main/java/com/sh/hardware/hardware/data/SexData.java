package com.sh.hardware.hardware.data;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * One entry of the sex picker; the picker shows its name.
 */
public class SexData implements IPickerViewData {
    private String name;

    public SexData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
