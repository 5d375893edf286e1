package com.ss.union.interactstory.interactvideo.layer

import com.ss.android.videoshop.event.c_2
import com.ss.union.model.interactivevideo.InteractiveVideoPlotResponse

/**
 * Video layer event (type 2000) carrying the edges to offer as options.
 */
class VideoEdgesEvent(val videoEdges: List<InteractiveVideoPlotResponse.NextEdge>) :
    c_2(2000)
