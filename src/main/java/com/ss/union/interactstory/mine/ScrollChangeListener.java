/*
 * Relays every NestedScrollView scroll change to the fragment's onScrollChanged.
 */
package com.ss.union.interactstory.mine;

import androidx.core.widget.NestedScrollView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * The type Scroll change listener.
 */
/* package */final class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final MineFragment fragment;

    /**
     * Instantiates a new Scroll change listener.
     */
    /* package */ScrollChangeListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The four coordinates are boxed as Integer to fit the proxy's Object array. When the
        // proxy reports the call as supported, the fragment receives nothing.
        if (PatchProxy.proxy(new Object[]{v, new Integer(scrollX), new Integer(scrollY), new Integer(oldScrollX),
                new Integer(oldScrollY)}, this, changeQuickRedirect, false, 7513).isSupported) {
            return;
        }
        // All five arguments pass through in the same order, new coordinates before old ones.
        fragment.onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY);
    }
}
