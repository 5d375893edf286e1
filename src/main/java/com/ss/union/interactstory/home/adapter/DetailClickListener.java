/*
 * Forwards a source-text click to the holder's detail handler, using the entry captured at bind
 * time, so fiction detail opens for that entry.
 */
package com.ss.union.interactstory.home.adapter;

import android.view.View;

import com.ss.union.model.AmWay;

public final class DetailClickListener implements View.OnClickListener {
    private final AmwayInnerAdapter.InnerItemViewHolder holder;
    private final AmWay way;

    DetailClickListener(AmwayInnerAdapter.InnerItemViewHolder holder, AmWay way) {
        this.holder = holder;
        this.way = way;
    }

    @Override
    public void onClick(View view) {
        holder.onDetailClick(way, view);
    }
}
