/*
 * Receives the intent WeChat delivers after a payment and passes it to the IWXAPI of the current
 * WXPayTask, with this activity as the event handler. The activity then finishes immediately.
 */
package com.ss.android.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import lib.pay.core.wx.PayTask;
import lib.pay.core.wx.PayTaskManager;
import lib.pay.core.wx.WXPayTask;

public class BaseWXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public final void handleWXIntent(Intent intent) {
        // If there is no current task, the task is not a WXPayTask, or its API is null, the intent
        // is dropped.
        PayTask task = PayTaskManager.getInstance().getCurrentTask();
        if (task != null && task instanceof WXPayTask) {
            IWXAPI wxApi = ((WXPayTask) task).getWXApi();
            if (wxApi != null) {
                wxApi.handleIntent(intent, this);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.handleWXIntent(this.getIntent());
        // Finishing right after handling means the activity never stays on screen.
        this.finish();
    }
}
