package com.ss.union.interactstory.base.fragment;

/**
 * When run, calls onGuideTipsTimeout on the fragment it holds.
 */
public final class FragmentRefreshAction implements io.reactivex.functions.Action {
    private final BaseEngineWebFragment fragment;

    FragmentRefreshAction(BaseEngineWebFragment fragment) {
        this.fragment  = fragment ;
    }

    @Override public void run() {
        fragment.onGuideTipsTimeout();
    }
}
