/*
 * Holds the root, reply and fiction ids, an optional fiction and a comment count for reply
 * screens.
 */
package com.ss.union.interactstory.video.engine.b

import com.ss.union.model.core.Fiction

class ReplyArgs(
        val rootId: Long,
        val replyId: Long,
        val fictionId: Long,
        private val fiction: Fiction?,
        val commentCount: Long
)
