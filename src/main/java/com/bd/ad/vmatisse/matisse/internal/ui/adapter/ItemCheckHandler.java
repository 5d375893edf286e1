/*
 * Applies one check-box tap to the host's selection. Unchecking removes the item; checking adds it
 * only while the count is under maxSelectable. At the limit a throttled toast is shown and the
 * method returns before onUpdate, so the host sees no change.
 */
package com.bd.ad.vmatisse.matisse.internal.ui.adapter;

import android.content.Context;
import android.widget.Toast;

import com.bd.ad.vmatisse.matisse.internal.entity.Item;
import com.bd.ad.vmatisse.matisse.internal.entity.MatisseConfig;
import com.bd.ad.vmatisse.matisse.internal.model.SelectedItemCollection;
import com.bd.ad.vmatisse.matisse.internal.ui.MediaSelectionFragment;
import com.bd.ad.vmatisse.matisse.ui.CenterToast;

/**
 * Picks or unpicks an item in the host's selection, up to maxSelectable, and tells the host.
 */
public final class ItemCheckHandler {

    private ItemCheckHandler() {
    }

    /**
     * The host must be a Context, for the toast, and a SelectionUpdateListener, for the selection
     * and the update call.
     */
    public static <T extends Context & MediaSelectionFragment.SelectionUpdateListener> void handle(
            T host, Item item, boolean isChecked) {
        SelectedItemCollection selection = host.provideSelectedItemCollection();
        int maxSelectable = MatisseConfig.getInstance().maxSelectable;
        if (!isChecked) {
            selection.remove(item);
        } else if (selection.count() < maxSelectable) {
            selection.add(item);
        } else {
            CenterToast.makeText(host, "最多只能选择" + maxSelectable + "张", Toast.LENGTH_SHORT).showThrottled();
            return;
        }
        host.onUpdate();
    }
}
