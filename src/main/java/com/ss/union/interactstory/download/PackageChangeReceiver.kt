/*
 * Reacts to package install and removal broadcasts. createIntentFilter builds the filter the
 * receiver must be registered with. onReceive takes the package name from the intent data and asks
 * DownloadManager to rebind by it. Other actions are ignored, as are intents with no data.
 */
package com.ss.union.interactstory.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.ss.android.agilelogger.ALog

/**
 * 监听包安装卸载广播
 */
class PackageChangeReceiver : BroadcastReceiver() {
    companion object {
        @JvmStatic
        fun createIntentFilter(): IntentFilter {
            val intentFilter = IntentFilter()
            intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
            intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
            // Package broadcasts carry a package: URI, and a filter listing no scheme matches only
            // intents without data, so without this line nothing would arrive.
            intentFilter.addDataScheme("package")
            return intentFilter
        }
    }

    override fun onReceive(context: Context?, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REMOVED -> {
                ALog.d("PackageChangeReceiver", "onReceive: action=${intent.action},data=${intent.dataString}")
                intent.data?.let {
                    // For a URI such as package:com.example.app the scheme-specific part is
                    // com.example.app.
                    val packageName = it.schemeSpecificPart
                    //按包名重新绑定DownloadModel
                    DownloadManager.getInstance().rebindByUrl(packageName)
                }
            }
        }
    }
}
