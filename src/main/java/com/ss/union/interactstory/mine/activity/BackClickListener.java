/*
 * Forwards a click on the title bar's back icon to FansActivity.onBackClick, which finishes the
 * activity.
 */
package com.ss.union.interactstory.mine.activity;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {

    private final FansActivity fansActivity;

    BackClickListener(FansActivity fansActivity) {
        this.fansActivity = fansActivity;
    }

    @Override
    public void onClick(View view) {
        fansActivity.onBackClick(view);
    }
}
