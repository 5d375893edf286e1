package com.ss.android.downloadlib;

import com.ss.android.download.api.config.b_2;
import com.ss.android.download.api.config.d_2;
import com.ss.android.download.api.config.e;
import com.ss.android.download.api.config.h;
import com.ss.android.download.api.config.k;
import com.ss.android.download.api.config.t;
import com.ss.android.download.api.model.a_2;

/** Stand-in for the download SDK: the app's hooks for the download facade {@link g}. */
public class DownloadConfigure {
    k ui;
    com.ss.android.download.api.config.g http;
    t urlOpener;
    c_2 monitor = new c_2();
    a_2 appInfo;
    b_2 background;
    d_2 mobileNetwork;
    String fileProviderAuthority;
    e storageCleaner;
    h permissions;
    com.ss.android.download.api.a.b_2 strategy;

    public DownloadConfigure a(k ui) {
        this.ui = ui;
        return this;
    }

    public DownloadConfigure a(com.ss.android.download.api.config.g http) {
        this.http = http;
        return this;
    }

    public DownloadConfigure a(t urlOpener) {
        this.urlOpener = urlOpener;
        return this;
    }

    public DownloadConfigure a(c_2 monitor) {
        this.monitor = monitor;
        return this;
    }

    public DownloadConfigure a(a_2 appInfo) {
        this.appInfo = appInfo;
        return this;
    }

    public DownloadConfigure a(b_2 background) {
        this.background = background;
        return this;
    }

    public DownloadConfigure a(d_2 mobileNetwork) {
        this.mobileNetwork = mobileNetwork;
        return this;
    }

    public DownloadConfigure a(String fileProviderAuthority) {
        this.fileProviderAuthority = fileProviderAuthority;
        return this;
    }

    public DownloadConfigure a(e storageCleaner) {
        this.storageCleaner = storageCleaner;
        return this;
    }

    public DownloadConfigure a(h permissions) {
        this.permissions = permissions;
        return this;
    }

    public DownloadConfigure a(com.ss.android.download.api.a.b_2 strategy) {
        this.strategy = strategy;
        return this;
    }

    public h getPermissions() {
        return permissions;
    }

    public t getUrlOpener() {
        return urlOpener;
    }
}
