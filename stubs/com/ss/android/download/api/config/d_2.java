package com.ss.android.download.api.config;

/** Stand-in for the download SDK: whether to ask before downloading on a mobile network. */
public interface d_2 {
    boolean a(boolean is4GDialog);
}
