/*
 * Implements the refresh layout's OnRefreshListener and passes each pull-to-refresh event, with
 * the same RefreshLayout, to the fragment's onRefresh.
 */
package com.ss.union.interactstory.category;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Forwards refresh-layout callbacks to the category fragment.
 */
public final class CategoryLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final CategoryFragment fragment;

  CategoryLoadMoreListener(CategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
    // When PatchProxy reports the call supported, the fragment's onRefresh is skipped.
    if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 1431).isSupported) {
      return;
    }
    fragment.onRefresh(refreshLayout);
  }
}
