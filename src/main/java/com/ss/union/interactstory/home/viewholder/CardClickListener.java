/*
 * Click listener that holds a card and its position from creation and forwards each click, with
 * the clicked view, to the owning FictionCardHolder's onCardClick.
 */
package com.ss.union.interactstory.home.viewholder;

import android.view.View;

import com.ss.union.model.home.Card;

public final class CardClickListener implements View.OnClickListener {

    private final FictionCardHolder holder;
    private final Card card;
    private final int position;

    CardClickListener(FictionCardHolder owner, Card card, int position) {
        this.holder = owner;
        this.card = card;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.onCardClick(card, position, view);
    }
}
