/*
 * Decides whether a download can be served from bundled assets and registers the interceptors that
 * serve it. registerBuiltInApkInterceptor checks the file exists under built_in_apk and then adds
 * a read and a head interceptor. Each interceptor later calls canHandle, which combines a URL
 * suffix match, an asset-existence check and a Range-header check.
 */
package com.ss.union.interactstory.download.local

import com.ss.android.agilelogger.ALog
import com.ss.android.socialbase.downloader.model.HttpHeader
import com.ss.union.core.AppContextHolder
import com.ss.union.interactstory.download.util.HeadInterceptorRegistry
import com.ss.union.interactstory.download.util.InterceptorRegistry

object DownloadLocalUtil {
    fun isBuiltInApk(filename: String?): Boolean {
        // Null or empty names return false without listing assets.
        if (filename.isNullOrEmpty()) {
            return false
        }
        return assetExists(dirName = "built_in_apk", fileName = filename)
    }

    /**
     * 判断Assets中dir下fileName是否存在
     */
    fun assetExists(dirName: String, fileName: String): Boolean {
        // Lists only the direct entries of dirName, and a null listing counts as not found.
        val resources = AppContextHolder.getApplication().resources
        return resources.assets.list(dirName)?.contains(fileName) ?: false
    }

    /**
     * Takes the first header whose a() equals "range" ignoring case and drops its first six
     * characters, so "bytes=0-99" gives "0-99". With no such header it returns an empty string.
     */
    fun extractRangeHeader(headerList: List<HttpHeader>):String {
        headerList.forEach {
            if ("range".equals(it.a(),true)) {
                return it.value.substring(6)
            }
        }
        return ""
    }

    /**
     * Allows single ranges only. "0-99" and "100-" pass, while "0-9,20-29" and the suffix range
     * "-500" fail. An empty string, meaning no Range header, passes.
     */
    fun isValidRange(rangeStr: String) : Boolean {
        return !rangeStr.contains(",") && !rangeStr.startsWith("-")
    }

    //是否可以处理这个Uri的下载
    fun canHandle(
        url: String?, headers: List<HttpHeader>?,
        assetsName: String, dirName: String
    ): Boolean {
        ALog.d("download.local.util","canHandle: url=$url")
        // A null url never matches. For example, ".../game.apk" matches the asset name "game.apk".
        val isUrlMatch = url?.endsWith(assetsName) ?: false
        val isFileExist = assetExists(dirName, assetsName)
        val range = extractRangeHeader(headers ?: emptyList())
        val rangeSupport = isValidRange(range)
        ALog.d("download.local.util","canHandle:urlMatched=$isUrlMatch,fileExist=$isFileExist,rangeSupport=$rangeSupport")
        // All three checks must pass. Each is logged first, and assetExists runs even when the URL
        // does not match.
        return isUrlMatch && isFileExist && rangeSupport
    }

    fun registerBuiltInApkInterceptor(resourceName: String?) {
        ALog.i("download.local.util","addApkAssetsDownloadInterceptor for $resourceName")
        if (resourceName == null || resourceName.isEmpty()) {
            return
        }
        // A name with no bundled file registers nothing.
        if (!isBuiltInApk(resourceName)) {
            ALog.d("download.local.util","addApkAssetsDownloadInterceptor:$resourceName not found,ignore")
            return
        }
        // The read and head interceptors are registered as a pair for the same name.
        InterceptorRegistry.addInterceptor(BuiltInApkInterceptor(resourceName))
        HeadInterceptorRegistry.addInterceptor(BuiltInApkHeadInterceptor(resourceName))
    }
}
