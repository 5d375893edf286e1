/*
 * Forwards a tap on the income page's back icon, wired in IncomeActivity.bindListeners, to
 * IncomeActivity.onBackClicked with the same view. When PatchProxy.proxy reports isSupported, the
 * tap ends there and the activity is not called.
 */
package com.ss.union.interactstory.creatorcenter;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class BackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final IncomeActivity activity;

    BackClickListener(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        if (PatchProxy.proxy(new Object[]{it},
                this,
                changeQuickRedirect,
                false,
                3442).isSupported) {
            return;
        }

        this.activity.onBackClicked(it);
    }
}
