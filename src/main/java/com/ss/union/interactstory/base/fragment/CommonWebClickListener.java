/*
 * Click listener that forwards every click, with the clicked view, to the stored
 * CommonWebFragment's onBackClicked method.
 */
package com.ss.union.interactstory.base.fragment;

import android.view.View;

public final class CommonWebClickListener implements View.OnClickListener {
    private final CommonWebFragment fragment;

    CommonWebClickListener(CommonWebFragment fragment) {
        this.fragment  = fragment ;
    }

    @Override public void onClick(View view) {
        fragment.onBackClicked(view );
    }
}
