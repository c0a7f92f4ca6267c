/*
 * Declares CityData as an empty data class with no fields or methods.
 */
package com.sh.hardware.hardware.data;

public class CityData {}
