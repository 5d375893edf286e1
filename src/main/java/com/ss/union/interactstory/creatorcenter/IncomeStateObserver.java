/*
 * Observes the view model's load state. It casts each value to LoadState and hands it to
 * IncomeActivity.onStateChanged, which chooses between the loading, content and error views and
 * may fill the income summary.
 */
package com.ss.union.interactstory.creatorcenter;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.base.viewmodel.LoadStateLiveData.LoadState;

public final class IncomeStateObserver implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final IncomeActivity activity;

    IncomeStateObserver(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (PatchProxy.proxy(new Object[]{value},
                this,
                changeQuickRedirect,
                false,
                3440).isSupported) {
            return;
        }

        this.activity.onStateChanged((LoadState) value);
    }
}
