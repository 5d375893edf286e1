/*
 * Click listener for the card's more button. It keeps the holder, the card and the outer list
 * position given at bind time and passes them with the clicked view to openRecommendations, which
 * opens the recommendation page for the category theme and reports the click.
 */
package com.ss.union.interactstory.home.viewholder;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.home.Card;

public final class RecommendMoreClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MultiFictionCardViewHolder viewHolder;
    private final Card card;
    private final int position;

    RecommendMoreClickListener(MultiFictionCardViewHolder viewHolder, Card card, int position) {
        this.viewHolder = viewHolder;
        this.card = card;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6611).isSupported) {
            return;
        }
        viewHolder.openRecommendations(card, position, view);
    }
}
