/*
 * The contract OptionsLayer uses to show edges as options, hide them, and register the
 * NodeSelectListener that receives clicks.
 */
package com.ss.union.interactstory.interactvideo.layer.options

import com.ss.union.model.interactivevideo.InteractiveVideoPlotResponse.NextEdge

interface OptionsView {
    /**
     * 展示选项
     */
    fun showEdges(videoEdges: List<NextEdge>)

    /**
     * 设置选项代理
     */
    fun setLayer(layer: NodeSelectListener)

    /**
     * 隐藏选项
     */
    fun hideOptions()
}
