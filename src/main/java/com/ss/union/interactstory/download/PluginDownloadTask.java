/*
 * Ties one plugin download to its fiction, DownloadManager and DownloadInfo, and as a
 * ListenerMarker handles the plugin install result. It first passes the success flag to
 * notifyDownloadStatus, then calls reportPluginInstall with the duration, APK size and error code.
 * The duration is elapsedRealtime minus taskId, so it only means something if taskId was an
 * elapsedRealtime reading: 5000 at creation and 12000 at install give 7000 ms.
 */
package com.ss.union.interactstory.download;

import android.os.SystemClock;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.union.interactstory.download.model.PluginFiction;
import com.ss.union.interactstory.listener.ListenerMarker;

public final class PluginDownloadTask implements ListenerMarker{

  private final PluginFiction pluginFiction;
  private final DownloadManager downloadManager;
  private final long taskId;
  private final DownloadInfo downloadInfo;

  PluginDownloadTask(DownloadManager downloadManager, PluginFiction fiction,
	  long taskId, DownloadInfo downloadInfo) {
	this.downloadManager = downloadManager;
	this.pluginFiction = fiction;
	this.taskId = taskId;
	this.downloadInfo = downloadInfo;
  }

  @Override
  public void onPluginInstalled(boolean success, int errorCode) {
	downloadManager.notifyDownloadStatus(downloadInfo, success);
	downloadManager.reportPluginInstall(success, pluginFiction.getFictionId(),
		SystemClock.elapsedRealtime() - taskId, pluginFiction.getApkSize(), errorCode);
  }

}
