/*
 * Posted by VideoPlayChecker.onFragmentShown; when run, calls checkVideoItemsAfterShow on its
 * owner to redo the visibility check.
 */
package com.ss.union.interactstory.home.utils;

public final class ShowVideoTask implements Runnable {
    private final VideoPlayChecker owner;

    ShowVideoTask(VideoPlayChecker owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.checkVideoItemsAfterShow();
    }
}
