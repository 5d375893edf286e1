/*
 * Click listener that forwards each click, with the clicked view, to the stored fragment's
 * hideLoadingView method.
 */
package com.ss.union.interactstory.base.fragment;

import android.view.View;

public final class HideLoadingClickListener implements View.OnClickListener {
    private final BaseEngineWebFragment fragment;

    HideLoadingClickListener(BaseEngineWebFragment fragment) {
        this.fragment  = fragment ;
    }
    @Override public void onClick(View view) {
        fragment.hideLoadingView(view );
    }
}
