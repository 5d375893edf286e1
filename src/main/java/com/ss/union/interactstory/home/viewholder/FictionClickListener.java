/*
 * Click listener fixed to one fiction and its position at construction. Each click forwards them,
 * with the clicked view, to a FictionCardHolder.UpgradeCallback's onFictionClick, so each bind
 * needs a new listener.
 */
package com.ss.union.interactstory.home.viewholder;

import android.view.View;

import com.ss.union.model.core.Fiction;

public final class FictionClickListener implements View.OnClickListener {

    private final FictionCardHolder.UpgradeCallback holder;
    private final Fiction fiction;
    private final int position;

    FictionClickListener(FictionCardHolder.UpgradeCallback owner,
                         Fiction fiction,
                         int position) {
        this.holder = owner;
        this.fiction = fiction;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.onFictionClick(fiction, position, view);
    }
}
