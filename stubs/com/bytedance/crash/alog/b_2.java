// Stand-in for the crash SDK's ALog file filter: takes the log files of the given directory.
package com.bytedance.crash.alog;

import java.io.File;

public class b_2 {
    public boolean a(File file) {
        return file.isFile();
    }
}
