/*
 * Click listener that passes the clicked view to the fragment's showFilterPanel, unless PatchProxy
 * handles the call first.
 */
package com.ss.union.interactstory.category;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Forwards clicks to the category fragment.
 */
public final class CategoryActionClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Held strongly for as long as the listener lives.
   */
  private final CategoryFragment fragment;

  /**
   * Package-private, so only code in this package creates it.
   */
  CategoryActionClickListener(CategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1434).isSupported) {
      return;
    }
    fragment.showFilterPanel(view);
  }
}
