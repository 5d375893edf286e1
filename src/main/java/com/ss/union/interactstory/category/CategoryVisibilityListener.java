/*
 * ExposureHelper listener that forwards each item's view, exposure flag and position to the
 * fragment's onVisibilityChanged.
 */
package com.ss.union.interactstory.category;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.utils.ExposureHelper;

/**
 * Forwards item exposure changes to the category fragment.
 */
public final class CategoryVisibilityListener implements ExposureHelper.ExposureListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final CategoryFragment fragment;

  CategoryVisibilityListener(CategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onVisibilityChanged(View view, boolean isExpose, int position) {
    // For PatchProxy the boolean is boxed as a Byte, 1 when exposed and 0 otherwise, and the
    // position as an Integer.
    if (PatchProxy.proxy(new Object[]{view, new Byte(isExpose ? (byte) 1 : (byte) 0), new Integer(position)}, this,
        changeQuickRedirect, false, 1440).isSupported) {
      return;
    }
    fragment.onVisibilityChanged(view, isExpose, position);
  }
}
