/*
 * Adapts the g request interface to DownloadNetworkUtils, sending GET requests, POST form requests
 * and raw byte bodies.
 */
package com.ss.union.interactstory.download.config

import com.ss.android.agilelogger.ALog
import com.ss.android.download.api.config.g
import com.ss.android.download.api.config.q
import com.ss.union.interactstory.download.util.DownloadNetworkUtils

object HttpRequestExecutor : g {
    override fun execute(method: String?, url: String?, params: Map<String, Any>?, callback: q?) {
        try {
            // Any other method, including null, sends nothing and never invokes the callback.
            when (method) {
                "GET" -> DownloadNetworkUtils.get(url, callback)
                "POST" -> DownloadNetworkUtils.postForm(url, params, callback)
            }
        } catch (e: Exception) {
            // An exception thrown while dispatching is passed to the callback and then logged.
            callback?.a(e)
            ALog.e("ISDownloadConfig", "Exception:${e.message}")
        }
    }

    override fun postBody(
        url: String?,
        content: ByteArray?,
        contentType: String?,
        sslHash: Int,
        callback: q?
    ) {
        // sslHash is not used, and any exception thrown here reaches the caller.
        DownloadNetworkUtils.postBytes(url, content, contentType, callback)
    }
}
