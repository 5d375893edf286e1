/*
 * Top-level helpers, exposed to Java as ViewUtils, that convert sp and dp to pixels using the
 * system display metrics, set view visibility with null views ignored, and attach a throttled
 * click listener.
 */
@file:JvmName("ViewUtils")

package com.ss.union.widget.util

import android.content.res.Resources
import android.util.TypedValue
import android.view.View

fun spToPx(value: Int): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    value.toFloat(),
    Resources.getSystem().displayMetrics
)

/**
 * Adds 0.5 before truncating, so 3 dp at density 1.5 (4.5 px) becomes 5, while the Float overload
 * below truncates the same value to 4.
 */
fun dpToPx(value: Int): Int = (TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    value.toFloat(),
    Resources.getSystem().displayMetrics
) + 0.5).toInt()

fun hideView(view: View?) {
    view?.visibility = View.GONE
}

fun showView(view: View?) {
    view?.visibility = View.VISIBLE
}

fun makeInvisible(view: View?) {
    view?.visibility = View.INVISIBLE
}

fun View?.setThrottledClickListener(listener: (View) -> Unit) {
    this?.setOnClickListener(ClickThrottleListener(listener))
}

fun dpToPx(value: Float): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    value,
    Resources.getSystem().displayMetrics
).toInt()
