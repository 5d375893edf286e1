/*
 * Forwards event-report broadcasts to EventUtils. onReceive filters on the send-event action.
 * handleSendEvent then reads the event name and the parameter bundle from the intent extras and
 * passes them to EventUtils.reportBundle.
 */
package com.ss.union.interactstory.appevent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.ss.union.interactstory.utils.EventUtils

/**
 * 事件上报接收器
 * 接收事件上报广播并执行实际的事件上报
 */
class EventReporterReceiver : BroadcastReceiver() {

    companion object {
        private val TAG = "EventReporterReceiver".also { it }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d(TAG, "onReceive: action=${intent?.action}")
        
        if (intent == null) return

        // Any action other than the send-event string falls through and is ignored.
        when (intent.action) {
            "com.ss.union.interactstory.broadcast.sendevent" -> {
                handleSendEvent(intent.extras)
            }
        }
    }

    /**
     * 处理事件上报请求
     */
    private fun handleSendEvent(bundle: Bundle?) {
        if (bundle == null) {
            Log.d(TAG, "handleSendEvent: extra=null")
            return
        }

        val eventName = bundle.getString("event_name", "")
        // A missing event_params entry yields null, which is handed to reportBundle unchanged.
        val eventParams = bundle.getBundle("event_params")

        Log.d(TAG, "handleSendEvent: eventName=$eventName")

        // 执行实际的事件上报
        EventUtils.reportBundle(eventName, eventParams)
    }
}
