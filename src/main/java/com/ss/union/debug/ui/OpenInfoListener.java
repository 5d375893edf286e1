package com.ss.union.debug.ui;

import com.ss.union.debug.d.BaseItem;
import com.ss.union.debug.d.ItemClickListener;

/**
 * OpenInfoListener
 */
public final class OpenInfoListener implements ItemClickListener {

  private final DebugFragment fragment;

  /**
   * Holds the fragment so that a click reaches its package-private handler.
   */
  OpenInfoListener(DebugFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The interface is raw, so the item arrives as a BaseItem.
   */
  @Override
  public void onItemClick(BaseItem item) {
    fragment.openContextInfo(item);
  }
}
