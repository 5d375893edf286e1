/*
 * LiveData observer that casts each changed value to String and gives it to the fragment's
 * onUnreadChanged.
 */
package com.ss.union.interactstory.mine.message;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class MessageFragmentObserver
        implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final MessageFragment fragment;

    MessageFragmentObserver(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 8149).isSupported) {
            return;
        }
        // A value that is not a String throws ClassCastException. Null passes through the cast
        // unchanged.
        fragment.onUnreadChanged(((String) value));
    }
}
