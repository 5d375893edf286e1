/*
 * Data class that holds a single PlotNode as an event payload.
 */
package com.ss.union.interactstory.read

import com.ss.union.model.plot.PlotNode

data class OnSavePlotProgressEvent(val node: PlotNode)
