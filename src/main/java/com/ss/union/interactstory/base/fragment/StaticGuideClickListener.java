/*
 * Click listener that forwards each click, with the clicked view, to the stored fragment's
 * onStaticGuideClick method.
 */
package com.ss.union.interactstory.base.fragment;

import android.view.View;

public final class StaticGuideClickListener implements View.OnClickListener {
    private final BaseEngineWebFragment fragment;

    StaticGuideClickListener(BaseEngineWebFragment fragment) {
        this.fragment  = fragment ;
    }
    @Override public void onClick(View view) {
        fragment.onStaticGuideClick(view );
    }
}
