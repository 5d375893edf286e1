/*
 * Parses the scheme URL into a Uri and hands it to PushRouter.route, returning true whatever the
 * routing does.
 */
package com.ss.union.interactstory.download.config

import android.content.Context
import android.net.Uri

import com.ss.android.download.api.config.t

object SchemeHandler:t {
    override fun a(context: Context?, url: String?): Boolean {
        com.ss.union.interactstory.push.PushRouter.route(
            context,
            Uri.parse(url)
        )
        return true
    }
}
