package com.ss.union.interactstory.ext

import com.ss.union.model.core.Fiction

/** The story type label that the danmaku reports send as story_type. */
fun Fiction.trackProgress(): String = storyType
