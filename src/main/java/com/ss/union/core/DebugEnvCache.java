/*
 * Provides a lazily created singleton that reads and writes typed values in a Keva repository
 * named "com_ss_union_debug_env". Each put and get forwards straight to the matching Keva store or
 * get call, and getters return the caller's default when the key is absent. Every public method
 * first asks the hotfix PatchProxy, and when the proxy reports the call as supported, its result
 * replaces the method body. The Application must already be set in AppContextHolder before the
 * first getInstance call, because the constructor hands it to KevaBuilder.
 */
package com.ss.union.core;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaBuilder;

public class DebugEnvCache {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance, with its repository already opened, to other threads.
     */
    private static volatile DebugEnvCache instance;
    private Keva keva;

    private DebugEnvCache() {
        if (keva == null) {
            // The builder receives the Application before the repository is opened, and both calls
            // run only once, on the first getInstance.
            KevaBuilder.getInstance().setContext(AppContextHolder.getApplication());
            keva = Keva.getRepo("com_ss_union_debug_env", 1);
        }
    }

    public static DebugEnvCache getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 184);
        if (result.isSupported) {
            return (DebugEnvCache) result.result;
        } else {
            // The unlocked check skips synchronization once the instance exists; the second check
            // under the lock stops two threads that both saw null from building two instances.
            if (null == instance) {
                synchronized (DebugEnvCache.class) {
                    if (null == instance) {
                        instance = new DebugEnvCache();
                    }
                }
            }
            return instance;
        }
    }

    public void putBoolean(String key, boolean value) {
        // Booleans reach the proxy as byte 1 or 0 rather than as a boxed Boolean; getBoolean
        // encodes its default the same way.
        if (PatchProxy.proxy(new Object[]{key, value ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 182).isSupported) {
            return;
        }
        keva.storeBoolean(key, value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, defaultValue ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 189);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            return keva.getBoolean(key, defaultValue);
        }
    }

    public void putInt(String key, int value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 187).isSupported) {
            return;
        }
        keva.storeInt(key, value);
    }

    public int getInt(String key, int defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, 190);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            return keva.getInt(key, defaultValue);
        }
    }

    public void putFloat(String key, float value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 186).isSupported) {
            return;
        }
        keva.storeFloat(key, value);
    }

    public float getFloat(String key, float defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, 183);
        if (result.isSupported) {
            return (Float) result.result;
        } else {
            return keva.getFloat(key, defaultValue);
        }
    }

    public void putString(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 188).isSupported) {
            return;
        }
        keva.storeString(key, value);
    }

    public String getString(String key, String defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, 185);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return keva.getString(key, defaultValue);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
