/*
 * Long-click listener that opens the comment menu for one reply, passing its parent comment id,
 * the reply and the fixed "post" and "floor" labels, then returns true to consume the event.
 */
package com.ss.union.interactstory.community.postdetail

import android.view.View
import com.ss.union.interactstory.detail.CommentMenuHandler
import com.ss.union.model.comment.Comment

class ItemLongClickListener(private val comment: Comment) :
    View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        val menu = CommentMenuHandler(
            v.context,
            comment.parent_comment_id,
            comment,
            "post", "floor"
        )
        menu.showLongPressMenu()
        return true
    }
}
