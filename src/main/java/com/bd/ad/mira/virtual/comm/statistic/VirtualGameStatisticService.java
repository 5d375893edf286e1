/*
 * Tracks game processes reported through start intents and reports each one when it stops running.
 * onStartCommand stores the package name and pid in processIds and restarts a one-second poll on
 * checkHandler. Each poll calls isProcessAlive per entry, calls
 * GameStatisticReporter.onProcessDied for dead ones and removes them. The poll reschedules itself
 * only while entries remain, so it stops when the map empties and restarts on the next start
 * command; onDestroy cancels any pending poll.
 */
package com.bd.ad.mira.virtual.comm.statistic;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import app.sdk.core.host.virtual.comm.statistic.GameStatisticReporter;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class VirtualGameStatisticService extends Service {

    /**
     * Keyed by package name; the value is the reported pid, or 0 when the intent carried none.
     * ConcurrentHashMap rejects null keys, so a start intent must include package_name.
     */
    public ConcurrentHashMap<String, Integer> processIds = new ConcurrentHashMap<>();
    public Handler checkHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Removing entries during this loop is allowed because the map's key-set iterator is
            // weakly consistent.
            for (String packageName : processIds.keySet()) {
                if (!isProcessAlive(packageName)) {
                    GameStatisticReporter.getInstance().onProcessDied(packageName);
                    processIds.remove(packageName);
                }
            }

            if (!processIds.isEmpty()) {
                // Clearing first keeps at most one poll pending.
                checkHandler.removeCallbacksAndMessages(null);
                checkHandler.sendEmptyMessageDelayed(257, 1000);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        checkHandler.sendEmptyMessageDelayed(257, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        checkHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The default return of super.onStartCommand lets the system restart the service with a
        // null intent, which this check skips.
        if (intent != null) {
            String packageName = intent.getStringExtra("package_name");
            int processId = intent.getIntExtra("process_id", 0);
            processIds.put(packageName, processId);
            checkHandler.removeCallbacksAndMessages(null);
            checkHandler.sendEmptyMessageDelayed(257, 1000);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 检测进程是否存活
     */
    public boolean isProcessAlive(String packageName) {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        for (int i = 0; i < list.size(); i++) {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = list.get(i);
            // An entry counts as alive if any running process either has the package name as its
            // process name or has the recorded pid, so a process under another name still matches
            // while pid 4321 runs.
            if (runningAppProcessInfo.processName.equals(packageName)
                    || processIds.get(packageName) != null && runningAppProcessInfo.pid == processIds.get(packageName)) {
                return true;
            }
        }
        return false;
    }
}
