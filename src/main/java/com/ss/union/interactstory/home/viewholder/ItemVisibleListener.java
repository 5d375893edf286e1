package com.ss.union.interactstory.home.viewholder;

import android.util.SparseBooleanArray;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.utils.ExposureHelper;

/**
 * Bridges ExposureHelper callbacks to the holder. The stored map is the one kept in
 * category.expandedStates for this outer position, so its marks outlive the listener. pos is the
 * inner grid position.
 */
public final class ItemVisibleListener implements ExposureHelper.ExposureListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MultiFictionCardViewHolder viewHolder;
    private final SparseBooleanArray exposureStates;
    private final int position;

    ItemVisibleListener(MultiFictionCardViewHolder viewHolder, SparseBooleanArray exposureStates, int position) {
        this.viewHolder = viewHolder;
        this.exposureStates = exposureStates;
        this.position = position;
    }

    @Override
    public void onVisibilityChanged(View view, boolean visible, int pos) {
        if (PatchProxy.proxy(new Object[]{view, new Byte(visible ? (byte) 1 : (byte) 0), new Integer(pos)}, this,
                changeQuickRedirect, false, 6613).isSupported) {
            return;
        }
        viewHolder.onInnerItemVisible(exposureStates, position, view, visible, pos);
    }
}
