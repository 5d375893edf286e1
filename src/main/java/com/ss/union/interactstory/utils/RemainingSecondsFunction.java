/*
 * An RxJava Function that maps each incoming Long to ISUtils.remainingSeconds for a total fixed at
 * construction. Before computing, apply asks PatchProxy whether it handles the call and returns
 * that result instead when it does.
 */
package com.ss.union.interactstory.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.functions.Function;

public final class RemainingSecondsFunction implements Function {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once by the package-private constructor and passed unchanged to every apply call.
     */
    private final int totalSeconds;

    RemainingSecondsFunction(int totalSeconds) {
        this.totalSeconds = totalSeconds;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 10711);
        // When the proxy reports the call as supported, its result is returned and the normal
        // computation is skipped.
        if (proxy.isSupported) {
            return proxy.result;
        }
        // obj must be a Long, or the cast throws. totalSeconds is fixed per instance.
        return ISUtils.remainingSeconds(totalSeconds, (Long) obj);
    }
}
