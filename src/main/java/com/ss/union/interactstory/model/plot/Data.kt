/*
 * Response payload pairing a fiction with the plot nodes it has not yet reached; the list and its
 * elements may be null.
 */
package com.ss.union.interactstory.model.plot

import com.ss.union.model.core.Fiction
import com.google.gson.annotations.SerializedName

data class Data(
    var fiction: Fiction? = null,
    //未达成剧情节点
    @SerializedName("not_achieved_plot_nodes")
    var notReachedPlotNodes: List<PlotNode?>? = null
)
