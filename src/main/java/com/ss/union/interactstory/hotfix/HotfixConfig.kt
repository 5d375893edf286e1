/*
 * Supplies Frankie with the app's identity and network access through IFrankieConfig. The getters
 * return AppContext values, the TeaAgent server device id and the channel as strings.
 * executePatchRequest performs the patch-info POST itself: it appends the common request
 * parameters to the given URL, sends the local bytes with the caller's content type, and blocks
 * until the response body is read.
 */
package com.ss.union.interactstory.hotfix

import android.app.Application
import com.bytedance.frankie.IFrankieConfig
import com.bytedance.frankie.e.NetworkUtils
import com.bytedance.hotfix.common.utils.c_2
import com.ss.android.common.AppContext
import com.ss.android.common.applog.TeaAgent
import com.ss.union.net.interactstory.InteractRequests
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import java.io.IOException

class HotfixConfig(private val mApplication: Application, private val mAppContext: AppContext) : IFrankieConfig {
    override fun getApplication(): Application {
        return mApplication
    }

    override fun getUpdateVersionCode(): String {
        return mAppContext.g().toString()
    }

    override fun getAppId(): String {
        return mAppContext.i().toString()
    }

    override fun getDeviceId(): String {
        return TeaAgent.getServerDeviceId()
    }

    override fun getChannel(): String {
        return mAppContext.channel
    }

    @Throws(IOException::class)
    override fun executePatchRequest(
        type: Int,
        pluginConfigServerUrl: String,
        localPatchInfoBytes: ByteArray,
        contentType: String
    ): String? {
        val realUrl = InteractRequests.appendCommonParams(pluginConfigServerUrl, true)
        val mediaType = MediaType.parse(contentType)
        // The bytes are decoded with the platform default charset and then wrapped again as the
        // request body.
        val body = String(localPatchInfoBytes)
        val request = Request.Builder()
            .url(realUrl)
            .addHeader("Content-Type", contentType)
            .post(RequestBody.create(mediaType, body))
            .build()
        // execute runs synchronously on the calling thread; an IOException propagates to Frankie,
        // and a missing body yields null.
        val response = NetworkUtils.getInstance().b().newCall(request).execute()
        val responseBody = response.body()
        return responseBody?.string()
    }

    override fun isMainProcess(): Boolean {
        return c_2.b(mApplication)
    }
}
