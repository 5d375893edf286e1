/*
 * Implements the refresh layout's OnLoadMoreListener and forwards each load-more event, with its
 * RefreshLayout, to the fragment's onLoadMore.
 */
package com.ss.union.interactstory.category;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Forwards refresh-layout callbacks to the category fragment.
 */
public final class CategoryRefreshListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final CategoryFragment fragment;

  CategoryRefreshListener(CategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
    // A supported PatchProxy result replaces the forward, so onLoadMore is not called.
    if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 1432).isSupported) {
      return;
    }
    fragment.onLoadMore(refreshLayout);
  }
}
