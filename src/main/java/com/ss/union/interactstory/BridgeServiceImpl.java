/*
 * Gives the bridge SDK its eager and lazy configuration and registers EngineBridgeModule on the
 * first initBridgeSDK call. Reported bridge errors go to the error log, with the event name used
 * as the log tag. The eager config carries the ignoreNameSpace flag, and the lazy config carries
 * the app version from UnionEnvSettings.
 */
package com.ss.union.interactstory;

import com.bytedance.common.utility.Logger;
import com.bytedance.sdk.bridge.api.BridgeService;
import com.ss.union.core.UnionEnvSettings;
import com.ss.union.interactstory.audio.EngineBridgeModule;

public class BridgeServiceImpl implements BridgeService {

  private static final String TAG = "BridgeServiceImpl";
  private static boolean ignoreNameSpace = true;
  private volatile boolean isInit = false;

  @Override
  public com.bytedance.sdk.bridge.b_2 initBridgeConfig() {
    return new com.bytedance.sdk.bridge.b_2.a_2()
        .a(Boolean.valueOf(ignoreNameSpace))
        .a();
  }

  @Override
  public void initBridgeSDK() {
    Logger.d(TAG, "initBridgeSDK");
    // A repeat call logs the first line, then returns here, so EngineBridgeModule is not
    // registered a second time.
    if (isInit) {
      return;
    }
    isInit = true;
    com.bytedance.sdk.bridge.js.b_2.a.a(new EngineBridgeModule());
    Logger.d(TAG, "initBridgeSDK Continue");
  }

  @Override
  public void reportErrorInfo(String eventName,
      String errorMsg) {
    Logger.e(eventName, errorMsg);
  }

  @Override
  public com.bytedance.sdk.bridge.d_2 initBridgeLazyConfig() {
    return new com.bytedance.sdk.bridge.d_2.a_2()
        .a(0)
        .a(UnionEnvSettings.getInstance().getAppVersion())
        .b(com.ss.android.common.applog.a_2.k())
        .a();
  }
}
