/*
 * A DialogFragment that calls setStyle with STYLE_NORMAL and the Dialog_FullScreen theme in
 * onCreate. It does so before the dialog is created, which is when the style must be set to take
 * effect.
 */
package com.ss.union.interactstory.base;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class FullScreenDialogFragment extends DialogFragment {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 980).isSupported) {
      return;
    }
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen);
  }
}
