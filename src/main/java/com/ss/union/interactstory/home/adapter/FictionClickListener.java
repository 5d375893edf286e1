/*
 * Forwards a click to the adapter's onItemClick with the fiction and position captured at bind
 * time. The position stays fixed even if items later move.
 */
package com.ss.union.interactstory.home.adapter;

import android.view.View;

import com.ss.union.model.core.Fiction;

public final class FictionClickListener implements View.OnClickListener {
    private final FictionListAdapter adapter;
    private final Fiction fiction;
    private final int position;

    FictionClickListener(FictionListAdapter adapter, Fiction fiction, int position) {
        this.adapter = adapter;
        this.fiction = fiction;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.onItemClick(fiction, position, view);
    }
}
