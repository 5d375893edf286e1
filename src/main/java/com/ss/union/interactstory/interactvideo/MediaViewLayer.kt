/*
 * Adds hasLayer to SimpleMediaView; it returns true when b(layerType) returns non-null, or the
 * proxy's result when the proxy reports it supported.
 */
package com.ss.union.interactstory.interactvideo

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.videoshop.mediaview.SimpleMediaView

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

fun SimpleMediaView.hasLayer(layerType: Int): Boolean {
    val result = PatchProxy.proxy(arrayOf(this, layerType), null, changeQuickRedirect, true, 6902)
    if (result.isSupported) {
        return result.result as Boolean
    }
    return b(layerType) != null
}
