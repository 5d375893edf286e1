/*
 * Shared no-op Action, passed to doFinally when nothing needs to run.
 */
package com.ss.union.interactstory.video.engine.comment2

import io.reactivex.functions.Action

internal object EmptyAction : Action {
    override fun run() {
    }
}
