/*
 * Receives message bundles from another process through a binder and turns them into local
 * actions. onMsgTrans passes the bundle to handleMsg, which branches on MSG_TYPE. Type 101
 * forwards the package name and process id to the process manager. Type 102 resolves the package
 * to a downloaded fiction, tags the event with its story id and reports it; for play-time events
 * it also updates the current user's play record.
 */
package com.ss.union.interactstory.plugin.fromv.virtual;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.common.utility.Logger;
import com.syteto.is.IMsgTransAidlInterface;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.bd.ad.mira.MiraProcessManager;
import com.ss.union.core.AppContext;
import com.ss.union.interactstory.game.download.DownloadFictionHelper;
import com.ss.union.model.core.Fiction;
import com.ss.union.model.User;
import com.ss.union.interactstory.util.EventReporter;
import com.ss.union.interactstory.utils.ISUtils;

public class MsgTransService extends Service {
    public IBinder binder = new IMsgTransAidlInterface.Stub() {
        @Override
        public void onMsgTrans(Bundle bundle) throws RemoteException {
            Logger.d(TAG, "onMsgTrans");
            dispatchMsg(MsgTransService.this, bundle);
        }

    };

    public static void dispatchMsg(MsgTransService msgTransService, Bundle bundle) {
        msgTransService.handleMsg(bundle);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    private static final String TAG = "MsgTransService";


    public final void handleMsg(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        String packageName = bundle.getString("pkg_name");
        Logger.d(TAG, "handleMsg package " + packageName + ",:" + bundle.getInt("MSG_TYPE"));
        if (bundle.getInt("MSG_TYPE") == 101) {
            // A missing process_id is passed on as -1.
            int pid = bundle.getInt("process_id", -1);
            MiraProcessManager.getInstance().onGameOpen(packageName, pid);
        } else if (bundle.getInt("MSG_TYPE") == 102) {
            String eventName = bundle.getString("event_name");
            Logger.d(TAG, "handleMsg eventName:" + eventName);
            Bundle tagBundle = bundle.getBundle("event_bundle");
            // Without a package name or an event bundle there is nothing to tie to a fiction, so
            // the event is dropped without being reported.
            if (TextUtils.isEmpty(packageName) || tagBundle == null) {
                return;
            }
            DownloadInfo downloadInfo = DownloadFictionHelper.getDownloadInfo(packageName);
            if (downloadInfo == null) {
                Logger.d(TAG, "downloadInfo == null return");
                return;
            }
            Fiction fiction = DownloadFictionHelper.getFiction(downloadInfo);
            if (fiction == null) {
                Logger.d(TAG, "fiction == null return");
                return;
            }
            // The story id is written into the received event bundle itself, as a decimal string,
            // before the event is reported.
            tagBundle.putString("story_id", String.valueOf(fiction.getId()));
            sendEvent(eventName, tagBundle);
            updatePlayRecord(eventName, fiction.getId(), tagBundle);
        }
    }

    public void sendEvent(String event, Bundle tagBundle) {
        // Events with a null or empty name are not reported.
        if (TextUtils.isEmpty(event)) {
            return;
        }
        EventReporter.reportEvent(event, tagBundle);
    }

    /**
     * Acts only for the event named "player_time" and reads a string under the same key from the
     * bundle. Example: "player_time" = "1500" with a logged-in user calls
     * ISUtils.updatePlayRecord(userId, storyId, 1500, 0).
     */
    public final void updatePlayRecord(String event, long storyId, Bundle tagBundle) {
        if (!"player_time".equals(event)) {
            return;
        }
        if (tagBundle == null) {
            return;
        }
        long time = 0;
        try {
            // A missing or non-numeric value throws here and is logged. time stays 0, which later
            // stops the update.
            time = Long.parseLong(tagBundle.getString("player_time"));
        } catch (Exception e) {
            Logger.d(TAG, "updatePlayRecord:" + Log.getStackTraceString(e));
        }
        User user = AppContext.getInstanceOrDefault().getCurrentUser();
        if (user == null) {
            return;
        }
        if (time == 0) {
            return;
        }
        ISUtils.updatePlayRecord(user.getId(), storyId, time, 0);
    }

}
