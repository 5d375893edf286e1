/*
 * Forwards a cell click to the holder with the entry captured at bind time, which opens that
 * entry's comment detail.
 */
package com.ss.union.interactstory.home.adapter;

import android.view.View;

import com.ss.union.model.AmWay;

public final class ItemClickListener implements View.OnClickListener {
    private final AmwayInnerAdapter.InnerItemViewHolder holder;
    private final AmWay way;

    ItemClickListener(AmwayInnerAdapter.InnerItemViewHolder holder, AmWay way) {
        this.holder = holder;
        this.way = way;
    }

    @Override
    public void onClick(View view) {
        holder.onItemClick(way, view);
    }
}
