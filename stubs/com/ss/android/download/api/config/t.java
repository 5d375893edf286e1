package com.ss.android.download.api.config;

import android.content.Context;

/** Stand-in for the download SDK: opens a url (scheme) in the app; true when handled. */
public interface t {
    boolean a(Context context, String url);
}
