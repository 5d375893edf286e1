/*
 * Click listener for the dialog's close icon. It forwards each click to
 * PrivacyDialog.onCloseClick, which dismisses the dialog unless the hotfix proxy takes over.
 */
package com.ss.union.interactstory.splash;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class CloseClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final PrivacyDialog dialog;
  CloseClickListener(PrivacyDialog dialog) {
    this.dialog = dialog;
  }
  @Override public void onClick(View v) {
    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9096).isSupported) {
      return;
    }
    dialog.onCloseClick(v);
  }
}
