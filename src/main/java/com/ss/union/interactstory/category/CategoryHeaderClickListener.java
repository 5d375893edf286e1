/*
 * Click listener whose onClick calls the fragment's onSearchClick with the clicked view once
 * PatchProxy declines the call.
 */
package com.ss.union.interactstory.category;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Forwards clicks to the category fragment.
 */
public final class CategoryHeaderClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final CategoryFragment fragment;

  CategoryHeaderClickListener(CategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1436).isSupported) {
      return;
    }
    // Each instance serves only the fragment passed to its constructor.
    fragment.onSearchClick(view);
  }
}
