package com.ss.union.interactstory.mine;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * The type Mine view click listener.
 */
/* package */final class MineViewClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final MineFragment fragment;

    /**
     * Instantiates a new Mine view click listener.
     */
    /* package */MineViewClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Clicks go to onDownloadClicked with the clicked view passed on unchanged; the view holding
     * this listener keeps the fragment reachable.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7514).isSupported) {
            return;
        }
        fragment.onDownloadClicked(v);
    }
}
