/*
 * Click listener that forwards each click on the "more" area, with the view, to its
 * SuggestCardHolder's onMoreClick.
 */
package com.ss.union.interactstory.home.viewholder;

import android.view.View;

public final class MoreClickListener implements View.OnClickListener {

    private final SuggestCardHolder holder;

    MoreClickListener(SuggestCardHolder func) {
        this.holder = func;
    }

    @Override
    public void onClick(View view) {
        holder.onMoreClick(view);
    }
}
