/*
 * Wraps a click callback so that a click arriving within 100 ms of the previous click on the same
 * listener instance is dropped.
 */
package com.ss.union.widget.util

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

internal class ClickThrottleListener(private val listener: (View) -> Unit) :
    View.OnClickListener {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    //上次点击时间
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(v),
                this,
                changeQuickRedirect,
                false,
                12634
            ).isSupported
        ) {
            return
        }
        if (System.currentTimeMillis() - lastClickTime > 100) {
            listener.invoke(v)
        }
        // This is updated even for dropped clicks, so taps 80 ms apart fire only the first one: at
        // 80 and 160 ms the gap is never above 100.
        lastClickTime = System.currentTimeMillis()
    }
}
