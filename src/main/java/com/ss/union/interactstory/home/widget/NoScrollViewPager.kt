/*
 * A pager whose single-argument setCurrentItem always delegates to the two-argument overload with
 * false, and which, per touch, asks its parent not to intercept while the move from the down point
 * is at least as horizontal as vertical. downX and downY carry the down point from the DOWN branch
 * to the MOVE branch.
 */
package com.ss.union.interactstory.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.interactstory.widget.ISViewPager
import kotlin.math.abs

class NoScrollViewPager : ISViewPager {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var downX = 0f
    private var downY = 0f

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) :
            super(context, attributeSet)

    override fun setCurrentItem(item: Int) {
        if (PatchProxy.proxy(arrayOf(item), this, changeQuickRedirect, false, 6700).isSupported) {
            return
        }
        super.setCurrentItem(item, false)
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val result = PatchProxy.proxy(arrayOf(ev), this, changeQuickRedirect, false, 6696)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // 横向滑动时禁止父布局拦截事件
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                requestParentDisallow(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // deltaX and deltaY hold the current coordinates, not differences; the differences
                // from the down point are taken below.
                val deltaX = ev.x
                val deltaY = ev.y

                // Ties count as horizontal. Example: down at (100,100) and a move to (130,110)
                // keeps the parent blocked; a move to (105,140) releases it.
                if (abs(deltaX - downX) >= abs(deltaY - downY)) {
                    requestParentDisallow(true)
                } else {
                    requestParentDisallow(false)
                }
            }
        }
        // Every event still reaches super, and actions other than DOWN and MOVE leave the last
        // disallow request as it was.
        return super.dispatchTouchEvent(ev)
    }

    private fun requestParentDisallow(disallowIntercept: Boolean) {
        if (PatchProxy.proxy(arrayOf(disallowIntercept), this, changeQuickRedirect, false, 6698).isSupported) {
            return
        }
        if (parent == null) {
            return
        }
        parent.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

}
