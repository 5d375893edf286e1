package com.ss.union.interactstory.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * broadcast sender for tracking event.
 */
public class EventSender {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * send event.
     * @param context context used to send the broadcast
     * @param eventName event name
     * @param bundle event params
     */
    public static void sendEvent(Context context, String eventName, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{context, eventName, bundle}, null, changeQuickRedirect, true, 10390)
                .isSupported) {
            return;
        }
        Log.d("CommonEventUtil", "sendEvent: eventName=" + eventName + ",context=" + context.getClass().getSimpleName());
        Intent intent = new Intent("com.ss.union.interactstory.broadcast.sendevent");
        // Setting the package limits delivery to receivers in that package.
        intent.setPackage("com.ss.union.interactstory");
        intent.putExtra("event_name", eventName);
        intent.putExtra("event_params", bundle);
        context.sendBroadcast(intent);
    }
}
