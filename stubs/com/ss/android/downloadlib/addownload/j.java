package com.ss.android.downloadlib.addownload;

import android.content.Context;

import com.ss.android.download.api.config.h;
import com.ss.android.download.api.config.t;
import com.ss.android.downloadlib.g;

/** Stand-in for the download SDK: reads the hooks set on the download facade. */
public class j {
    public static Context getContext() {
        g facade = g.b();
        return facade == null ? null : facade.getContext();
    }

    /** The permission hook. */
    public static h e() {
        g facade = g.b();
        return facade == null ? null : facade.getConfigure().getPermissions();
    }

    /** The url opener. */
    public static t r() {
        g facade = g.b();
        return facade == null ? null : facade.getConfigure().getUrlOpener();
    }
}
