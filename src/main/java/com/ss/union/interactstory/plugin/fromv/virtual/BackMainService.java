/*
 * Exposes a bound service whose binder lets another process ask this app to come to the
 * foreground. callMainApi reads an int "type" from the bundle, and only type 1 calls bringToFront
 * with the application instance. The two intent getters return empty intents. bringToFront first
 * tries to reuse an existing task of this package and otherwise launches MainActivity.
 */
package com.ss.union.interactstory.plugin.fromv.virtual;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.syteto.IBackAidlInterface;
import com.ss.union.interactstory.ISApplication;
import com.ss.union.interactstory.MainActivity;

import java.util.List;

public class BackMainService extends Service {
    public IBinder binder = new IBackAidlInterface.Stub() {
        @Override
        public void callMainApi(Bundle bundle) throws RemoteException {
            // A missing "type" reads as -1, so such calls do nothing, like any type other than 1.
            if (bundle.getInt("type", -1) == 1) {
                bringToFront(ISApplication.getInstance());
            }
        }

        @Override
        public Intent getGameUserCenterIntent() throws RemoteException {
            return new Intent();
        }

        @Override
        public Intent getQuestFeedbackIntent(Bundle bundle) throws RemoteException {
            return new Intent();
        }
    };

    /**
     * Moves the app's running task to the front, or launches MainActivity when no such task exists.
     */
    @SuppressLint("NewApi")
    public static void bringToFront(Context context) {
        boolean successBringTask = false;
        android.app.ActivityManager activityManager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 20 running tasks are scanned. A matching task further down is not found,
        // and MainActivity is launched instead.
        List<android.app.ActivityManager.RunningTaskInfo> appTask = activityManager
                .getRunningTasks(20);
        if (appTask != null) {
            for (android.app.ActivityManager.RunningTaskInfo task : appTask) {
                // A task matches when its base activity belongs to this package and its class name
                // starts with the package name. The first match is moved to the front and the loop
                // stops.
                if (task.baseActivity != null && task.baseActivity.getPackageName().equals(context.getPackageName())
                        && task.baseActivity.getClassName().startsWith(context.getPackageName())) {
                    activityManager.moveTaskToFront(task.id,
                            android.app.ActivityManager.MOVE_TASK_WITH_HOME);
                    successBringTask = true;
                    break;
                }
            }
        }
        if (!successBringTask) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.setAction("android.intent.action.MAIN");
            // NEW_TASK is required when starting an activity from a non-activity context, such as
            // the application instance passed in by callMainApi.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
