/*
 * Click listener that forwards every click, with the clicked view, to
 * MainActivity.onHalfScreenConfirm on the activity it was built with.
 */
package com.ss.union.interactstory;

import android.view.View;

public final class MainActionClickListener implements View.OnClickListener {

    private final MainActivity activity;

    MainActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onHalfScreenConfirm(v);
    }
}
