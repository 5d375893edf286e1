/*
 * Observer on the view model's listState. It casts each value to BaseViewModel.ListState and
 * passes it to RankingFragment.onLoadStateChanged, which updates the refresh layout.
 */
package com.ss.union.interactstory.ranking.fragment;

import androidx.lifecycle.Observer;

import com.ss.union.interactstory.base.viewmodel.BaseViewModel;

public final class LoadStateObserver implements Observer {
    private final RankingFragment fragment;

    LoadStateObserver(RankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        fragment.onLoadStateChanged((BaseViewModel.ListState) o);
    }
}
