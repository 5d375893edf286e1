/*
 * Observer for HomeFragmentNew's selected-index LiveData.
 */
package com.ss.union.interactstory.home;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class HomeProgressObserver implements Observer {
    public static ChangeQuickRedirect changeRedirect;
    private final HomeFragmentNew fragment;

    HomeProgressObserver(HomeFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeRedirect, false, 6324).isSupported) return;

        // The value must be a non-null Integer. It is widened to float and handed to
        // updateScrollProgress as header fade progress.
        fragment.updateScrollProgress(((Integer) obj).floatValue());
    }
}
