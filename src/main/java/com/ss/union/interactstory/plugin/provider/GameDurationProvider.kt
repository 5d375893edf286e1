/*
 * Reports play time for a plugin game. The caller sends a package name and a duration. If the
 * package maps to a known plugin fiction and the current user has an id, a ReadingTimeTask is
 * posted to a background thread. The task is given RefreshReadTaskInfoRunnable, which posts a
 * RefreshReadTaskInfoEvent on the default EventBus.
 */
package com.ss.union.interactstory.plugin.provider

import android.os.Bundle
import com.ss.android.agilelogger.ALog
import com.ss.union.core.AppContext
import com.ss.union.interactstory.download.PluginFictionsManager
import com.ss.union.interactstory.read.ReadingTimeTask
import com.ss.union.interactstory.ui.floating.NormalFloatingViewControl
import com.ss.union.interactstory.utils.BackgroundHandlerThread

/**
 * 上报游戏时长信息
 */
object GameDurationProvider : BundleProvider {
    override fun call(method: String?, bundle: Bundle?): Bundle? {
        val result = Bundle()
        if ("report_game_duration" == method) {
            if (bundle == null) return result
            val gamePkgName = bundle.getString("package_name") ?: ""
            // Without a plugin fiction for this package, nothing is reported. A missing duration
            // key reads as 0.
            val pluginFiction = PluginFictionsManager.findByPackageName(gamePkgName) ?: return result
            val duration = bundle.getLong("duration")
            val context = AppContext.getInstance()
            val user = context.getCurrentUser()
            val userId = user?.id
            // With no current user or no id, the duration is dropped without logging.
            if (userId != null) {
                ALog.d("GameDurationProviderImp", "call:pkg=$gamePkgName,duration=$duration")
                BackgroundHandlerThread.post(
                    ReadingTimeTask(
                        pluginFiction.fictionId, userId, duration, 0, "plugin",
                        RefreshReadTaskInfoRunnable
                    )
                )
            }
        }
        return result
    }

    private object RefreshReadTaskInfoRunnable : Runnable {
        override fun run() {
            org.greenrobot.eventbus.EventBus.getDefault().post(NormalFloatingViewControl.RefreshReadTaskInfoEvent())
        }
    }
}
