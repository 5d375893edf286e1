/*
 * Handles a click on one search-result row. It keeps the adapter, view holder and circle entity
 * captured at bind time and passes them, with the clicked view, to the adapter's
 * notifyItemClicked. Because the entity is fixed per listener, the callback reports the data the
 * row showed, while the adapter resolves the position itself.
 */
package com.ss.union.interactstory.community.search;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.community.CircleEntity;

public final class CircleSearchResultClickListener implements android.view.View.OnClickListener {
    // Set by the hotfix framework; a supported proxy result replaces the method body.
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CircleSearchResultAdapter adapter;
    private final CircleSearchResultAdapter.CircleSearchResultViewHolder holder;
    private final CircleEntity entity;

    /**
     * Package-private; in this code only the adapter's bind step creates it.
     */
    CircleSearchResultClickListener(CircleSearchResultAdapter adapter, CircleSearchResultAdapter.CircleSearchResultViewHolder holder, CircleEntity entity) {
        this.adapter = adapter;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2704).isSupported) {
            return;
        }
        adapter.notifyItemClicked(holder, entity, v);
    }
}
