/*
 * Defines a one-method callback that hands a single boolean outcome back to its caller.
 */
package com.ss.union.interactstory.utils;

public interface BooleanCallback {
    void onResult(boolean b);
}
