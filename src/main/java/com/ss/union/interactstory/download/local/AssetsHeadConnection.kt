/*
 * Exposes an AssetsConnection through the g interface for head requests. Header values and status
 * code come from the base class, and cancel closes the connection.
 */
package com.ss.union.interactstory.download.local

import com.ss.android.socialbase.downloader.f.g
import com.ss.android.socialbase.downloader.model.HttpHeader

class AssetsHeadConnection(fileName: String, dirName: String, headers: List<HttpHeader>?)
    : AssetsConnection(fileName, dirName, headers), g {
    override fun getResponseHeaderField(name: String): String? {
        return getHeader(name)
    }

    override fun getResponseCode(): Int {
        return statusCode
    }

    override fun cancel() {
        close()
    }
}
