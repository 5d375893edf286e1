/*
 * Task action that relays each ActionResult it receives to SplashActivity.onInitComplete on the
 * activity it was built with. This lets the task code call back into the activity through the
 * TaskAction interface alone.
 */
package com.ss.union.interactstory.splash;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.splash.task.ActionResult;
import com.ss.union.interactstory.splash.task.TaskAction;

public final class SplashInitCompleteForwarder implements TaskAction {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final SplashActivity splashActivity;

    SplashInitCompleteForwarder(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override // com.ss.union.interactstory.splash.task.TaskAction
    public final void execute(ActionResult actionResult) {
        // A supported proxy result skips the relay.
        if (PatchProxy.proxy(new Object[]{actionResult}, this, changeQuickRedirect, false, 9131).isSupported) {
            return;
        }
        this.splashActivity.onInitComplete(actionResult);
    }
}
