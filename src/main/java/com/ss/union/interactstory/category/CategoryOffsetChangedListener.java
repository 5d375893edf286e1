/*
 * App bar offset listener that forwards the AppBarLayout and its vertical offset to the fragment's
 * onOffsetChanged.
 */
package com.ss.union.interactstory.category;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Forwards app bar offset changes to the category fragment.
 */
public final class CategoryOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final CategoryFragment fragment;

  CategoryOffsetChangedListener(CategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
    // The offset is boxed as an Integer for PatchProxy; AppBarLayout reports zero when the bar is
    // fully expanded and increasingly negative values as it collapses.
    if (PatchProxy.proxy(new Object[]{appBarLayout, new Integer(offset)}, this, changeQuickRedirect, false, 1433).isSupported) {
      return;
    }
    fragment.onOffsetChanged(appBarLayout, offset);
  }
}
