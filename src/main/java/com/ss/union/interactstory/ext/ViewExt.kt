package com.ss.union.interactstory.ext

import android.content.res.Resources
import android.view.View
import com.ss.union.interactstory.fiction.setAntiQuickClickListener

/** dp to px with the system density. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** Makes the view take the taps on it, so they don't reach the views below (loading, error). */
fun View.click() {
    isClickable = true
}

/** Lets the taps through again. */
fun View.unClick() {
    isClickable = false
}

fun View.setClickAction(listener: (View) -> Unit) = setAntiQuickClickListener(listener)

fun View.setClickListener(listener: (View) -> Unit) = setAntiQuickClickListener(listener)
