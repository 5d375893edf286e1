/*
 * Binder callback that receives an AdSkipBean for the activity captured at construction and shows
 * the skip icon for it. onResult logs the bean, then switches to the activity's UI thread. There
 * it detaches and re-attaches AdSkipHelper to the activity and passes the bean to
 * AdSkipManager.showSkipIcon.
 */
package com.bd.ad.mira.virtual.floating;

import android.app.Activity;
import android.os.RemoteException;

import com.syteto.adskip.IAdBeanCallback;
import com.bd.ad.mira.floating.model.AdSkipBean;

import app.sdk.core.host.virtual.floating.AdSkipHelper;
import app.sdk.core.host.virtual.floating.AdSkipManager;
import app.sdk.core.base.lib.common.tools.util.log.VirtualLog;

public class AdSkipManager$2 extends IAdBeanCallback.Stub {
    public final AdSkipManager manager;
    public final Activity curActivity;

    public AdSkipManager$2( AdSkipManager manager, Activity activity) {
        this.manager = manager;
        this.curActivity = activity;
    }

    @Override // com.syteto.adskip.IAdBeanCallback
    public void onResult(final AdSkipBean adSkipBean) throws RemoteException {
        VirtualLog.log("AdSkipManager", "canShowSkipIcon: " + adSkipBean);
        final Activity activity = this.curActivity;
        // onResult may run on a binder thread, so all view work is posted to the activity's UI
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdSkipHelper.getInstance().detach(activity);
                AdSkipHelper.getInstance().attach(activity);
                AdSkipManager.showSkipIcon(manager, adSkipBean);
            }
        });
    }
}
