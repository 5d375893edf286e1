/*
 * Turns system CLOSE_SYSTEM_DIALOGS broadcasts into callbacks on a HomeKeyListener. The inner
 * receiver reads the broadcast's reason extra and reaches the listener through its homeWatcher
 * field, so both that field and the watcher's listener must be set for any callback to fire.
 */
package com.ss.union.interactstory.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class HomeWatcher {
    private HomeKeyListener listener;

    private class InnerReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;
        HomeWatcher homeWatcher;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 10428).isSupported) {
                return;
            }
            String action = intent.getAction();
            if("android.intent.action.CLOSE_SYSTEM_DIALOGS".equals(action)) {
                String reason = intent.getStringExtra("reason");
                // Broadcasts without a reason extra are ignored and not logged.
                if(reason != null) {
                    Log.i("HomeWatcher", "action:" + action + "," + "reason:" + reason);
                    // The reason is logged before this check, so it shows in the log even with no
                    // listener set. Reasons other than homekey and recentapps are only logged.
                    if(this.homeWatcher.listener != null) {
                        if(reason.equals("homekey")) {
                            this.homeWatcher.listener.onHomeKeyPressed();
                        } else if(reason.equals("recentapps")) {
                            this.homeWatcher.listener.onRecentAppsKeyPressed();
                        }
                    }
                }
            }
        }
    }

    public interface HomeKeyListener {
        void onHomeKeyPressed();

        void onRecentAppsKeyPressed();
    }
}
