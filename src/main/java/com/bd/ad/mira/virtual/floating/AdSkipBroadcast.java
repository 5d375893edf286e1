/*
 * Receives a broadcast and forwards it to the AdSkipCallback given at construction by calling
 * onAdConfigAction; the intent's content is ignored.
 */
package com.bd.ad.mira.virtual.floating;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bytedance.common.utility.Logger;

import app.sdk.core.host.virtual.floating.AdSkipCallback;

public class AdSkipBroadcast extends BroadcastReceiver {
    public AdSkipCallback skipCallback;

    public AdSkipBroadcast(AdSkipCallback skipCallback) {
        // The filter is built here but not kept.
        new IntentFilter("com.bd.ad.v.game.center.GAME_GET_AD_CONFIG_ACTION");
        this.skipCallback = skipCallback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d("AdSkipBroadcast", "onReceive");
        // skipCallback must be non-null, since it is called without a check.
        skipCallback.onAdConfigAction();
    }
}
