/*
 * Handles a click on one keyword row. It keeps the keyword adapter, the view holder, the bind-time
 * position and the raw keyword, and on click passes them with the clicked view to the adapter's
 * notifyKeywordClicked.
 */
package com.ss.union.interactstory.community.search;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class KeywordClickListener implements android.view.View.OnClickListener {
    // Set by the hotfix framework; a supported proxy result replaces the method body.
    public static ChangeQuickRedirect changeQuickRedirect;
    private final KeywordAdapter adapter;
    private final KeywordAdapter.KeywordViewHolder holder;
    /**
     * Fixed when the row was bound and never re-read from the holder, so it can differ from the
     * row's current adapter position.
     */
    private final int position;
    private final String keyword;

    /**
     * Package-private; in this code only KeywordAdapter.bindKeyword creates it.
     */
    KeywordClickListener(KeywordAdapter adapter, int position, KeywordAdapter.KeywordViewHolder holder, String wrappedKeyword) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        keyword = wrappedKeyword;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2650).isSupported) {
            return;
        }
        adapter.notifyKeywordClicked(position, holder, keyword, v);
    }
}
