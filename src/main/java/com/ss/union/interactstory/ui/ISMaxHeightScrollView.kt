/*
 * A NestedScrollView whose height is capped at a styled maximum by rewriting the height measure
 * spec.
 */
package com.ss.union.interactstory.ui

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.ss.union.interactstory.R
import com.ss.union.interactstory.fiction.dpToPx

/**
 * 具有最大高度限制的scrollview
 */
class ISMaxHeightScrollView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0): NestedScrollView(context,attr,defStyleAttr) {

    private val maxHeight: Int
    init {
        val array = context.obtainStyledAttributes(attr, R.styleable.ISMaxHeightScrollView)
        maxHeight = array.getDimensionPixelSize(0, 300.dpToPx())
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is replaced by AT_MOST maxHeight. With the default cap, 500dp
        // of content measures at most 300dp, while shorter content keeps its own height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST))
    }
}
