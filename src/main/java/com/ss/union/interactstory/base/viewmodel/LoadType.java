/*
 * Request kinds; LOAD_MORE makes startLoad and failLoad mark states load-more.
 */
package com.ss.union.interactstory.base.viewmodel;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

public enum LoadType {
  INIT,
  REFRESH,
  LOAD_MORE;

  public static ChangeQuickRedirect redirect;
}
