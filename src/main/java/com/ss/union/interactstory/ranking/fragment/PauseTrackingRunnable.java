/*
 * Runnable posted to the list after a load whose loadType is 1. It calls
 * RankingFragment.pauseTracking.
 */
package com.ss.union.interactstory.ranking.fragment;

public final class PauseTrackingRunnable implements Runnable {
    private final RankingFragment fragment;

    PauseTrackingRunnable(RankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.pauseTracking();
    }
}
