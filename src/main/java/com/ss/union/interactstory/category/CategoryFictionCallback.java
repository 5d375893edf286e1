/*
 * Item click listener for CategoryListAdapter that forwards the position and the Fiction to the
 * fragment's onFictionClick.
 */
package com.ss.union.interactstory.category;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.category.adapter.CategoryListAdapter;
import com.ss.union.model.core.Fiction;

/**
 * Forwards fiction item clicks to the category fragment.
 */
public final class CategoryFictionCallback implements CategoryListAdapter.OnItemClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final CategoryFragment fragment;

  CategoryFictionCallback(CategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(int position, Fiction item) {
    // The int position is boxed as an Integer to fit PatchProxy's Object array, and a supported
    // proxy result stops the forward.
    if (PatchProxy.proxy(new Object[]{new Integer(position), item}, this, changeQuickRedirect, false, 1438).isSupported) {
      return;
    }
    fragment.onFictionClick(position, item);
  }
}
