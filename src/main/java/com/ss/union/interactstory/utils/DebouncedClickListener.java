/*
 * Calls the subclass's onSafeClick only when ViewUtils.isRapidClick finds no earlier click within
 * 100 ms. Because that timestamp is a static field, clicks on any debounced views inside the
 * window suppress each other.
 */
package com.ss.union.interactstory.utils;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * The click listener that ignores clicks following another one within 100 milliseconds.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10377).isSupported) {
            return;
        }
        if (ViewUtils.isRapidClick()) {
            return;
        }
        onSafeClick(v);
    }

    public abstract void onSafeClick(View view);
}
