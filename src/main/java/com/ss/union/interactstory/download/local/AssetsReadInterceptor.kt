/*
 * Read-side partner of the head interceptor. It runs the same name checks when built and uses the
 * same canHandle test to take a request. Each accepted request gets a new AssetsDownloadConnection
 * for the asset.
 */
package com.ss.union.interactstory.download.local

import android.util.Log

import com.ss.android.socialbase.downloader.f.i
import com.ss.android.socialbase.downloader.model.HttpHeader
import com.ss.union.interactstory.download.util.InterceptorRegistry

open class AssetsReadInterceptor(
    private val assetsName: String,
    private val dirName: String
) : InterceptorRegistry.Interceptor {

    /**
     * An empty name throws, and a name with no dot such as "game" fails require, while "game.apk"
     * passes.
     */
    init {
        Log.d("AssetsReadInterceptor","init with filename:$assetsName")
        if (assetsName.isNotEmpty()) {
            //要求有文件拓展名
            val splitFiles = assetsName.split(".")
            require(splitFiles.size >= 2) {
                "资源需要携带扩展名:$assetsName"
            }
        }else {
            throw IllegalArgumentException("资源名不能为空")
        }
    }

    override fun shouldIntercept(url: String?, headers: List<HttpHeader>?): Boolean {
        return DownloadLocalUtil.canHandle(url, headers, assetsName, dirName)
    }

    /**
     * chunkIndex is only logged and does not select bytes. The range was already vetted in
     * canHandle, and the request headers are passed on to the connection.
     */
    override fun intercept(
        chunkIndex: Int,
        url: String?,
        headers: List<HttpHeader>?
    ): i {
        Log.d("AssetsReadInterceptor", "downloadWithConnection: url=$url,maxBytes=$chunkIndex")
        return AssetsDownloadConnection(dirName, assetsName, headers)
    }
}
