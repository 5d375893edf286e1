/*
 * Sets item offsets and draws connector lines for a RecyclerView; BacktrackInfoView attaches it to
 * its node list with its configured margins.
 */
package com.ss.union.interactstory.interactvideo.backtrack

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.interactstory.R
import com.ss.union.interactstory.dpToPx

/** Adds edge margins to the first and last items and draws a connector line between items. */
class SpacingItemDecoration(
        val context: Context,
        private val leftPadding: Int,
        private val rightPadding: Int,
) : RecyclerView.ItemDecoration() {
  private val spacing: Int = 16.dpToPx()
  private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = ContextCompat.getColor(context, R.color.is_color_white_30)
    strokeWidth = 1.dpToPx().toFloat()
  }

  override fun getItemOffsets(
          outRect: Rect,
          view: View,
          parent: RecyclerView,
          state: RecyclerView.State
  ) {
    super.getItemOffsets(outRect, view, parent, state)
    // With three items, item 0 gets leftPadding on the left and 16dp on the right, item 1 gets
    // 16dp on the right, and item 2 gets rightPadding on the right; a single item gets both
    // paddings.
    val position = parent.getChildAdapterPosition(view)
    if (position == 0) {
      outRect.left = leftPadding
    }
    val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
    if (position == lastPosition) {
      outRect.right = rightPadding
    } else {
      outRect.right = spacing
    }
  }

  override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    super.onDraw(canvas, parent, state)
    val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
    val count = parent.childCount
    for (i in 0 until count) {
      val child = parent.getChildAt(i)
      // The last item has no following item, so no connector is drawn from it.
      if (parent.getChildAdapterPosition(child) >= lastPosition) {
        continue
      }
      val cx = child.right.toFloat()
      val cy = (child.top + child.bottom) / 2f
      canvas.save()
      canvas.translate(cx, cy)
      // The line starts at the child's right edge at its vertical centre and runs 16dp, filling
      // the spacing gap; save and restore keep the translation from affecting the next child.
      canvas.drawLine(0f, 0f, 16.dpToPx().toFloat(), 0f, paint)
      canvas.restore()
    }
  }
}
