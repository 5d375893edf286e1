/*
 * Opens the comment long-press menu for the given comment, with source labels "post" and "floor",
 * and returns true so the long press counts as handled.
 */
package com.ss.union.interactstory.community.postdetail

import android.view.View
import com.ss.union.interactstory.detail.CommentMenuHandler
import com.ss.union.model.comment.Comment

class CommentLongClickListener constructor(
  private val comment: Comment
) :
  View.OnLongClickListener {

  override fun onLongClick(v: View): Boolean {
    CommentMenuHandler(
      v.context, comment.id, comment,
      "post", "floor"
    )
      .showLongPressMenu()
    return true
  }


}
