package com.ss.android.socialbase.monitor;

/** Stand-in for the download SDK's monitor: holds the app values; reports nothing anywhere. */
public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private volatile b_2 appInfo;

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(b_2 appInfo) {
        this.appInfo = appInfo;
    }

    public b_2 b() {
        return appInfo;
    }
}
