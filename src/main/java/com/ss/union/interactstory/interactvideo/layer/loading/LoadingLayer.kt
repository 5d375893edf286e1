/*
 * Shows or hides one shared InteractiveVideoLoadingView according to the type of each g event
 * passed to a(event). The list returned by d() starts with seven fixed types, and the init block
 * then appends the int value of every field declared on g. It also keeps those field names for the
 * debug log.
 */
package com.ss.union.interactstory.interactvideo.layer.loading

import android.content.Context
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.RelativeLayout
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.videoshop.event.g
import com.ss.android.videoshop.g.a.b_2
import com.ss.union.interactstory.video.layer.LayerIds
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap

class LoadingLayer : b_2() {

    private var loadingView: LoadingStateListener? = null

    override fun c(): Int {
        return LayerIds.LOADING
    }

    override fun a(context: Context, layoutInflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>> {
        val patchResult = PatchProxy.proxy(arrayOf(context, layoutInflater), this, changeQuickRedirect, false, 7121)
        if (patchResult.isSupported) {
            return patchResult.result as List<Pair<View, RelativeLayout.LayoutParams>>
        }
        // Created lazily once; the as View cast holds because the only value ever assigned is an
        // InteractiveVideoLoadingView.
        if (loadingView == null) {
            loadingView = InteractiveVideoLoadingView(context)
        }
        val params = RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        return Collections.singletonList(Pair(loadingView as View, params))
    }

    private val eventNames: MutableMap<Int, String> = LinkedHashMap()
    private val eventTypes: ArrayList<Int> = arrayListOf(100, 110, 107, 109, 111, 116, 113)

    /**
     * This block must stay below eventNames and eventTypes, because property initializers run in
     * declaration order and both collections must exist before the loop fills them. If two fields
     * share a value, the later name replaces the earlier one and eventTypes holds that value
     * twice.
     */
    init {
        // Remember every event constant's name for logging and subscribe to all of them
        g::class.java.declaredFields.forEach { field ->
            eventNames[field.getInt(null)] = field.name
            eventTypes.add(field.getInt(null))
        }
    }

    override fun d(): ArrayList<Int> {
        return eventTypes
    }

    override fun a(event: g): Boolean {
        val patchResult = PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 7122)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        Log.d("LoadingLayer", "handleVideoEvent: ${eventNames[event.type]}")
        // Any type not listed is only logged, and false is returned either way.
        when (event.type) {
            100, 107, 110 ->
                loadingView?.showLoading()
            109, 111, 113, 116 ->
                loadingView?.hideLoading()
        }
        return false
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
