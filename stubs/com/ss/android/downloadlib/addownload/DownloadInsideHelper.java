package com.ss.android.downloadlib.addownload;

import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadlib.g;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

/** Stand-in for the download SDK: values of a task's bound model. */
public class DownloadInsideHelper {
    /** The notification jump url of the model bound to the task's url, or null. */
    public static String getNotificationJumpUrl(DownloadInfo info) {
        g facade = g.b();
        DownloadModel model = facade == null || info == null ? null : facade.getModel(info.j());
        return model == null ? null : model.getNotificationJumpUrl();
    }
}
