/*
 * Exposure listener that relays each snap event (the view, its shown flag and its item type) to
 * the owning FictionCardHolder's onItemExposure.
 */
package com.ss.union.interactstory.home.viewholder;

import android.view.View;

import com.ss.union.interactstory.utils.ExposureHelper;

public final class MultiFictionSnapListener implements ExposureHelper.ExposureListener {

    private final FictionCardHolder owner;

    MultiFictionSnapListener(FictionCardHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onSnap(View v, boolean show, int itemType) {
        owner.onItemExposure(v, show, itemType);
    }
}
