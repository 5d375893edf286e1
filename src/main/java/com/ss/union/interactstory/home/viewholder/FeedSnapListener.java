/*
 * Exposure listener that relays each snap event (the view, whether it is shown, and its item type)
 * to a BannerItemTypes holder's onItemExposure.
 */
package com.ss.union.interactstory.home.viewholder;

import android.view.View;

import com.ss.union.interactstory.utils.ExposureHelper;

public final class FeedSnapListener implements ExposureHelper.ExposureListener {

    private final BannerItemTypes feedHolder;

    FeedSnapListener(BannerItemTypes feedHolder) {
        this.feedHolder = feedHolder;
    }

    @Override
    public void onSnap(View v, boolean show, int itemType) {
        feedHolder.onItemExposure(v, show, itemType);
    }
}
