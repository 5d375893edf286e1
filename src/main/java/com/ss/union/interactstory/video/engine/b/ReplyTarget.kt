/*
 * Pairs a reply id with the Comment being replied to.
 */
package com.ss.union.interactstory.video.engine.b

import com.ss.union.model.comment.Comment

class ReplyTarget(val replyId: Long, val replyTo: Comment)
