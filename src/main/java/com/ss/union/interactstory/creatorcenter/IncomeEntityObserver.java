/*
 * Observes the view model's selected month. It casts each new value to MonthIncomeEntity and
 * passes it to IncomeActivity.onIncomeChanged, which refreshes the month summary. A value of any
 * other type fails the cast with ClassCastException.
 */
package com.ss.union.interactstory.creatorcenter;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.creator.MonthIncomeEntity;

public final class IncomeEntityObserver implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final IncomeActivity activity;

    IncomeEntityObserver(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (PatchProxy.proxy(new Object[]{value},
                this,
                changeQuickRedirect,
                false,
                3441).isSupported) {
            return;
        }

        this.activity.onIncomeChanged((MonthIncomeEntity) value);
    }
}
