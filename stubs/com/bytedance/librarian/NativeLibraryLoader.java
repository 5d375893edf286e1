// Stand-in for the native library loader: System.loadLibrary.
package com.bytedance.librarian;

import android.content.Context;

public class NativeLibraryLoader {
    public static void loadLibrary(String name, Context context) {
        System.loadLibrary(name);
    }
}
