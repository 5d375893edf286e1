/*
 * Runnable posted from the recommendation card that, when run, asks its MultiFictionCardViewHolder
 * to track exposure again for the outer list position fixed at construction.
 */
package com.ss.union.interactstory.home.viewholder;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class ExposureRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MultiFictionCardViewHolder viewHolder;
    private final int position;

    ExposureRunnable(MultiFictionCardViewHolder viewHolder, int position) {
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6614).isSupported) {
            return;
        }
        viewHolder.refreshExposure(position);
    }
}
