package com.ss.android.socialbase.downloader.notification;

import android.app.NotificationManager;
import android.content.Context;

import com.ss.android.socialbase.downloader.downloader.c_2;

/** Stand-in for the download SDK: the downloads' notifications (id = task id). */
public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 a() {
        return INSTANCE;
    }

    /** Removes the notification of task {@code id}. */
    public void f(int id) {
        Context context = c_2.getContext();
        if (context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(id);
        }
    }
}
