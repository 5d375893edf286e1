/*
 * Gives every item the same bottom gap and adds a top gap only to the item at adapter position 0.
 */
package com.ss.union.interactstory.home.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TopSpacingDecoration(private val bottomSpacing: Int, private val topSpacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call runs first, so the values set below replace whatever it leaves.
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = bottomSpacing
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = topSpacing
        }
    }
}
