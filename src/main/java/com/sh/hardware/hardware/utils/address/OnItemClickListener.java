/*
 * Callback reporting which CityInterface item was clicked, with its AddressSelector and position.
 */
package com.sh.hardware.hardware.utils.address;

public interface OnItemClickListener {
    void itemClick(AddressSelector selector, CityInterface city, int position);
}
