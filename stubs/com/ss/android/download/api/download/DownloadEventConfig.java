package com.ss.android.download.api.download;

/** Stand-in for the download SDK: event labels of a download's button. */
public interface DownloadEventConfig {
}
