/*
 * Receives item clicks from ReadingAdapter and forwards each clicked User.PlayRecordBean unchanged
 * to the fragment's onPlayRecordClicked.
 */
package com.ss.union.interactstory.mine;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.mine.history.ReadingAdapter;
import com.ss.union.model.User;

/**
 * The type Play record listener.
 */
/* package */final class PlayRecordListener implements ReadingAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final MineFragment fragment;

    /**
     * Instantiates a new Play record listener.
     */
    /* package */PlayRecordListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(User.PlayRecordBean item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 7511).isSupported) {
            return;
        }
        // The item is neither checked nor copied, so a null item reaches the fragment as null.
        fragment.onPlayRecordClicked(item);
    }
}
