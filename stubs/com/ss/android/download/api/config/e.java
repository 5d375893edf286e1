package com.ss.android.download.api.config;

/** Stand-in for the download SDK: asked to free storage when a download runs out of space. */
public interface e {
    void a();
}
