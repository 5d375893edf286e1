package com.ss.union.interactstory.ext

import android.content.res.Resources
import android.view.View
import com.ss.union.interactstory.fiction.setAntiQuickClickListener

/** dp to px with the system density. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** Shows the view (loading, error, a task group); it takes the taps on it, so they don't reach the views below. */
fun View.click() {
    visibility = View.VISIBLE
    isClickable = true
}

/** Hides the view again. */
fun View.unClick() {
    visibility = View.GONE
    isClickable = false
}

fun View.setClickAction(listener: (View) -> Unit) = setAntiQuickClickListener(listener)

fun View.setClickListener(listener: (View) -> Unit) = setAntiQuickClickListener(listener)
