/*
 * Click listener that forwards the clicked view to the fragment's onRetryClick unless PatchProxy
 * takes over the call.
 */
package com.ss.union.interactstory.category;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Forwards clicks to the category fragment.
 */
public final class CategoryTabClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Final reference to the fragment that handles the click.
   */
  private final CategoryFragment fragment;

  CategoryTabClickListener(CategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1435).isSupported) {
      return;
    }
    fragment.onRetryClick(view);
  }
}
