/*
 * Called with the position and edge of a clicked option; OptionsLayer implements it.
 */
package com.ss.union.interactstory.interactvideo.layer.options

import com.ss.union.model.interactivevideo.InteractiveVideoPlotResponse

interface NodeSelectListener {
    fun onNodeSelected(position: Int, edge: InteractiveVideoPlotResponse.NextEdge)
}
