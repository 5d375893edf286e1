/*
 * Shared stateless click handler: INSTANCE is the one object in use.
 */
package com.ss.union.interactstory.mine;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Click listener that forwards to the static MineFragment.doNothing.
 */
/* package */final class StaticClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Being private, the constructor leaves INSTANCE as the only object, so every user within the
     * package shares it.
     */
    private StaticClickListener() {
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7506).isSupported) {
            return;
        }
        MineFragment.doNothing(v);
    }

    /* package */static final View.OnClickListener INSTANCE = new StaticClickListener();
}
