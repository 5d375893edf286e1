package com.ss.union.interactstory.comment.viewmodel;

import io.reactivex.c.a_2;

/**
 * One shared stateless instance for callbacks that must be supplied but should do nothing.
 */
final class NoopAction implements a_2 {
    static final a_2 INSTANCE = new NoopAction();

    NoopAction() {
    }

    @Override
    public void a() throws Exception {
        // no-op
    }
}
