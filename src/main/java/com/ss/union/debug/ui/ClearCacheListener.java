/*
 * Click callback for the cache option; forwards the clicked item to DebugFragment.clearCache.
 * DebugFragment also attaches a ConfirmDialog to that option.
 */
package com.ss.union.debug.ui;

import com.ss.union.debug.d.BaseItem;
import com.ss.union.debug.d.ItemClickListener;

/**
 * ClearCacheListener
 */
public final class ClearCacheListener implements ItemClickListener {

  private final DebugFragment fragment;

  ClearCacheListener(DebugFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(BaseItem item) {
    fragment.clearCache(item);
  }
}
