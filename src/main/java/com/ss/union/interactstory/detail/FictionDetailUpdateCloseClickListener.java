/*
 * Hands each clicked view to FictionDetailActivity.onCloseClick; no PatchProxy redirect is
 * consulted, and a null activity fails only when clicked.
 */
package com.ss.union.interactstory.detail;

import android.view.View;

public final class FictionDetailUpdateCloseClickListener implements View.OnClickListener {
  private final FictionDetailActivity activity;

  FictionDetailUpdateCloseClickListener(FictionDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * Forwards every click to the activity's close handler.
   */
  @Override
  public void onClick(View v) {
    activity.onCloseClick(v);
  }
}
