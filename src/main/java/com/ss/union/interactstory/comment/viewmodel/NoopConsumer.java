/*
 * Shared do-nothing Rx consumer, passed to doOnSubscribe where no subscribe step is required.
 */
package com.ss.union.interactstory.comment.viewmodel;

import io.reactivex.functions.Consumer;

final class NoopConsumer implements Consumer {
    static final Consumer INSTANCE = new NoopConsumer();

    NoopConsumer() {
    }

    @Override
    public void accept(Object t) throws Exception {
        // no-op
    }
}
