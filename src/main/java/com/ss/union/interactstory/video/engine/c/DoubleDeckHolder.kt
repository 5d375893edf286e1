/*
 * DoubleDeckArgs bundles root, reply and fiction ids, an optional fiction, a comment count and the
 * source string in one immutable value.
 */
package com.ss.union.interactstory.video.engine.c

import com.ss.union.model.core.Fiction

object DoubleDeckHolder {
    data class DoubleDeckArgs(
            val rootID: Long,
            val replyID: Long,
            val fictionID: Long,
            val fiction: Fiction?,
            val commentCount: Long,
            val source: String
    )
}
