/*
 * Picks the string resource for a fiction's home card button from whether it can be subscribed, is
 * subscribed, or can be tried.
 */
package com.ss.union.interactstory.home.widget

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.interactstory.R
import com.ss.union.interactstory.fiction.canSubscribe
import com.ss.union.interactstory.fiction.canTry
import com.ss.union.model.core.Fiction

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

fun Fiction.getHomeCardBtnTextRes(): Int {
    val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 6765)
    if (result.isSupported) {
        return result.result as Int
    }
    // Subscribe is checked first, so a fiction that can both be subscribed and tried shows a
    // reserve label, and a subscribed one shows the already-reserved text.
    return when {
        this.canSubscribe -> if (this.isSubscribed) R.string.is_home_already_reserved else R.string.is_detail_reserve_now
        this.canTry -> R.string.is_detail_read_demo
        else -> R.string.is_detail_start_read
    }
}
