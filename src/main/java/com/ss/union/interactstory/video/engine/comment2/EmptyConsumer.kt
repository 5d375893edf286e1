/*
 * Shared no-op callback, passed to doOnSubscribe when nothing should happen on subscription.
 */
package com.ss.union.interactstory.video.engine.comment2

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal object EmptyConsumer : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
    }
}
