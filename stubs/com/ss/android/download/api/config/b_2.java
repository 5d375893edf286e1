package com.ss.android.download.api.config;

/** Stand-in for the download SDK: tells whether the app runs in the background. */
public interface b_2 {
    boolean isAppInBackground();
}
