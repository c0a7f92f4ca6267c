package com.sh.hardware.hardware.utils.address;

/**
 * The selector an OnItemClickListener is told about. Nothing builds one yet.
 */
public class AddressSelector {
}
