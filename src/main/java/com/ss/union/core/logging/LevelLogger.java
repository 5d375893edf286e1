/*
 * Static logging front end that drops null messages, checks each level against a minimum and
 * passes the rest to a single BaseLogger delegate, the ALogger singleton. The one-argument debug
 * and info calls use the tag Logger. isDebug reads UnionEnvSettings on every call.
 */
package com.ss.union.core.logging;

import android.util.Log;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.core.UnionEnvSettings;

public class LevelLogger {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Only this initializer assigns the field, so INFO stays the threshold and debug messages are
   * filtered out.
   */
  private static int minLevel = Log.INFO;
  /**
   * Built when LevelLogger is first loaded; ALogger reads the debug setting once, at that moment.
   */
  private static BaseLogger delegate = ALogger.getInstance();

  public static int getMinLevel() {
    return minLevel;
  }

  /**
   * Unlike ALogger's debug flag, this value is read fresh on each call.
   */
  public static boolean isDebug() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 262);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    return UnionEnvSettings.getInstance().isDebugEnv();
  }

  public static void debug(String msg) {
    if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 260).isSupported) {
      return;
    }
    debug("Logger", msg);
  }

  public static void debug(String tag, String msg) {
    if (PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 271).isSupported) {
      return;
    }
    // Null messages are dropped before the level check; a null tag is still passed through.
    if (msg == null) {
      return;
    }

    // With minLevel at INFO this check fails, so delegate.debug is not reached.
    if (delegate.isLevelEnabled(Log.DEBUG)) {
      delegate.debug(tag, msg);
    }
  }

  public static void info(String msg) {
    if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, 270).isSupported) {
      return;
    }
    info("Logger", msg);
  }

  public static void info(String tag, String msg) {
    if (PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 263).isSupported) {
      return;
    }
    if (msg == null) {
      return;
    }

    if (delegate.isLevelEnabled(Log.INFO)) {
      delegate.info(tag, msg);
    }
  }

  public static void error(String tag, String msg) {
    if (PatchProxy.proxy(new Object[]{tag, msg}, null, changeQuickRedirect, true, 267).isSupported) {
      return;
    }
    if (msg == null) {
      return;
    }

    if (delegate.isLevelEnabled(Log.ERROR)) {
      delegate.error(tag, msg);
    }
  }
}
