/*
 * Holds environment and consent settings backed by a Keva repository named "com_ss_union_env", and
 * supplies host-app identity values through the interface it implements. A double-checked
 * singleton opens the repository once, using the Application from AppContextHolder. The consent
 * level and PPE channel are cached in fields after their first read, while the debug flags are
 * read from the store on every call. The interface getters return fixed strings and numbers or
 * values read through AppInfoReader, and the named getters near the end only forward to them. Each
 * proxied method first lets the hotfix PatchProxy supply its result.
 */
package com.ss.union.core;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaBuilder;
import com.ss.union.core.appinfo.AppInfoReader;

public class UnionEnvSettings implements com.ss.android.common.a_2 {
    /**
     * Static and never written to the repository, so agreement lasts only for the life of the
     * process, and nothing in this class sets it back to false.
     */
    private static boolean agreed;
    private static volatile UnionEnvSettings instance;
    private Keva keva;

    private UnionEnvSettings() {
        if (keva == null) {
            KevaBuilder.getInstance().setContext(AppContextHolder.getApplication());
            keva = Keva.getRepo("com_ss_union_env", 1);
        }
    }

    public static UnionEnvSettings getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 237);
        if (result.isSupported) {
            return (UnionEnvSettings) result.result;
        } else {
            if (null == instance) {
                synchronized (UnionEnvSettings.class) {
                    if (null == instance) {
                        instance = new UnionEnvSettings();
                    }
                }
            }
            return instance;
        }
    }

    public boolean isAgreed() {
        return agreed;
    }

    public void setAgreed() {
        agreed = true;
    }

    /**
     * -1 marks "not loaded yet"; getAgreeLevel replaces it with the stored value, or with 0 when
     * none is stored.
     */
    private int agreeLevel = -1;

    public void setAgreeLevel(int agreeLevel) {
        if (PatchProxy.proxy(new Object[]{agreeLevel}, this, changeQuickRedirect, false, 221).isSupported) {
            return;
        }
        // The field and the store are updated together so the cached and persisted values stay
        // equal; storing -1 would just make the next getAgreeLevel read -1 back from the
        // repository.
        this.agreeLevel = agreeLevel;
        setInt("private_agree_level", agreeLevel);
    }

    public int getAgreeLevel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 214);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Lazily load the stored level on first access
            if (agreeLevel == -1) {
                // After the first load the field is used as is, so only setAgreeLevel changes what
                // later calls return.
                agreeLevel = getInt("private_agree_level", 0);
            }
            return agreeLevel;
        }
    }

    public boolean hasAgreeLevel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 225);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // With nothing stored the level loads as 0, so this is false; after setAgreeLevel(50)
            // it is true while isAgreeAll stays false, and setAgreeLevel(100) makes both true.
            return getAgreeLevel() > 0;
        }
    }

    public boolean isAgreeAll() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 227);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            return getAgreeLevel() == 100;
        }
    }

    public boolean isDebugEnv() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 219);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // Not cached: each call reads the repository, so a changed debug_env value shows up on
            // the next call, as it does for boe_debug below.
            return getBoolean("debug_env", false);
        }
    }

    public boolean isBoeDebug() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 236);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            return getBoolean("boe_debug", false);
        }
    }

    String ppeChannel;

    public String getPpeChannel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 228);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // Cached once like agreeLevel; the empty-string default means a missing key still
            // leaves a non-null field, so the repository is not read again.
            if (ppeChannel == null) {
                ppeChannel = getString("ppe_channel", "");
            }
            return ppeChannel;
        }
    }

    private String getString(String key, String defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, 216);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return keva.getString(key, defaultValue);
        }
    }

    private boolean getBoolean(String key, boolean defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, defaultValue ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 218);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            return keva.getBoolean(key, defaultValue);
        }
    }

    private void setInt(String key, int value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 235).isSupported) {
            return;
        }
        keva.storeInt(key, value);
    }

    private int getInt(String key, int defaultValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, 220);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            return keva.getInt(key, defaultValue);
        }
    }

    @Override
    public Context getContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 224);
        if (result.isSupported) {
            return (Context) result.result;
        } else {
            return AppContextHolder.getContext();
        }
    }

    @Override
    public String a() {
        return "interactive";
    }

    @Override
    public String b() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 233);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            // String.valueOf turns a null version name into the text "null" rather than returning
            // null.
            return String.valueOf(AppInfoReader.getVersionName(getContext()));
        }
    }

    @Override
    public String c() {
        return "IS_APP";
    }

    @Override
    public String d() {
        return "IS_APP";
    }

    @Override
    public int e() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 226);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            return AppInfoReader.getVersionCode(getContext());
        }
    }

    @Override
    public String f() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 215);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return AppInfoReader.getDeviceId(getContext());
        }
    }

    @Override
    public int g() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 212);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            return com.bytedance.common.utility.a.b_2.a(getContext(), "UPDATE_VERSION_CODE");
        }
    }

    @Override
    public int h() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 213);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Reports the same value as e(), the version code from AppInfoReader, not the update
            // version code that g() reads.
            return e();
        }
    }

    @Override
    public int i() {
        // getAppId returns this constant, and getAppToken returns it as the text "3031".
        return 3031;
    }

    @Override
    public String j() {
        // j, l, m and n all return null and k returns 0, so these interface methods give callers
        // no value.
        return null;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isAvailable() {
        return true;
    }

    @Override
    public long k() {
        return 0L;
    }

    @Override
    public String l() {
        return null;
    }

    @Override
    public String m() {
        return null;
    }

    @Override
    public String n() {
        return null;
    }

    // Named forms of the host-app fields above, as the app's callers read them.
    public String getAppName() {
        // Each named getter forwards to one interface method, so changing a letter method also
        // changes its named forms; getAppName gives "interactive", and getAppKey and getChannel
        // both give "IS_APP".
        return a();
    }

    public String getAppKey() {
        return c();
    }

    public String getAppToken() {
        return String.valueOf(i());
    }

    @Override
    public String getChannel() {
        return d();
    }

    public int getAppId() {
        return i();
    }

    public String getAppVersion() {
        // getAppVersion, getVersionName and getVersion all return b(), while getVersionCode and
        // getCurrentVersion both return e().
        return b();
    }

    public String getVersionName() {
        return b();
    }

    public String getVersion() {
        return b();
    }

    public int getVersionCode() {
        return e();
    }

    public int getCurrentVersion() {
        return e();
    }

    public int getUpdateVersionCode() {
        return g();
    }

    public boolean isDebugMode() {
        // The same uncached debug_env read as isDebugEnv.
        return isDebugEnv();
    }

    public String getSdkVersion() {
        // Fixed strings, not read from the build or the repository.
        return "3.0.9.0";
    }

    public String getBuildType() {
        return "release";
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
