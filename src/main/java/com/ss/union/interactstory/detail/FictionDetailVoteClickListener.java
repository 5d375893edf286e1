/*
 * Hands each clicked view to FictionDetailActivity.onVoteClick; no PatchProxy redirect is
 * consulted, and a null activity fails only when clicked.
 */
package com.ss.union.interactstory.detail;

import android.view.View;

public final class FictionDetailVoteClickListener implements View.OnClickListener {
  private final FictionDetailActivity activity;

  FictionDetailVoteClickListener(FictionDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * Forwards every click to the activity's vote handler.
   */
  @Override
  public void onClick(View v) {
    activity.onVoteClick(v);
  }
}
