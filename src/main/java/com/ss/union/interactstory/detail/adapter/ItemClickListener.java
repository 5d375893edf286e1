/*
 * Forwards a click on a recommendation row, or on its read button, to RecommendAdapter.onItemClick
 * with the position captured at bind time.
 */
package com.ss.union.interactstory.detail.adapter;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/*package*/ final class ItemClickListener implements View.OnClickListener {

    private final RecommendAdapter adapter;

    /**
     * Adapter position captured at bind time, used to pick the fiction from the adapter's list.
     */
    private final int position;

    /*package*/ ItemClickListener(RecommendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 5494).isSupported) {
            return;
        }
        adapter.onItemClick(position,view);
    }

    public static ChangeQuickRedirect patchRedirect;
}
