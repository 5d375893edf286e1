/*
 * A started-only service that takes a wrapped intent and user id from its extras, passes them to
 * PendingDispatcher.dispatchIntent, then stops itself.
 */
package com.syteto.sub.stub;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import lib.core.service.PendingDispatcher;

public class StubPendingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent service, int flags, int startId) {
        if (service != null) {
            Intent origIntent = service.getParcelableExtra("_VA_|_intent_");
            // The user id falls back to 0 when the extra is absent.
            int userId = service.getIntExtra("_VA_|_user_id_", 0);
            if (origIntent != null) {
                PendingDispatcher.getInstance().dispatchIntent(null, origIntent, null, userId);
            }
        }
        stopSelf();
        // START_NOT_STICKY: if the process is killed, the system does not restart it without a new
        // start request.
        return Service.START_NOT_STICKY;
    }
}
