package com.bd.ad.mira.floating.contract;

/** Stand-in for the floating view's reward item listener of the plug-in host. */
public interface LayerContract {
    void onDrawRewardClick(int index, long itemId);

    void onDrawRewardSuccess(int index, long itemId);
}
