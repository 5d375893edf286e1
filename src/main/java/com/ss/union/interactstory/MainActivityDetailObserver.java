/*
 * LiveData observer that passes each emitted value to MainActivity.onFictionDetailLoaded as a
 * FictionDetail.
 */
package com.ss.union.interactstory;

import androidx.lifecycle.Observer;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.FictionDetail;

public final class MainActivityDetailObserver implements Observer {
    /** static field for hotfix patch. **/
    public static ChangeQuickRedirect quickRedirect;

    private final MainActivity activity;

    MainActivityDetailObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        if (PatchProxy.proxy(new Object[]{t}, this, quickRedirect, false, 576).isSupported) {
            return;
        }
        // A null value passes the cast unchanged; any value that is not a FictionDetail throws
        // ClassCastException here.
        activity.onFictionDetailLoaded((FictionDetail) t);
    }
}
