/*
 * Click listener that forwards the view and the PopupWindow captured at construction to the
 * activity's onReportClick, so that handler can act on that popup.
 */
package com.ss.union.interactstory.detail;

import android.view.View;
import android.widget.PopupWindow;

public final class FictionDetailPopupClickListener implements View.OnClickListener {
  private final FictionDetailActivity activity;
  private final PopupWindow popupWindow;

  FictionDetailPopupClickListener(FictionDetailActivity activity, PopupWindow popupWindow) {
    this.activity = activity;
    this.popupWindow = popupWindow;
  }

  @Override
  public void onClick(View v) {
    activity.onReportClick(popupWindow, v);
  }
}
