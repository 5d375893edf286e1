/*
 * Keeps one static count, shared process-wide, that reset sets to zero.
 */
package com.bd.ad.vmatisse.matisse;

/**
 * 已选中的个数
 */
public class SelectionState {
    private static int count;

    public static void reset() {
        count = 0;
    }

    public static int getCount() {
        return count;
    }
}
