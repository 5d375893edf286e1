// Stand-in for the plug-in host's pending-intent dispatcher. No plug-in is installed, so the
// original intent is started in the host's own process through the application context
// (activities by launchActivity, services by dispatchIntent).
package lib.core.service;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class PendingDispatcher {
    private static final String TAG = "PendingDispatcher";
    private static final PendingDispatcher INSTANCE = new PendingDispatcher();

    public static PendingDispatcher getInstance() {
        return INSTANCE;
    }

    public void launchActivity(Intent intent, int userId) {
        Context context = ActivityThread.currentApplication();
        if (intent == null || context == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.w(TAG, "launchActivity failed for user " + userId, e);
        }
    }

    public void dispatchIntent(IBinder caller, Intent intent, String resolvedType, int userId) {
        Context context = ActivityThread.currentApplication();
        if (intent == null || context == null) {
            return;
        }
        try {
            context.startService(intent);
        } catch (RuntimeException e) {
            Log.w(TAG, "dispatchIntent failed for user " + userId, e);
        }
    }
}
