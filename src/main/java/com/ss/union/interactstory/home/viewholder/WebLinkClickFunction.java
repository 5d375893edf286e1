/*
 * Kotlin one-argument function that holds a card and its position from bind. When invoked with the
 * clicked view, it casts the argument to View and returns the owner's onWebLinkClick result, which
 * is Unit.
 */
package com.ss.union.interactstory.home.viewholder;

import android.view.View;

import com.ss.union.model.home.Card;

import kotlin.jvm.functions.Function1;

public final class WebLinkClickFunction implements Function1 {

    private final WebLinkCardHolder owner;
    private final Card card;
    private final int position;

    WebLinkClickFunction(WebLinkCardHolder owner,
                         Card card,
                         int position) {
        this.owner = owner;
        this.card = card;
        this.position = position;
    }

    @Override
    public Object invoke(Object view) {
        return owner.onWebLinkClick(card, position, (View) view);
    }
}
