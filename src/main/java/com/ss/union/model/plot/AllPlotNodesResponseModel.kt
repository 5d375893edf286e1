/*
 * Wraps the plot_nodes JSON list; null when the key is missing.
 */
package com.ss.union.model.plot

import com.google.gson.annotations.SerializedName

data class AllPlotNodesResponseModel(
  @SerializedName("plot_nodes")
  var plotNodes: List<PlotNode>? = null
)
