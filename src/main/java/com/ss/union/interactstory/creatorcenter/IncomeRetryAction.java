/*
 * Kotlin no-argument function given to the error view as its reload action. Invoking it calls
 * IncomeActivity.onRetry, which reloads income and hides the error view. If PatchProxy.proxy
 * reports isSupported, its result is returned instead and the activity is not called.
 */
package com.ss.union.interactstory.creatorcenter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function0;

public final class IncomeRetryAction implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final IncomeActivity activity;

    IncomeRetryAction(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0],
                this,
                changeQuickRedirect,
                false,
                3445);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }

        return this.activity.onRetry();
    }
}
