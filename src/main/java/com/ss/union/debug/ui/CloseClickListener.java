/*
 * Click listener for the back icon in SSDebugActivity; calls onCloseClick, which finishes the
 * activity.
 */
package com.ss.union.debug.ui;

import android.view.View;

/**
 * CloseClickListener
 */
public final class CloseClickListener implements View.OnClickListener {

    private final SSDebugActivity activity;

    CloseClickListener(SSDebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onCloseClick(v);
    }
}
