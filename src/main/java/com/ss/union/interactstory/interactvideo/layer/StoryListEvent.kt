package com.ss.union.interactstory.interactvideo.layer

import com.ss.android.videoshop.event.c_2
import com.ss.union.model.interactivevideo.StoryNode

/**
 * Video layer event (type 2002) carrying the story node list.
 */
class StoryListEvent (val storyList: List<StoryNode>) : c_2(2002)
