/*
 * Click listener that forwards every click, with the clicked view, to MainActivity.onCollectClick
 * on the activity it was built with.
 */
package com.ss.union.interactstory;

import android.view.View;

public final class MainItemClickListener implements View.OnClickListener {

    private final MainActivity activity;

    MainItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onCollectClick(v);
    }
}
