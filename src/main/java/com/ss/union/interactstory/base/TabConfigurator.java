/*
 * A stateless TabLayoutMediator strategy shared through the single INSTANCE. For each tab the
 * mediator configures, it calls ISBaseTabActivity.configureTab, which does nothing, so tab
 * appearance is left to the custom views set in setupTabs.
 */
package com.ss.union.interactstory.base;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
  public static ChangeQuickRedirect changeQuickRedirect;
  static final TabLayoutMediator.TabConfigurationStrategy INSTANCE = new TabConfigurator();

  private TabConfigurator() {
  }

  @Override
  public void onConfigureTab(TabLayout.Tab tab, int position) {
    if (PatchProxy.proxy(new Object[]{tab, position}, this, changeQuickRedirect, false, 982).isSupported) {
      return;
    }
    ISBaseTabActivity.configureTab(tab, position);
  }
}
