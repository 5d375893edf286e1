/*
 * Handles broadcasts by switching on the intent action. GAME_OPEN passes the package name and
 * process id to the VirtualGameManager singleton, while GAME_LOG_EVENT only reads its event name
 * and bundle. A null action becomes an empty string and matches no branch.
 */
package com.ss.union.interactstory.plugin.fromv.virtual

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class VirtualGameCallbackReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Log.d("gamereceiver", "onReceive:${intent.action}")

        when (intent.action.orEmpty()) {
            "GAME_LOG_EVENT" -> {
                val eventName = intent.getStringExtra("eventName")
                val bundle = intent.getBundleExtra("bundle")
                val packageName = bundle!!.getString("pkg_name")
            }
            "GAME_OPEN" -> {
                val packageName = intent.getStringExtra("packageName")
                // The process id falls back to -1 when the sender leaves out processId.
                val pid = intent.getIntExtra("processId", -1)
                VirtualGameManager.getInstance().onGameOpen(packageName, pid)
            }
        }
    }
}
