/*
 * Click handler for one fiction search row, holding the adapter, row position, fiction and list of
 * emphasized fields captured when the row was bound. A click forwards all of them, with the
 * clicked view, to FictionAdapter.onFictionClicked.
 */
package com.ss.union.interactstory.search.adapter;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.core.Fiction;

import java.util.List;

public final class FictionClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final Fiction    fiction;
    private final FictionAdapter adapter;
    private final int            position;
    /**
     * Holds the emphasized field names, not the fiction's Tags objects.
     */
    private final List           tags;

    FictionClickListener(FictionAdapter adapter, int position, Fiction fiction, List tags) {
        this.adapter = adapter;
        this.position = position;
        this.fiction = fiction;
        this.tags = tags;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8826).isSupported) {
            return;
        }

        adapter.onFictionClicked(position, fiction, tags, v);
    }
}
