/*
 * Starts the real activity on behalf of the one that launched this stub: it reads the target
 * intent and user id through IntentInfo and passes them to PendingDispatcher, closing itself at
 * once.
 */
package com.syteto.sub.stub;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import lib.core.entity.IntentInfo;
import lib.core.service.PendingDispatcher;

public class StubPendingActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() only schedules closing, so the rest of onCreate still runs.
        finish();
        Intent launchIntent = getIntent();
        IntentInfo info = new IntentInfo(launchIntent);
        if (info.intent == null){
            return;
        }
        info.intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        PendingDispatcher.getInstance().launchActivity(info.intent, info.userId);
    }
}
