/*
 * Forwards a footer click to the footer holder with its captured entry, which is null because the
 * footer is bound with null, so the handler opens the wall screen.
 */
package com.ss.union.interactstory.home.adapter;

import android.view.View;

import com.ss.union.model.AmWay;

public final class FooterClickListener implements View.OnClickListener {
    private final AmwayInnerAdapter.FooterViewHolder footerHolder;
    private final AmWay way;

    FooterClickListener(AmwayInnerAdapter.FooterViewHolder footerHolder, AmWay way) {
        this.footerHolder = footerHolder;
        this.way = way;
    }

    @Override
    public void onClick(View view) {
        footerHolder.onFooterClick(way, view);
    }
}
