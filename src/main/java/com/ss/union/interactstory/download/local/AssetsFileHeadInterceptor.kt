/*
 * Head-request interceptor for one asset in one assets directory. It takes a request only when
 * DownloadLocalUtil.canHandle accepts it, and then answers it with an AssetsHeadConnection.
 */
package com.ss.union.interactstory.download.local

import android.util.Log

import com.ss.android.socialbase.downloader.f.g
import com.ss.android.socialbase.downloader.model.HttpHeader
import com.ss.union.interactstory.download.util.HeadInterceptorRegistry

open class AssetsFileHeadInterceptor(private val assetsName:String, private val dirName: String)
    : HeadInterceptorRegistry.HeadInterceptor {

    /**
     * Construction fails fast. An empty name throws, and the name must split on dots into at least
     * two parts, so "game.apk" passes while "game" makes require throw IllegalArgumentException.
     */
    init {
        Log.d("AssetsFileHeadIntercept", "init with filename:$assetsName")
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
        return DownloadLocalUtil.canHandle(url,headers, assetsName, dirName)
    }

    override fun intercept(url: String, headers: List<HttpHeader>?): g {
        return AssetsHeadConnection(dirName, assetsName, headers)
    }
}
