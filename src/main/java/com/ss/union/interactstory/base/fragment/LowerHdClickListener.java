/*
 * Click listener that forwards each click, with the clicked view, to the stored fragment's
 * onLowerHdClick method.
 */
package com.ss.union.interactstory.base.fragment;

import android.view.View;

public final class LowerHdClickListener implements View.OnClickListener {
    private final BaseEngineWebFragment fragment;

    LowerHdClickListener(BaseEngineWebFragment fragment) {
        this.fragment  = fragment ;
    }
    @Override public void onClick(View view) {
        fragment.onLowerHdClick(view );
    }
}
