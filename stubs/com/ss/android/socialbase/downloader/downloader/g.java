package com.ss.android.socialbase.downloader.downloader;

/** Stand-in for the download SDK: (re)applies a downloader set-up. */
public class g {
    /** Makes {@code builder} the live set-up, so its settings are read again. */
    public static void a(h builder, boolean reload) {
        if (builder != null) {
            c_2.init(builder);
        }
    }
}
