/*
 * Adapts an AssetsConnection to the i interface so a bundled asset can be read like a response.
 * Header lookups, status code and stream come from the base class, and both cancel and end just
 * close it.
 */
package com.ss.union.interactstory.download.local

import com.ss.android.socialbase.downloader.f.i
import com.ss.android.socialbase.downloader.model.HttpHeader

import java.io.InputStream

class AssetsDownloadConnection(dirName: String, fileName: String, headers: List<HttpHeader>?)
    : AssetsConnection(dirName, fileName, headers), i {
    override fun getResponseHeaderField(name: String): String? {
        return getHeader(name)
    }

    override fun getResponseCode(): Int {
        return statusCode
    }

    override fun cancel() {
        close()
    }

    override fun getInputStream(): InputStream? {
        return stream
    }

    override fun end() {
        close()
    }
}
