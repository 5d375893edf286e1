/*
 * RxJava zip function that merges two ISResponse results by calling CategoryFragment.zipResponses
 * for the page fixed at construction.
 */
package com.ss.union.interactstory.category;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.net.model.ISResponse;

import io.reactivex.functions.BiFunction;

/**
 * Combines two responses for the given page via the category fragment.
 */
public final class CategoryResponseZipper implements BiFunction {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Captured per instance, so each zipper is bound to the page number it was created for.
   */
  private final int page;

  CategoryResponseZipper(int page) {
    this.page = page;
  }

  @Override
  public Object apply(Object first, Object second) throws Exception {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{first, second}, this, changeQuickRedirect, false, 1439);
    if (result.isSupported) {
      return (Object) result.result;
    }
    // The BiFunction is raw, so the casts throw ClassCastException when either value is not an
    // ISResponse, and RxJava then ends the zip with an error.
    return CategoryFragment.zipResponses(page, (ISResponse) first, (ISResponse) second);
  }
}
