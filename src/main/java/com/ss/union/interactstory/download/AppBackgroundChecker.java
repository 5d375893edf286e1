/*
 * A single shared instance answers isAppInBackground with whatever DownloadManager.isAlwaysFalse
 * returns. The private constructor keeps instance as the only object.
 */
package com.ss.union.interactstory.download;

/**
 * app 运行在后台的检验器
 */
public final class AppBackgroundChecker implements com.ss.android.download.api.config.b_2 {

  static final com.ss.android.download.api.config.b_2 instance = new AppBackgroundChecker();

  private AppBackgroundChecker() {}

  @Override
  public boolean isAppInBackground() {
    return DownloadManager.isAlwaysFalse();
  }

}
