/*
 * Hands each clicked view to FictionDetailActivity.onCircleClick; no PatchProxy redirect is
 * consulted, and a null activity fails only when clicked.
 */
package com.ss.union.interactstory.detail;

import android.view.View;

public final class FictionDetailCircleClickListener implements View.OnClickListener {
  private final FictionDetailActivity activity;

  FictionDetailCircleClickListener(FictionDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * Forwards every click to the activity's circle handler.
   */
  @Override
  public void onClick(View v) {
    activity.onCircleClick(v);
  }
}
