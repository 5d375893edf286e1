package com.ss.android.socialbase.downloader.depend;

import org.json.JSONObject;

/** Stand-in for the download SDK: gives the downloader's settings. */
public interface ad {
    JSONObject get();
}
