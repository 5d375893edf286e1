/*
 * Passes each View click to the held BaseHomeFragment's onViewClick. When the PatchProxy hook
 * reports the call as supported, nothing reaches the fragment.
 */
package com.ss.union.interactstory.home;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Forwards every click unchanged to the fragment's onViewClick.
 */
public final class HomeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    private final BaseHomeFragment fragment;

    HomeClickListener(BaseHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 6288).isSupported) return;

        fragment.onViewClick(view);
    }
}
