/*
 * Returns 64 or 32: from Process.is64Bit on API 23 and above, otherwise by whether Build.CPU_ABI
 * contains "64".
 */
package com.ss.union.interactstory.utils;

import android.os.Build;
import android.os.Process;

/**
 * Bitness of the running process: 64 or 32.
 */
public class AbiUtils {

    private AbiUtils() {
    }

    public static int getBitness() {
        if (Build.VERSION.SDK_INT >= 23) {
            return Process.is64Bit() ? 64 : 32;
        }
        return Build.CPU_ABI != null && Build.CPU_ABI.contains("64") ? 64 : 32;
    }
}
