/*
 * Binder callback for a coupon-consume request made from the captured activity. Both outcomes
 * first cancel the manager's pending timeout runnable so it cannot fire after the answer. They
 * then report through AdSkipReporter with the manager's task id and its context's package name.
 * onFail also resets the manager and turns off the loading state on the UI thread; onSuccess shows
 * a success dialog with the manager's reward info.
 */
package com.bd.ad.mira.virtual.floating;

import android.app.Activity;
import android.os.RemoteException;

import com.syteto.adskip.IAdSkipCallback;

import app.sdk.core.host.virtual.floating.AdSkipDialogHelper;
import app.sdk.core.host.virtual.floating.AdSkipHelper;
import app.sdk.core.host.virtual.floating.AdSkipManager;
import app.sdk.core.host.virtual.floating.AdSkipReporter;
import app.sdk.core.base.lib.common.tools.util.log.VirtualLog;

public class AdSkipManager$3 extends IAdSkipCallback.Stub {
    public final AdSkipManager manager;
    public final Activity curActivity;

    public AdSkipManager$3( AdSkipManager manager, Activity activity) {
        this.manager = manager;
        this.curActivity = activity;
    }

    @Override // com.syteto.adskip.IAdSkipCallback
    public void onFail() throws RemoteException {
        AdSkipManager.getHandler(manager).removeCallbacks(AdSkipManager.getTimeoutRunnable(manager));
        this.manager.reset();
        this.curActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdSkipHelper.getInstance().setLoading(false);
                VirtualLog.log("AdSkipManager", "onFail: 消耗失败");
            }
        });
        AdSkipReporter.reportConsume(AdSkipManager.getTaskId(this.manager), AdSkipManager.getContext(this.manager).getPackageName(), false, "消耗接口请求失败,可能广告券不足");
    }

    @Override
    public void onSuccess() throws RemoteException {
        AdSkipManager.getHandler(manager).removeCallbacks(AdSkipManager.getTimeoutRunnable(manager));
        AdSkipDialogHelper.showSuccessDialog(curActivity, AdSkipManager.getRewardInfo(manager));
        // On success the last argument is the skip count as text, e.g. 2 becomes "2"; on failure
        // it is a fixed reason string.
        AdSkipReporter.reportConsume(AdSkipManager.getTaskId(manager), AdSkipManager.getContext(manager).getPackageName(), true, String.valueOf(AdSkipManager.getSkipCount(manager)));
    }
}
