package com.ss.union.widget.util

import android.content.res.Resources
import android.util.TypedValue
import android.view.View

/**
 * View helpers for the widget module: dp sizes as float pixels and throttled clicks.
 */
object WidgetUtils {
    fun dpToPx(value: Int): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        value.toFloat(),
        Resources.getSystem().displayMetrics
    )

    fun setClickListener(view: View?, listener: (View) -> Unit) {
        view.setThrottledClickListener(listener)
    }
}
