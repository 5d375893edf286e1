/*
 * Dialog show listener that forwards the shown dialog to the fragment's onVoteDismiss, so that
 * method runs each time the dialog appears.
 */
package com.ss.union.interactstory.detail;

import android.content.DialogInterface;

public final class GiveDialogShowListener implements DialogInterface.OnShowListener {
  private final BlastPearGiveDialogFragment fragment;

  GiveDialogShowListener(BlastPearGiveDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onShow(DialogInterface dialog) {
    fragment.onVoteDismiss(dialog);
  }
}
