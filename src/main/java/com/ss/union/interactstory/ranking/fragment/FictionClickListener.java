/*
 * Adapts the adapter's raw item callback to RankingFragment.onFictionClick by casting the item to
 * Fiction. The adapter passes only Fiction values, so the cast holds.
 */
package com.ss.union.interactstory.ranking.fragment;

import com.ss.union.interactstory.ranking.adapter.RankingAdapter;
import com.ss.union.model.core.Fiction;

public final class FictionClickListener implements RankingAdapter.OnItemClickListener {
    private final RankingFragment fragment;
    FictionClickListener(RankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, Object item) {
        fragment.onFictionClick(position, (Fiction) item);
    }
}
