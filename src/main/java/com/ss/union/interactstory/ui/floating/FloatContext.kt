/*
 * Gives floating-window code the application Context instead of an Activity.
 */
package com.ss.union.interactstory.ui.floating

import android.content.Context
import com.ss.union.core.AppContextHolder

object FloatContext {
    @JvmStatic
    fun get(): Context {
        return AppContextHolder.getApplication()
    }
}
