/*
 * Shared do-nothing Rx action, passed to doFinally where no cleanup is required.
 */
package com.ss.union.interactstory.comment.viewmodel;

import io.reactivex.functions.Action;

final class NoopAction implements Action {
    static final Action INSTANCE = new NoopAction();

    NoopAction() {
    }

    @Override
    public void run() throws Exception {
        // no-op
    }
}
