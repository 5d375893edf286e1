package com.ss.union.interactstory.home.utils;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Auto-play of the home feed's video cards, in the feed fragment's terms: the work is done by a
 * {@link VideoPlayChecker} of its own.
 */
public class HomeVideoAutoPlayChecker {

    private final VideoPlayChecker checker = VideoPlayChecker.getInstance();
    private boolean attached;

    public static HomeVideoAutoPlayChecker newInstance() {
        return new HomeVideoAutoPlayChecker();
    }

    private HomeVideoAutoPlayChecker() {
    }

    public void attach(RecyclerView recyclerView) {
        checker.setRecyclerView(recyclerView);
        attached = true;
    }

    /**
     * Screen y under which a video counts as visible (the top bar covers what is above it).
     */
    public void setPlayTop(int playTop) {
        checker.setTopOffset(playTop);
    }

    public void onDataRefreshed() {
        checker.checkVideoDelayed();
    }

    public void pause() {
        if (attached) {
            checker.onFragmentHidden();
        }
    }

    public void resume() {
        if (attached) {
            checker.onFragmentShown();
        }
    }
}
