package com.ss.union.interactstory.extensions

import android.view.View
import com.ss.union.interactstory.fiction.setAntiQuickClickListener

/** Click listener that drops repeated taps. */
fun View.onClick(listener: (View) -> Unit) = setAntiQuickClickListener(listener)
