/*
 * Adds bottom spacing between rows of a RecyclerView laid out by a GridLayoutManager. It works out
 * each child's row from its adapter position and the span count, and logs the values it computes.
 * Any other layout manager gets no extra offset.
 */
package com.ss.union.interactstory.detail.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.agilelogger.ALog
import com.ss.union.interactstory.R

class ExtraInfoItemDecoration : RecyclerView.ItemDecoration() {
  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    super.getItemOffsets(outRect, view, parent, state)
    val manager = parent.layoutManager
    if (manager is GridLayoutManager) {
      val spanCount = manager.spanCount
      val childCount = parent.adapter?.itemCount ?: 0
      ALog.d("ExtraInfoItemDecoration", "getItemOffsets: childCount=$childCount")
      // Ceiling division: with 7 items and 3 spans, 7 / 3 = 2, plus 1 for the remainder, gives 3
      // rows.
      val totalRowCount = childCount / spanCount + if (childCount % spanCount != 0) 1 else 0
      ALog.d("ExtraInfoItemDecoration", "getItemOffsets: 总行数=$totalRowCount")
      val childAdapterPosition = parent.getChildAdapterPosition(view)
      ALog.d("ExtraInfoItemDecoration", "getItemOffsets: childAdapterPosition=$childAdapterPosition")
      // Every row except the last one gets bottom spacing
      if (childAdapterPosition / spanCount < totalRowCount - 1) {
        ALog.d("ExtraInfoItemDecoration", "getItemOffsets: 为第" + (childAdapterPosition + 1) + "个item添加间距")
        // The row is position / spanCount, which matches the grid only when every item takes one
        // span. With 7 items and 3 spans, positions 0 to 5 get 16dp and position 6 gets none.
        // Using += keeps any offset already set.
        outRect.bottom += view.resources.getDimensionPixelSize(R.dimen.is_dimen_16_dp)
      }
    }
  }

  companion object
}
