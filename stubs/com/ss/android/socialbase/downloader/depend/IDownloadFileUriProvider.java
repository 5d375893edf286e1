package com.ss.android.socialbase.downloader.depend;

import android.net.Uri;

/** Stand-in for the download SDK: gives the content uri of a downloaded file. */
public interface IDownloadFileUriProvider {
    Uri getUriForFile(String path, String authority);
}
