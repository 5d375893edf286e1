/*
 * Forwards a click on the network error reload text to FansActivity.onRetryClick, which reloads
 * from page 1.
 */
package com.ss.union.interactstory.mine.activity;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {

    private final FansActivity fansActivity;

    RetryClickListener(FansActivity fansActivity) {
        this.fansActivity = fansActivity;
    }

    @Override
    public void onClick(View view) {
        fansActivity.onRetryClick(view);
    }
}
