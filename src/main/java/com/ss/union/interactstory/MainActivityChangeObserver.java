/*
 * LiveData observer that hands each emitted value to MainActivity.showDailySignInDialog as a
 * Boolean.
 */
package com.ss.union.interactstory;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class MainActivityChangeObserver implements Observer {
    /** static field for hotfix patch. **/
    public static ChangeQuickRedirect quickRedirect;

    private final MainActivity activity;

    MainActivityChangeObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        if (PatchProxy.proxy(new Object[]{t}, this, quickRedirect, false, 570).isSupported) {
            return;
        }
        // A null value passes the cast unchanged; any value that is not a Boolean throws
        // ClassCastException here.
        activity.showDailySignInDialog((Boolean) t);
    }
}
