/*
 * Passes a tag selection from one row's TagAdapter on to TagVerticalAdapter.onTagSelected,
 * together with that adapter, so the owner knows which row fired and can read that adapter's
 * selected set; when the proxy result reports itself supported, the owner is not called.
 */
package com.ss.union.interactstory.category.adapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.category.adapter.model.SortBean;

public final class TagSelectCallback implements TagAdapter.OnTagSelectedListener {
    public static ChangeQuickRedirect quickRedirect;
    private final TagVerticalAdapter owner;
    private final TagAdapter tagAdapter;

    TagSelectCallback(TagVerticalAdapter owner, TagAdapter tagAdapter) {
        this.owner = owner;
        this.tagAdapter = tagAdapter;
    }

    @Override
    public void onTagSelected(SortBean tag) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {tag}, this, quickRedirect, false, 1504);
        if (result.isSupported) {
            return;
        }
        owner.onTagSelected(tagAdapter, tag);
    }
}
