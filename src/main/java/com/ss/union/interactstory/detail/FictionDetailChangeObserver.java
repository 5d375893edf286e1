/*
 * LiveData observer that passes each emitted value to FictionDetailActivity.onReplyPostResult as a
 * Boolean.
 */
package com.ss.union.interactstory.detail;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class FictionDetailChangeObserver implements Observer<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FictionDetailActivity activity;

    FictionDetailChangeObserver(FictionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 5058).isSupported) {
            return;
        }

        // Emitted values must be Boolean or null, because anything else fails this cast.
        activity.onReplyPostResult((Boolean) object);
    }
}
