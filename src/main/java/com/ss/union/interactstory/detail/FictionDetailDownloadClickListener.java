/*
 * Hands each clicked view to FictionDetailActivity.onDownloadClick; no PatchProxy redirect is
 * consulted, and a null activity fails only when clicked.
 */
package com.ss.union.interactstory.detail;

import android.view.View;

public final class FictionDetailDownloadClickListener implements View.OnClickListener {
  private final FictionDetailActivity activity;

  FictionDetailDownloadClickListener(FictionDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * Forwards every click to the activity's download handler.
   */
  @Override
  public void onClick(View v) {
    activity.onDownloadClick(v);
  }
}
