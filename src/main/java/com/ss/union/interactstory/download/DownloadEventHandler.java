/*
 * A single shared instance whose a() delegates to DownloadManager.clearStorageSpace. The private
 * constructor keeps instance as the only object.
 */
package com.ss.union.interactstory.download;

public final class DownloadEventHandler implements com.ss.android.download.api.config.e {

  static final com.ss.android.download.api.config.e instance = new DownloadEventHandler();

  private DownloadEventHandler() {}

  @Override
  public void a() {
	DownloadManager.clearStorageSpace();
  }

}
