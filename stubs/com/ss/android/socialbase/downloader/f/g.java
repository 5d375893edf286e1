package com.ss.android.socialbase.downloader.f;

import java.io.IOException;

/** Stand-in for the download SDK: a HEAD-style connection (status and headers). */
public interface g {
    String getResponseHeaderField(String name);

    int getResponseCode() throws IOException;

    void cancel();
}
