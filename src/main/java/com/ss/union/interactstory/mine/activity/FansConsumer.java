package com.ss.union.interactstory.mine.activity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Tells the activity that a request of the captured load type has started.
 */
public final class FansConsumer implements Consumer<Disposable> {
    private final FansActivity activity;
    private final int type;

    FansConsumer(FansActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        activity.onRequestStart(type, disposable);
    }
}
