/*
 * A FrameLayout that logs the action code of every touch event it receives and then hands the
 * event to the standard FrameLayout dispatch unchanged.
 */
package com.ss.union.interactstory.ui.floating

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import com.bytedance.common.utility.Logger

class VirtualDelegateViewGroup : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context,attributeSet:AttributeSet) : super(context,attributeSet)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        Logger.d("delegate","dispatchTouchEvent:${ev.action}")
        when(ev.action){
            MotionEvent.ACTION_UP->{

            }
        }
        // The parent's result decides whether the gesture was consumed, so logging never alters
        // touch handling.
        return super.dispatchTouchEvent(ev)
    }



}
