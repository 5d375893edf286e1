/*
 * initialize takes a context, runs the proxy check and returns; it does no other work, so calling
 * it has no further effect.
 */
package com.ss.union.interactstory.startup

import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object StartupHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun initialize(context: Context) {
        if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 6827).isSupported) {
            return
        }
    }
}
