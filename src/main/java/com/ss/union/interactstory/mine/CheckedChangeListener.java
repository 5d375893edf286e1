/*
 * Forwards each checked-state change, together with its button, to the fragment's
 * onUpdateSwitchToggled.
 */
package com.ss.union.interactstory.mine;

import android.widget.CompoundButton;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * The type Checked change listener.
 */
/* package */final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final MineFragment fragment;

    /**
     * Instantiates a new Checked change listener.
     */
    /* package */CheckedChangeListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        // The boolean is boxed as a Byte, 1 for checked and 0 for unchecked, to fit the proxy's
        // Object array. When the proxy reports the call as supported, the fragment is not told.
        if (PatchProxy.proxy(new Object[]{btn, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 7512).isSupported) {
            return;
        }
        fragment.onUpdateSwitchToggled(btn, isChecked);
    }
}
