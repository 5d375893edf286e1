/*
 * Runnable that calls refresh on its BannerItemTypes holder each time it runs.
 */
package com.ss.union.interactstory.home.viewholder;

public final class RefreshRunnable implements Runnable {

    private final BannerItemTypes holder;

    RefreshRunnable(BannerItemTypes holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.refresh();
    }
}
