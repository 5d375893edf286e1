/*
 * Serves an app asset as if it were an HTTP response. The constructor opens dirName/assetName from
 * the application's assets and sets Content-Type from the file extension. It takes the stream's
 * available() as the length and gets a Range value from the request headers through
 * DownloadLocalUtil.extractRangeHeader. initResponse then chooses status 200 or 206, moves the
 * stream to the range start and fills the length and range headers. Callers read these through
 * statusCode, getHeader and stream, then call close.
 */
package com.ss.union.interactstory.download.local

import android.util.Log
import android.webkit.MimeTypeMap
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.agilelogger.ALog
import com.ss.android.socialbase.downloader.model.HttpHeader
import com.ss.union.core.AppContextHolder
import java.io.IOException
import java.io.InputStream
import kotlin.math.min

sealed class AssetsConnection(dirName: String, assetName: String, headers: List<HttpHeader>?) {
    private var contentRange = ""
    /**
     * Starts at 404; initResponse replaces it with 200 or 206 unless PatchProxy takes over that
     * call.
     */
    private var responseCode = 404
    private var contentLength = 0
    private var rangeStart = 0
    private var rangeEnd = 0
    private val responseHeaders = HashMap<String, String>()
    val statusCode: Int
        get() = responseCode
    val stream: InputStream

    init {
        val extension = assetName.split(".").last()
        val contentType =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "unknown"
        responseHeaders["Content-Type"] = contentType
        Log.d(
            "AssetsDownloadConnectio",
            "filename=$assetName,extension=$extension,contentType = $contentType"
        )
        stream = AppContextHolder.getApplication().resources.assets.open("$dirName/$assetName")
        // available() is taken as the whole asset length, and every range bound and Content-Length
        // below is computed from it.
        contentLength = stream.available()
        val range: String = headers?.let { DownloadLocalUtil.extractRangeHeader(it) } ?: ""
        initResponse(range)
    }

    // Parses a "start-end" range; a missing end means the rest of the asset.
    private fun initResponse(range: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(range), this, changeQuickRedirect, false, 5892).isSupported) {
            return
        }
        // No range means the whole asset: a 1000-byte asset gives 0-999, Content-Length 1000,
        // status 200 and an empty Content-Range.
        if (range.isEmpty()) {
            rangeStart = 0
            rangeEnd = contentLength - 1
            responseCode = 200
        } else {
            val splits = range.split("-")
            if (splits.isNotEmpty()) {
                // A start that is not a number, including an empty one as in "-500", makes toInt
                // throw out of the constructor.
                rangeStart = splits[0].toInt()
                if (rangeStart > 0) {
                    // Skipping here makes the stream begin at rangeStart, so callers read it
                    // without adding their own offset.
                    stream.skip(rangeStart.toLong())
                }
                // For a 1000-byte asset, "100-" gives 100-999, and "100-5000" is capped to 999;
                // either way Content-Length becomes 900.
                rangeEnd = if (splits.size == 1 || splits[1].isEmpty()) {
                    contentLength - 1
                } else {
                    min(contentLength - 1, splits[1].toInt())
                }
                contentRange = "bytes $rangeStart-$rangeEnd/$contentLength"
                responseCode = 206
            }
        }
        responseHeaders["Content-Length"] = (rangeEnd - rangeStart + 1).toString()
        responseHeaders["Content-Range"] = contentRange
        responseHeaders["Accept-Ranges"] = "bytes"
        Log.d(
            "AssetsDownloadConnectio",
            "initResponse: rangeStart=$rangeStart,rangeEnd=$rangeEnd,resCode=$responseCode"
        )
    }

    fun close() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5891).isSupported) {
            return
        }
        try {
            // A failed close is only logged, so callers never see the IOException.
            stream.close()
        } catch (e: IOException) {
            ALog.e("AssetsDownloadConnectio", "catch exception when close stream:", e)
        }
    }

    fun getHeader(name: String): String {
        val changeRes: PatchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(name), this, changeQuickRedirect, false, 5893)
        if (changeRes.isSupported) {
            return changeRes.result as String
        }
        // Headers that were never set come back as an empty string, not null.
        return responseHeaders[name] ?: ""
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
