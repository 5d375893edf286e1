/*
 * Base for log sinks: subclasses supply debug, info and error output, while isLevelEnabled applies
 * the shared threshold held by LevelLogger.
 */
package com.ss.union.core.logging;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 日志打印代理器的基类
 */
public abstract class BaseLogger {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否能够输出指定的级别的 log
     * @param level 日志级别
     * @return true 如果能够输出
     */
    public boolean isLevelEnabled(int level){   
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(level)}, this, changeQuickRedirect, false, 254);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Levels use android.util.Log numbers; with the minimum at INFO (4), DEBUG (3) is rejected
        // and ERROR (6) is accepted.
        return LevelLogger.getMinLevel() <= level;
    }
    
    public abstract void debug(String tag, String msg);
    
    public abstract void info(String tag, String msg);
    
    public abstract void error(String tag, String msg);
}
