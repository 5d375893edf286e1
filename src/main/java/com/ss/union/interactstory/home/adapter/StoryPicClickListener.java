/*
 * Forwards a cover click to the holder with the entry captured at bind time, opening fiction
 * detail and tracking it as storypic.
 */
package com.ss.union.interactstory.home.adapter;

import android.view.View;

import com.ss.union.model.AmWay;

public final class StoryPicClickListener implements View.OnClickListener {
    private final AmwayInnerAdapter.InnerItemViewHolder holder;
    private final AmWay way;

    StoryPicClickListener(AmwayInnerAdapter.InnerItemViewHolder holder, AmWay way) {
        this.holder = holder;
        this.way = way;
    }

    @Override
    public void onClick(View view) {
        holder.onStoryPicClick(way, view);
    }
}
