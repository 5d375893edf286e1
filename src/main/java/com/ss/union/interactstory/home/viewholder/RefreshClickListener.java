/*
 * Click listener for the change button. It forwards the card and outer position captured at bind
 * time to onRefreshClick, which shows the next page of four fictions, reports the change and
 * schedules exposure tracking for the new page.
 */
package com.ss.union.interactstory.home.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.home.Card;

public final class RefreshClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MultiFictionCardViewHolder viewHolder;
    private final Card card;
    private final int position;

    RefreshClickListener(MultiFictionCardViewHolder viewHolder, Card card, int position) {
        this.viewHolder = viewHolder;
        this.card = card;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6612).isSupported) {
            return;
        }
        viewHolder.onRefreshClick(card, position, view);
    }
}
