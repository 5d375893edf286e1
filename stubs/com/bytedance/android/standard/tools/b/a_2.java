// Stand-in for the standard file tools: deletes the contents of a directory.
package com.bytedance.android.standard.tools.b;

import java.io.File;

public class a_2 {

    public static void a(String dirPath) {
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                a(f.getAbsolutePath());
            }
            f.delete();
        }
    }
}
