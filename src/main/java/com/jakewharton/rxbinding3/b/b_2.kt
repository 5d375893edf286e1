package com.jakewharton.rxbinding3.b

import android.view.View
import io.reactivex.Observable

/** Emits on each click of this view. */
public fun View.clicks(): Observable<Unit> = c_2(this)
