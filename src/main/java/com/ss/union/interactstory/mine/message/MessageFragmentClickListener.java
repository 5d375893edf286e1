/*
 * Click listener that hands each click, with the clicked view, to the fragment's onRetryClick,
 * unless the patch proxy reports the call as supported.
 */
package com.ss.union.interactstory.mine.message;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class MessageFragmentClickListener
        implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Final reference set once by the package-private constructor.
     */
    private final MessageFragment fragment;

    MessageFragmentClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8146).isSupported) {
            return;
        }
        fragment.onRetryClick(view);
    }
}
