/*
 * Forwards an avatar click to the holder with the entry captured at bind time, opening the comment
 * author's profile and tracking headpic.
 */
package com.ss.union.interactstory.home.adapter;

import android.view.View;

import com.ss.union.model.AmWay;

public final class HeadPicClickListener implements View.OnClickListener {
    private final AmwayInnerAdapter.InnerItemViewHolder holder;
    private final AmWay way;

    HeadPicClickListener(AmwayInnerAdapter.InnerItemViewHolder holder, AmWay way) {
        this.holder = holder;
        this.way = way;
    }

    @Override
    public void onClick(View view) {
        holder.onHeadPicClick(way, view);
    }
}
