/*
 * Passes the clicked view to the fragment's onHistoryClicked, unless PatchProxy reports the call
 * as supported.
 */
package com.ss.union.interactstory.mine;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * The type Mine click listener.
 */
/* package */final class MineClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final MineFragment fragment;

    /**
     * Instantiates a new Mine click listener.
     */
    /* package */MineClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7507).isSupported) {
            return;
        }
        // The view passes through unchanged, so the fragment receives the exact view that was
        // clicked.
        fragment.onHistoryClicked(v);
    }
}
