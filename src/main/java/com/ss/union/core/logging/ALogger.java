/*
 * Singleton BaseLogger that forwards debug, info and error messages to ALog's d, i and e. Its
 * private constructor sets ALog's debug flag from UnionEnvSettings, so the flag reflects the
 * environment when the instance is first created and is not refreshed later. LevelLogger applies
 * the level check before these methods are reached.
 */
package com.ss.union.core.logging;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.agilelogger.ALog;
import com.ss.union.core.UnionEnvSettings;

/**
 * 基于 ALog 的日志输出实现
 */
public class ALogger extends BaseLogger {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ALogger() {
        ALog.setDebug(UnionEnvSettings.getInstance().isDebugEnv());
    }

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and JVM class
     * initialization makes that happen once, even across threads.
     */
    private static class InstanceHolder {
        private static final ALogger INSTANCE = new ALogger();
    }

    /**
     * Package-private, so only code in this package, such as LevelLogger, can obtain the instance.
     */
    static ALogger getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 282);
        if (result.isSupported) {
            return (ALogger) result.result;
        }
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void debug(String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, this, changeQuickRedirect, false, 275).isSupported) {
            return;
        }
        ALog.d(tag, msg);
    }

    @Override
    public void info(String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, this, changeQuickRedirect, false, 280).isSupported) {
            return;
        }
        ALog.i(tag, msg);
    }

    @Override
    public void error(String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{tag, msg}, this, changeQuickRedirect, false, 284).isSupported) {
            return;
        }
        ALog.e(tag, msg);
    }
}
