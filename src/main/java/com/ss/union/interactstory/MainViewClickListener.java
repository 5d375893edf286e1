/*
 * Click listener that forwards every click, with the clicked view, to
 * MainActivity.onHalfScreenBack on the activity it was built with.
 */
package com.ss.union.interactstory;

import android.view.View;

public final class MainViewClickListener implements View.OnClickListener {

    private final MainActivity activity;

    MainViewClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onHalfScreenBack(v);
    }
}
