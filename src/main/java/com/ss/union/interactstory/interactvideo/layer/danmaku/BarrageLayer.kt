/*
 * Supplies a full-size BarrageLayerView to the b_2 base. c() returns LayerIds.DANMAKU and d()
 * returns an empty event-type list. Each override first asks PatchProxy, and when that result
 * isSupported, it is returned in place of the body.
 */
package com.ss.union.interactstory.interactvideo.layer.danmaku

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.RelativeLayout
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.videoshop.g.a.b_2
import com.ss.union.interactstory.video.layer.LayerIds
import java.util.ArrayList
import java.util.Collections

class BarrageLayer : b_2() {
    var barrageView: BarrageLayerView? = null
        private set

    override fun c(): Int {
        return LayerIds.DANMAKU
    }

    /**
     * Returns a new, empty list on every unpatched call, so this layer names no event types.
     */
    override fun d(): ArrayList<Int> {
        val patchResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 7114)
        return if (patchResult.isSupported) {
            patchResult.result as ArrayList<Int>
        } else ArrayList<Int>()
    }

    override fun a(context: Context?, layoutInflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>> {
        val patchResult = PatchProxy.proxy(arrayOf(context, layoutInflater), this, changeQuickRedirect, false, 7113)
        if (patchResult.isSupported) {
            return patchResult.result as List<Pair<View, RelativeLayout.LayoutParams>>
        }
        // The view is built once and reused, so repeated a() calls hand back the same instance
        // instead of creating new ones.
        if (barrageView == null) {
            barrageView = BarrageLayerView(context)
        }
        val params = RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        return Collections.singletonList(Pair(barrageView as View, params))
    }

    fun getBarrageView(): ViewGroup? {
        return barrageView
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
