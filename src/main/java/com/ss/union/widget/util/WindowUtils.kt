/*
 * Provides tap-debounce checks and a status-bar height lookup. isFastTap and isVeryFastTap read
 * and write the same lastDebounceTime, so a tap accepted by either one starts the window for both.
 * Each public method first asks PatchProxy and, when it reports the call as supported, returns its
 * result instead of running the body.
 */
package com.ss.union.widget.util

import android.content.res.Resources
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object WindowUtils {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    //手机上次点击时间错
    private var lastDebounceTime: Long = 0

    /**
     * 点击过快 返回true
     */
    @JvmStatic
    fun isFastTap(): Boolean {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            null,
            changeQuickRedirect,
            true,
            12688
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // The timestamp is stored only when a tap is accepted, so rejected taps do not extend the
        // window: after a long idle, taps at 0, 300 and 600 ms return false, true and false.
        if (System.currentTimeMillis() - lastDebounceTime < 500) {
            return true
        }
        lastDebounceTime = System.currentTimeMillis()
        return false
    }

    @JvmStatic
    fun isVeryFastTap(): Boolean {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            null,
            changeQuickRedirect,
            true,
            12689
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        if (System.currentTimeMillis() - lastDebounceTime < 100) {
            return true
        }
        lastDebounceTime = System.currentTimeMillis()
        return false
    }

    @JvmStatic
    fun getStatusBarHeight(): Int {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(),
            null,
            changeQuickRedirect,
            true,
            12687
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        var result = 0
        // Returns 0 when there is no context, no resources, or no platform "status_bar_height"
        // dimen, because getIdentifier then gives 0.
        if (WidgetContext.getContext() != null) {
            val res: Resources? = WidgetContext.getContext().getResources()
            if (res != null) {
                val resId: Int = res.getIdentifier("status_bar_height", "dimen", "android")
                if (resId > 0) {
                    val statusHeight: Int = res.getDimensionPixelSize(resId)
                    result = statusHeight
                }
            }
        }
        return result
    }
}
