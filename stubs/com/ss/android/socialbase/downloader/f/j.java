package com.ss.android.socialbase.downloader.f;

import com.ss.android.socialbase.downloader.model.HttpHeader;

import java.io.IOException;
import java.util.List;

/** Stand-in for the download SDK: opens download connections. */
public interface j {
    i downloadWithConnection(int downloadId, String url, List<HttpHeader> headers) throws IOException;
}
