/*
 * A Runnable that carries a PluginInstallManager and an install event from postPluginInstalled
 * onto the UI thread. When run, it hands the event to handlePluginInstalled. The package-private
 * constructor limits creation to this package.
 */
package com.ss.union.interactstory.base;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.download.OnPluginInstalledEvent;

public final class PluginInstallTask implements Runnable {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final PluginInstallManager manager;
  private final OnPluginInstalledEvent installedTask;

  PluginInstallTask(PluginInstallManager manager, OnPluginInstalledEvent installedTask) {
    this.manager = manager;
    this.installedTask = installedTask;
  }

  @Override
  public void run() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 989).isSupported) {
      return;
    }
    manager.handlePluginInstalled(installedTask);
  }
}
