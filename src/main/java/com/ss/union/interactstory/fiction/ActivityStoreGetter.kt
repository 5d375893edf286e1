/*
 * Returns the wrapped activity's ViewModelStore on each invocation, reading it from the activity
 * at call time.
 */
package com.ss.union.interactstory.fiction

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreGetter(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
