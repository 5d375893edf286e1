/*
 * Forwards a tap on the title bar's right-hand text, wired in IncomeActivity.bindListeners, to
 * IncomeActivity.onDetailClicked with the same view. When PatchProxy.proxy reports isSupported,
 * the tap ends there and the activity is not called.
 */
package com.ss.union.interactstory.creatorcenter;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class DetailClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final IncomeActivity activity;

    DetailClickListener(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        if (PatchProxy.proxy(new Object[]{it},
                this,
                changeQuickRedirect,
                false,
                3443).isSupported) {
            return;
        }

        this.activity.onDetailClicked(it);
    }
}
