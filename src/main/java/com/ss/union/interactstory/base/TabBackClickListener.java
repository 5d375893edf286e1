/*
 * Forwards each click on the tab screen's title bar back icon to ISBaseTabActivity.onBackClick,
 * which calls onBackPressed.
 */
package com.ss.union.interactstory.base;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class TabBackClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final ISBaseTabActivity activity;

  TabBackClickListener(ISBaseTabActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 981).isSupported) {
      return;
    }
    activity.onBackClick(v);
  }
}
