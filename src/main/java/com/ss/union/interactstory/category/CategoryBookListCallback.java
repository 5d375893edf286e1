/*
 * Adapter selection callback that hands the selected-variable array and the chosen action and
 * order SortBeans, unchanged, to the fragment's onSelected.
 */
package com.ss.union.interactstory.category;

import android.util.SparseArray;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.category.adapter.TagVerticalAdapter;
import com.ss.union.interactstory.category.adapter.model.SortBean;

/**
 * Forwards tag selection changes to the category fragment.
 */
public final class CategoryBookListCallback implements TagVerticalAdapter.SelectionListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final CategoryFragment fragment;

  CategoryBookListCallback(CategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onTagsChanged(SparseArray variableSelected, SortBean action,
      SortBean order) {
    // All three arguments go to PatchProxy together, and when it reports the call supported the
    // fragment is not told.
    if (PatchProxy.proxy(new Object[]{variableSelected, action, order}, this, changeQuickRedirect, false, 1437).isSupported) {
      return;
    }
    // Nothing is copied or checked here, so null values reach onSelected as they are.
    fragment.onSelected(variableSelected, action, order);
  }
}
