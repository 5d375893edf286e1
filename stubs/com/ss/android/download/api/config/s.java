package com.ss.android.download.api.config;

/** Stand-in for the download SDK: permission result (granted, or denied with the permission). */
public interface s {
    void a();

    void a(String deniedPermission);
}
