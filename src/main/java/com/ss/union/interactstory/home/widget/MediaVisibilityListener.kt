/*
 * Handles visibility reports for a media view: when at most half of it is on screen, the nearest
 * RecyclerPlayer ancestor gets bindRecyclerViewAutoPlay(null, false); when none of it is on
 * screen, the call goes to the superclass method; when more than half is visible, nothing happens.
 */
package com.ss.union.interactstory.home.widget

import android.graphics.Rect
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.videoshop.mediaview.SimpleMediaView
import com.ss.union.interactstory.home.RecyclerPlayer

class MediaVisibilityListener : com.ss.android.videoshop.a.a.b_2() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun a(mediaView: SimpleMediaView?, visible: Boolean) {
        if (PatchProxy.proxy(arrayOf(mediaView, visible), this, changeQuickRedirect, false, 6694).isSupported) {
            return
        }
        mediaView ?: return
        val rect = Rect()
        //判断可见性
        val globalVisibleRect = mediaView.getGlobalVisibleRect(rect)

        if (globalVisibleRect) {
            //如果可见 自己处理
            if (rect.height() <= mediaView.height / 2) {
                //超过一半不可见
                var parent = mediaView.parent
                // Stops at the first RecyclerPlayer found; with none up the chain, nothing is
                // called.
                while (parent != null) {
                    if (parent is RecyclerPlayer) {
                        parent.bindRecyclerViewAutoPlay(null, false)
                        break
                    }
                    parent = parent.parent
                }
            }
        } else {
            //已经完全不可见
            super.a(mediaView, visible)
        }
    }
}
