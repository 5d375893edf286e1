/*
 * Lazily creates one shared holder for a private SharedPreferences file and reads the version
 * string stored under the user-cancel key. The constructor takes its Context from UpgradeManager,
 * so UpgradeManager must already hold a context when getInstance first runs. Each method first
 * passes its call to PatchProxy and, when that reports isSupported, returns the proxied result
 * instead of running its own body.
 */
package com.ss.union.interactstory.upgrade.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.upgrade.UpgradeManager;

/**
 * 缓存升级相关信息
 */
public class UpgradeCache {
  /**
   * Volatile, so that a thread taking the unsynchronized null check in getInstance never sees a
   * reference to a half-constructed instance.
   */
  private static volatile UpgradeCache instance;

  public static ChangeQuickRedirect changeQuickRedirect;

  private SharedPreferences preferences;

  private UpgradeCache() {
    preferences = UpgradeManager.getInstance().getContext().getSharedPreferences("yipai_upgrade_sp", Context.MODE_PRIVATE);
  }

  public static UpgradeCache getInstance() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10115);
    if (patchProxyResult.isSupported) {
      return (UpgradeCache) patchProxyResult.result;
    }
    // Double-checked locking: the outer check skips the lock once the instance exists, and the
    // inner check stops two racing threads from each building one.
    if (instance == null) {
      synchronized (UpgradeCache.class) {
        if (instance == null) {
          instance = new UpgradeCache();
        }
      }
    }
    return instance;
  }

  public String getCancelByUserVersion() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10113);
    if (patchProxyResult.isSupported) {
      return (String) patchProxyResult.result;
    }
    // Returns an empty string when the key has never been written.
    return preferences.getString("yipai_upgrade_cancel_by_user_version", "");
  }
}
