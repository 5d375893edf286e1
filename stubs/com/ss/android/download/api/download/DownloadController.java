package com.ss.android.download.api.download;

/** Stand-in for the download SDK: how a download's button behaves. */
public interface DownloadController {
}
