package com.ss.union.interactstory.comment.viewmodel;

import io.reactivex.c.d_2;

/**
 * One shared stateless instance for callbacks that must be supplied but should do nothing.
 */
final class NoopConsumer implements d_2 {
    static final d_2 INSTANCE = new NoopConsumer();

    NoopConsumer() {
    }

    @Override
    public void a(Object t) throws Exception {
        // no-op
    }
}
