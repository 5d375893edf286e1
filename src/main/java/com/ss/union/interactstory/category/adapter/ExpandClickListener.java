/*
 * Forwards clicks on a tag row's expand arrow to TagVerticalAdapter.onExpandClick, passing along
 * the row's holder and the tag list captured when the row was bound.
 */
package com.ss.union.interactstory.category.adapter;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

public final class ExpandClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    private final TagVerticalAdapter owner;
    private final TagVerticalAdapter.TagViewHolder holder;
    /**
     * The untrimmed tag list, so each toggle can rebuild the shown tags from all of them.
     */
    private final List tags;

    ExpandClickListener(TagVerticalAdapter owner, TagVerticalAdapter.TagViewHolder holder, List tags) {
        this.owner = owner;
        this.holder = holder;
        this.tags = tags;
    }

    @Override
    public void onClick(View view) {
        // When the proxy result reports itself supported, the click ends here and the adapter is
        // not called.
        PatchProxyResult result = PatchProxy.proxy(new Object[] {view}, this, quickRedirect, false, 1505);
        if (result.isSupported) {
            return;
        }
        owner.onExpandClick(holder, tags, view);
    }
}
