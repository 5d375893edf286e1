/*
 * Observer on the view model's loadState. It casts each value to RankingViewModel.RankingLoadState
 * and passes it to RankingFragment.onRankingLoaded, which fills the list or shows the error view.
 */
package com.ss.union.interactstory.ranking.fragment;

import androidx.lifecycle.Observer;

import com.ss.union.interactstory.ranking.viewmodel.RankingViewModel;

public final class RankingStateObserver implements Observer {
    private final RankingFragment fragment;

    RankingStateObserver(RankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        fragment.onRankingLoaded((RankingViewModel.RankingLoadState) o);
    }
}
