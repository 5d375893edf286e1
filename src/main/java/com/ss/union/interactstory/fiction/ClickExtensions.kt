package com.ss.union.interactstory.fiction

import android.view.View

// Click listeners that drop repeated taps; the names used across the pages all go to
// setAntiQuickClickListener.

fun View.setOnClick(listener: (View) -> Unit) = setAntiQuickClickListener(listener)

fun View.onClick(listener: (View) -> Unit) = setAntiQuickClickListener(listener)

fun View.setClickListener(listener: (View) -> Unit) = setAntiQuickClickListener(listener)

fun View.setOnDebounceClickListener(listener: (View) -> Unit) = setAntiQuickClickListener(listener)

fun View.setOnClickAction(listener: (View) -> Unit) = setAntiQuickClickListener(listener)
