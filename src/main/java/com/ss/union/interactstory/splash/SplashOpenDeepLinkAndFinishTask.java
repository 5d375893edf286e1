/*
 * Runnable that calls openDeepLinkAndFinish on the SplashActivity it was constructed with, so that
 * step can be queued wherever a Runnable is accepted.
 */
package com.ss.union.interactstory.splash;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class SplashOpenDeepLinkAndFinishTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final SplashActivity splashActivity;

    SplashOpenDeepLinkAndFinishTask(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A supported proxy result skips the deep-link step.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9133).isSupported) {
            return;
        }
        this.splashActivity.openDeepLinkAndFinish();
    }
}
