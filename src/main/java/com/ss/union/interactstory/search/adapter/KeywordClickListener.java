/*
 * Click handler for one keyword prediction row, holding the adapter, the row position, the view
 * holder and the prediction captured at bind time. A click forwards them, with the clicked view,
 * to KeywordAdapter.onKeywordClicked, which reads the keyword from the holder's title text.
 */
package com.ss.union.interactstory.search.adapter;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.model.PredictionsBean;

public final class KeywordClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final PredictionsBean            bean;
    private final KeywordAdapter                   adapter;
    /**
     * Kept so the keyword can be read from the row's current title text at the moment of the
     * click.
     */
    private final KeywordAdapter.KeywordViewHolder holder;
    private final int                              position;

    KeywordClickListener(KeywordAdapter adapter, int position, KeywordAdapter.KeywordViewHolder holder,
            PredictionsBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8820).isSupported) {
            return;
        }

        adapter.onKeywordClicked(position, holder, bean, v);
    }
}
