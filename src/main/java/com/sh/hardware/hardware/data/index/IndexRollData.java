/*
 * An empty class; unlike IndexNormalData, it lacks BaseIndexData's view type.
 */
package com.sh.hardware.hardware.data.index;

public class IndexRollData {}
