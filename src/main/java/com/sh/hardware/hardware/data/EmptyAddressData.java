/*
 * Subclass of BaseData whose no-argument constructor passes the fixed value 36865 to BaseData.
 */
package com.sh.hardware.hardware.data;

public class EmptyAddressData extends BaseData {

    public EmptyAddressData() {
        super(36865);
    }
}
