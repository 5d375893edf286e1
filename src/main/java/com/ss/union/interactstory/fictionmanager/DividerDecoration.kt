/*
 * Draws a thin light grey line under each row except the adapter's last one. getItemOffsets
 * reserves one pixel below every item, and onDrawOver paints the line into that gap at the bottom
 * edge of each visible child.
 */
package com.ss.union.interactstory.fictionmanager

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerDecoration : RecyclerView.ItemDecoration() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        paint.color = Color.parseColor("#eeeeee")
        paint.strokeWidth = 1f
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // The pixel is reserved for the last item too, so that item keeps a one-pixel gap even
        // though no line is drawn there.
        outRect.bottom = 1
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)


        val itemCount = parent.adapter?.itemCount ?: 0
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // 最后一个不绘制
            if (position < itemCount - 1) {
                c.save()
                c.translate(0f, child.bottom.toFloat())
                c.drawLine(0f, 0f, child.width.toFloat(), 0f, paint)
                c.restore()
            }
        }
    }
}
