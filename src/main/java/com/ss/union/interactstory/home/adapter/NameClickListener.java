/*
 * Forwards an author-name click to the holder with the captured entry, opening the author's
 * profile and tracking the name button.
 */
package com.ss.union.interactstory.home.adapter;

import android.view.View;

import com.ss.union.model.AmWay;

public final class NameClickListener implements View.OnClickListener {
    private final AmwayInnerAdapter.InnerItemViewHolder holder;
    private final AmWay way;

    NameClickListener(AmwayInnerAdapter.InnerItemViewHolder holder, AmWay way) {
        this.holder = holder;
        this.way = way;
    }

    @Override
    public void onClick(View view) {
        holder.onNameClick(way, view);
    }
}
