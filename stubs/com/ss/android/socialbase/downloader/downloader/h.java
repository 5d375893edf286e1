/*
 * Each setter stores one dependency and returns this builder; c_2 reads the settings, connections
 * and executor fields again at each use.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.ss.android.socialbase.downloader.depend.ad;
import com.ss.android.socialbase.downloader.depend.ai;
import com.ss.android.socialbase.downloader.f.j;

import java.util.concurrent.ExecutorService;

/** Stand-in for the download SDK: the downloader's set-up; made live by {@link c_2} at once. */
public class h {
    final Context context;
    ad settings;
    j connections;
    com.ss.android.socialbase.downloader.f.h headConnections;
    com.ss.android.socialbase.monitor.a_2 monitor;
    ai notificationClicks;
    ExecutorService executor;

    public h(Context context) {
        this.context = context;
        c_2.init(this);
    }

    public h a(ad settings) {
        this.settings = settings;
        return this;
    }

    public h a(j connections) {
        this.connections = connections;
        return this;
    }

    public h a(com.ss.android.socialbase.downloader.f.h headConnections) {
        this.headConnections = headConnections;
        return this;
    }

    public h a(com.ss.android.socialbase.monitor.a_2 monitor) {
        this.monitor = monitor;
        return this;
    }

    public h a(ai notificationClicks) {
        this.notificationClicks = notificationClicks;
        return this;
    }

    public h a(ExecutorService executor) {
        this.executor = executor;
        return this;
    }

    public ai getNotificationClickHandler() {
        return notificationClicks;
    }
}
