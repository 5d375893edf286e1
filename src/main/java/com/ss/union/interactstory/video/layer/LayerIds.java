/*
 * Hands out layer type ids as multiples of 100, each taken from one static counter that the
 * constant's initializer increments.
 */
package com.ss.union.interactstory.video.layer;

public class LayerIds {
    /**
     * Static initialization runs the initializers below from top to bottom, so each id depends
     * only on its position in the list.
     */
    private static int idCounter = 0;

    /**
     * Values are 100, 200, … 1600 in declaration order; inserting or reordering a line shifts
     * every later value.
     */
    public static final int layerType1 = ++idCounter * 100;
    public static final int layerType2 = ++idCounter * 100;
    public static final int layerType3 = ++idCounter * 100;
    public static final int layerType4 = ++idCounter * 100;
    public static final int layerType5 = ++idCounter * 100;
    public static final int layerType6 = ++idCounter * 100;
    public static final int layerType7 = ++idCounter * 100;
    public static final int layerType8 = ++idCounter * 100;
    public static final int layerType9 = ++idCounter * 100;
    public static final int layerType10 = ++idCounter * 100;
    public static final int layerType11 = ++idCounter * 100;
    public static final int layerType12 = ++idCounter * 100;
    public static final int layerType13 = ++idCounter * 100;
    public static final int layerType14 = ++idCounter * 100;
    /**
     * layerType15 is the fifteenth increment, giving 1500, and the next two constants, HOME_SINGLE
     * and TOOLBAR, take 1600 and 1700.
     */
    public static final int layerType15 = ++idCounter * 100;
    // Home feed video cards (single and collection)
    public static final int HOME_SINGLE = ++idCounter * 100;
    // Interactive video player layers
    public static final int TOOLBAR = ++idCounter * 100;
    public static final int OPTIONS = ++idCounter * 100;
    public static final int LOADING = ++idCounter * 100;
    /**
     * DANMAKU is the twentieth increment, so it is 2000 and idCounter ends at 20.
     */
    public static final int DANMAKU = ++idCounter * 100;
}
