/*
 * Adapts ExposureHelper's item-shown callback to DoubleDeckCommentActivity.onItemShow, passing the
 * view, visibility flag and position unchanged.
 */
package com.ss.union.interactstory.comment;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.utils.ExposureHelper;

public final class DoubleDeckExposureListener implements ExposureHelper.ExposureListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final DoubleDeckCommentActivity activity;

    /**
     * Nothing is filtered here, so every callback from the helper reaches the activity.
     */
    DoubleDeckExposureListener(DoubleDeckCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemShow(View itemView, boolean percentVisit, int pos) {
        if (PatchProxy.proxy(new Object[]{itemView, new Byte(percentVisit ? (byte) 1 : (byte) 0), new Integer(pos)}, this,
                changeQuickRedirect, false, 1627).isSupported) {
            return;
        }
        activity.onItemShow(itemView, percentVisit, pos);
    }
}
