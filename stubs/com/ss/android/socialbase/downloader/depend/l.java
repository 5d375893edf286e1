package com.ss.android.socialbase.downloader.depend;

/** Stand-in for the download SDK: told when the saved tasks start and finish loading. */
public interface l {
    void a();

    void b();
}
