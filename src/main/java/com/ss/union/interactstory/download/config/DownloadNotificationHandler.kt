/*
 * Handles download notification actions by building a jump URL for the download and opening it
 * through the opener from j.r(). Method a returns whether the URL was opened. Methods b and c also
 * call f on b_2.a() with info?.g(), or 0 when info is null, and return true whatever openJumpUrl
 * returned.
 */
package com.ss.union.interactstory.download.config

import android.net.Uri
import android.text.TextUtils
import com.ss.android.downloadlib.addownload.DownloadInsideHelper
import com.ss.android.downloadlib.addownload.b.f
import com.ss.android.downloadlib.addownload.j
import com.ss.android.socialbase.downloader.depend.ai
import com.ss.android.socialbase.downloader.h.a_2
import com.ss.android.socialbase.downloader.model.DownloadInfo
import com.ss.android.socialbase.downloader.notification.b_2

object DownloadNotificationHandler : ai {
    override fun a(info: DownloadInfo?): Boolean = openJumpUrl(info)

    override fun b(info: DownloadInfo?): Boolean {
        openJumpUrl(info)
        b_2.a().f(info?.g() ?: 0)
        return true
    }

    override fun c(info: DownloadInfo?): Boolean {
        openJumpUrl(info)
        b_2.a().f(info?.g() ?: 0)
        return true
    }

    private fun openJumpUrl(mDownloadInfo: DownloadInfo?): Boolean {
        if (mDownloadInfo == null) return false
        val urlOpener = j.r()
        if (urlOpener != null) {
            val adModel = f.a().a(mDownloadInfo)
            // When f.a().a(info) gives a model whose c() is true, the URL is read under
            // ad_notification_jump_url via a_2.a(info.g()). Otherwise DownloadInsideHelper
            // supplies it. A null from either source becomes empty, and nothing is opened.
            val openUrl: String = if (adModel != null && adModel.c()) {
                a_2.a(mDownloadInfo.g()).a("ad_notification_jump_url", null as String?) ?: ""
            } else {
                DownloadInsideHelper.getNotificationJumpUrl(mDownloadInfo) ?: ""
            }
            if (!TextUtils.isEmpty(openUrl)) {
                val uriBuilder: Uri.Builder = Uri.parse(openUrl).buildUpon()
                // q() equal to -3 selects download; any other value selects downloading.
                val form: String = if (-3 == mDownloadInfo.q()) "download" else "downloading"
                uriBuilder.appendQueryParameter("push_form", form)
                uriBuilder.appendQueryParameter("push_id", mDownloadInfo.g().toString())
                return urlOpener.a(j.getContext(), uriBuilder.toString())
            }
        }
        return false
    }
}
