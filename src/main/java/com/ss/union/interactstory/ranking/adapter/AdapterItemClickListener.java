/*
 * Click handler for one list row. It keeps the adapter, the row's position and its fiction as they
 * were at bind time, and passes them to RankingAdapter.notifyItemClick.
 */
package com.ss.union.interactstory.ranking.adapter;

import android.view.View;

import com.ss.union.model.core.Fiction;

public final class AdapterItemClickListener implements android.view.View.OnClickListener {
    private final RankingAdapter adapter;
    private final int position;
    private final Fiction fiction;

    AdapterItemClickListener(RankingAdapter adapter, int position, Fiction fiction) {
        this.adapter = adapter;
        this.position = position;
        this.fiction = fiction;
    }

    @Override
    public void onClick(View view) {
        adapter.notifyItemClick(position, this.fiction, view);
    }
}
