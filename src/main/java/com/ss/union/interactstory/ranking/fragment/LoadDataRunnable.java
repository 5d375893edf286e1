/*
 * Runnable that RankingFragment.initTracking posts with a 300 ms delay to start the first page
 * load.
 */
package com.ss.union.interactstory.ranking.fragment;

public final class LoadDataRunnable implements Runnable {
    private final RankingFragment fragment;

    LoadDataRunnable(RankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadData();
    }
}
