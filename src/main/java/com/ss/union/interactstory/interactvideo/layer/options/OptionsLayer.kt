/*
 * Bridges type-2000 and type-2001 events to a VideoOptionsLayerView and relays option clicks back
 * to a caller-supplied lambda. The view is created on the first a(context, inflater) call, and the
 * layer registers itself through setLayer. A click then travels from the adapter to the view, to
 * onNodeSelected here, and on to nodeSelectListener. Events that arrive before the view exists are
 * skipped by the safe calls.
 */
package com.ss.union.interactstory.interactvideo.layer.options

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.RelativeLayout
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.videoshop.event.c_2
import com.ss.android.videoshop.event.g
import com.ss.android.videoshop.g.a.b_2
import com.ss.union.interactstory.interactvideo.layer.VideoEdgesEvent
import com.ss.union.interactstory.video.layer.LayerIds
import com.ss.union.model.interactivevideo.InteractiveVideoPlotResponse.NextEdge
import java.util.ArrayList
import java.util.Collections

/**
 * “选择”浮层：
 * */
class OptionsLayer(private var nodeSelectListener: ((position: Int, edge: NextEdge) -> Unit)? = null) : b_2(), NodeSelectListener {

    /**
     * Replaces the callback given to the constructor; passing null makes later clicks do nothing.
     */
    fun setNodeSelectListener(listener: ((Int, NextEdge) -> Unit)?) {
        nodeSelectListener = listener
    }

    private var optionsView: OptionsView? = null
    override fun c(): Int {
        return LayerIds.OPTIONS
    }

    // 2000: edges received, 2001: hide options
    private val eventTypes: ArrayList<Int> = arrayListOf(2000, 2001)

    override fun d(): ArrayList<Int> = eventTypes

    override fun a(context: Context, layoutInflater: LayoutInflater?): List<Pair<View, RelativeLayout.LayoutParams>> {
        val patchResult = PatchProxy.proxy(arrayOf(context, layoutInflater), this, changeQuickRedirect, false, 7123)
        if (patchResult.isSupported) {
            return patchResult.result as List<Pair<View, RelativeLayout.LayoutParams>>
        }
        if (optionsView == null) {
            // setLayer must run right here, after construction, because the view's lateinit layer
            // is read on every option click.
            optionsView = VideoOptionsLayerView(context).apply {
                setLayer(this@OptionsLayer)
            }
        }
        val params = RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        return Collections.singletonList(Pair(optionsView as View, params))
    }

    override fun a(event: g): Boolean {
        val patchResult = PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 7125)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        when (event.type) {
            2001 -> {
                optionsView?.hideOptions()
            }
            2000 -> {
                d(c_2(1007))
                // Any type-2000 event must be a VideoEdgesEvent, or this cast throws
                // ClassCastException. By then the c_2(1007) above has already been passed to d().
                val videoEdgesEvent = event as VideoEdgesEvent
                optionsView?.showEdges(videoEdgesEvent.videoEdges)
            }
        }
        return false
    }

    override fun onNodeSelected(position: Int, edge: NextEdge) {
        if (PatchProxy.proxy(arrayOf(position, edge), this, changeQuickRedirect, false, 7124).isSupported) {
            return
        }
        nodeSelectListener?.let { it(position, edge) }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
