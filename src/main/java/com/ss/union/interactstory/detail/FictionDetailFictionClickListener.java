/*
 * Click listener that hands its bound FictionDetail and the clicked view to the activity's
 * onReserveClick, so one activity method serves each fiction's button.
 */
package com.ss.union.interactstory.detail;

import android.view.View;

import com.ss.union.model.FictionDetail;

public final class FictionDetailFictionClickListener implements View.OnClickListener {
  private final FictionDetailActivity activity;
  private final FictionDetail fiction;

  FictionDetailFictionClickListener(FictionDetailActivity activity, FictionDetail fiction) {
    this.activity = activity;
    this.fiction = fiction;
  }

  @Override
  public void onClick(View v) {
    activity.onReserveClick(fiction, v);
  }
}
