/*
 * Gives each DownloadStatusChangeListener callback an empty body, so subclasses override only the
 * events they need. EnhancedDownloadListener calls super for start, pause and finish, which
 * therefore do nothing here. Any logic added to these bodies would also run for every subclass
 * that calls super.
 */
package com.ss.union.interactstory.download.listener;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadShortInfo;

/**
 * 默认下载监听器，空实现
 */
public class DefaultDownloadStatusListener implements DownloadStatusChangeListener {

  @Override
  public void onIdle() {

  }

  @Override
  public void onDownloadActive(DownloadShortInfo info, int progress) {

  }

  @Override
  public void onDownloadFailed(DownloadShortInfo info) {

  }

  @Override
  public void onDownloadPaused(DownloadShortInfo info, int progress) {

  }

  @Override
  public void onDownloadFinished(DownloadShortInfo info) {

  }

  @Override
  public void onInstalled(DownloadShortInfo info) {

  }

  @Override
  public void onDownloadStart(DownloadModel model, DownloadController controller) {

  }
}
