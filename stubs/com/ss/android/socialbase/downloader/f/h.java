package com.ss.android.socialbase.downloader.f;

import com.ss.android.socialbase.downloader.model.HttpHeader;

import java.io.IOException;
import java.util.List;

/** Stand-in for the download SDK: opens HEAD connections. */
public interface h {
    g a(String url, List<HttpHeader> headers) throws IOException;
}
