/*
 * Sets the spacing around each item in a RecyclerView row and draws a thin vertical tick between
 * neighbouring labels. getItemOffsets adds insets from the constructor at both ends of the list
 * and a fixed gap after every other item. onDraw places each tick inside that gap, aligned to the
 * text of the TextView on its left.
 */
package com.ss.union.interactstory.interactvideo.backtrack

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.interactstory.R
import com.ss.union.interactstory.dpToPx

class SpacingDecoration(context: Context, private val leftPadding: Int, private val rightPadding: Int) :
    RecyclerView.ItemDecoration() {

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white_20)
        strokeWidth = 1.dpToPx().toFloat()
    }
    /**
     * The gap after every item except the last. The tick is drawn 8dp past an item's right edge,
     * which puts it in the middle of this gap.
     */
    private val endSpacing = 16.dpToPx()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            outRect.left = leftPadding
        }
        // With three items, positions 0 and 1 get 16dp on the right and position 2 gets
        // rightPadding, while only position 0 gets leftPadding.
        outRect.right = if (position == (parent.adapter?.itemCount ?: 0) - 1) {
            rightPadding
        } else {
            endSpacing
        }
    }

    // Draws a short vertical separator to the right of every item but the last, centred on its text.
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        // Skips the last attached child, which is the last visible view and not necessarily the
        // adapter's last item; the loop stops at the first child that is not a TextView.
        for (i in 0 until parent.childCount - 1) {
            val tv = parent.getChildAt(i) as? TextView ?: break
            val paint = tv.paint
            val fontMetrics = paint.fontMetrics
            val baseline = tv.baseline
            // Ascent is negative, so ascent -30 and descent 10 give -10, centring the 12dp tick
            // 10px above the baseline.
            val center = (fontMetrics.ascent + fontMetrics.descent) / 2
            val drawY = tv.top + baseline + center
            // save/restore keeps the translate from shifting later drawing on the shared canvas.
            canvas.save()
            canvas.translate((tv.right + 8.dpToPx()).toFloat(), drawY)
            canvas.drawLine(0f, 0f, 0f, 6.dpToPx().toFloat(), linePaint)
            canvas.drawLine(0f, 0f, 0f, -6.dpToPx().toFloat(), linePaint)
            canvas.restore()
        }
    }
}
