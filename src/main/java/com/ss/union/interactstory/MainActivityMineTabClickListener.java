/*
 * Click listener that forwards clicks, with the clicked view, to MainActivity.onMineTabClick, so
 * the tab logic lives in the activity.
 */
package com.ss.union.interactstory;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class MainActivityMineTabClickListener implements View.OnClickListener {
    /** static field for hotfix patch. **/
    public static ChangeQuickRedirect quickRedirect;

    private final MainActivity activity;

    MainActivityMineTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When a hotfix patch reports the call as supported, it replaces the forward and the
        // activity is not called.
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 575).isSupported) {
            return;
        }
        activity.onMineTabClick(view);
    }
}
