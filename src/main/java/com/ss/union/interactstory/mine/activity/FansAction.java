package com.ss.union.interactstory.mine.activity;

import io.reactivex.functions.Action;

/**
 * Tells the activity that a request of the captured load type has ended, whatever its result.
 */
public final class FansAction implements Action {
    private final FansActivity activity;
    private final int type;

    FansAction(FansActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void run() throws Exception {
        activity.onRequestEnd(type);
    }
}
