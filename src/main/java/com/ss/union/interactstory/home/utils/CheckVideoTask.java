/*
 * Posted by VideoPlayChecker.checkVideoDelayed; when run, calls checkVideoItems on its owner to
 * redo the visibility check.
 */
package com.ss.union.interactstory.home.utils;

public final class CheckVideoTask implements Runnable {
    private final VideoPlayChecker owner;

    CheckVideoTask(VideoPlayChecker owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.checkVideoItems();
    }
}
