/*
 * Forwards a tap on the month selector label to IncomeActivity.onTimeCheckClicked, which opens the
 * month picker and records two tracking events. It keeps only the activity it is constructed with.
 */
package com.ss.union.interactstory.creatorcenter;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class TimeCheckClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final IncomeActivity activity;

    TimeCheckClickListener(IncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        if (PatchProxy.proxy(new Object[]{it},
                this,
                changeQuickRedirect,
                false,
                3444).isSupported) {
            return;
        }

        this.activity.onTimeCheckClicked(it);
    }
}
