/*
 * Touch listener that lets DoubleDeckCommentActivity.onReplyAreaTouch handle each touch event on
 * the view it is set on.
 */
package com.ss.union.interactstory.comment;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class DoubleDeckTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final DoubleDeckCommentActivity activity;

    DoubleDeckTouchListener(DoubleDeckCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 1623);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The returned boolean tells the view system whether the touch was consumed; true stops
        // the view's own handling of that event.
        return activity.onReplyAreaTouch(v, event);
    }
}
