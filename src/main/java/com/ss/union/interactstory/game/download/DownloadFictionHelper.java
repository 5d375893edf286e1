package com.ss.union.interactstory.game.download;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.union.interactstory.download.PluginFictionsManager;
import com.ss.union.interactstory.download.model.PluginFiction;
import com.ss.union.interactstory.download.util.DownloadUtil;
import com.ss.union.model.core.Fiction;

/**
 * Links a game package to its download record, and a download record to its fiction, through the
 * plugin fictions known to PluginFictionsManager.
 */
public class DownloadFictionHelper {

    private DownloadFictionHelper() {
    }

    /** Null when no known fiction has this package or it has no download record. */
    public static DownloadInfo getDownloadInfo(String packageName) {
        PluginFiction pluginFiction = PluginFictionsManager.INSTANCE.findByPackageName(packageName);
        return pluginFiction == null ? null : DownloadUtil.getDownloadInfoByFiction(pluginFiction);
    }

    /** Null when no known fiction was downloaded through this record. */
    public static Fiction getFiction(DownloadInfo downloadInfo) {
        PluginFiction pluginFiction = PluginFictionsManager.findByDownloadInfo(downloadInfo);
        if (pluginFiction == null) {
            return null;
        }
        Fiction fiction = new Fiction();
        fiction.setId(pluginFiction.getFictionId());
        fiction.setName(pluginFiction.getFictionName());
        return fiction;
    }
}
