/*
 * A Runnable that passes its DownloadModel to EnhancedDownloadListener.releaseModel. Its
 * package-private constructor limits creation to this package.
 */
package com.ss.union.interactstory.download.listener;

import com.ss.android.download.api.download.DownloadModel;

public final class ReleaseModelTask implements Runnable {

  private final DownloadModel model;

  ReleaseModelTask(DownloadModel model) {
	this.model = model;
  }

  @Override
  public void run() {
	EnhancedDownloadListener.releaseModel(model);
  }
}
