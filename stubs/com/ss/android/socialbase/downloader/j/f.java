package com.ss.android.socialbase.downloader.j;

import com.ss.android.socialbase.downloader.exception.BaseException;

import java.io.File;

/** Stand-in for the download SDK: storage helpers. */
public class f {
    /** Free bytes where {@code path} lies (its nearest existing folder). */
    public static long d(String path) throws BaseException {
        File dir = new File(path);
        while (dir != null && !dir.exists()) {
            dir = dir.getParentFile();
        }
        if (dir == null) {
            throw new BaseException(1050, "no storage for " + path);
        }
        return dir.getUsableSpace();
    }
}
