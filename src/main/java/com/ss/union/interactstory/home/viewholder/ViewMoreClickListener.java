/*
 * Stateless click listener shared through a single static instance; the private constructor stops
 * other code from making more. Each click delegates to ViewMoreCardHolder.onViewMoreClick.
 */
package com.ss.union.interactstory.home.viewholder;

import android.view.View;

public final class ViewMoreClickListener implements View.OnClickListener {

    static final View.OnClickListener instance = new ViewMoreClickListener();

    private ViewMoreClickListener() {
    }

    @Override
    public void onClick(View view) {
        ViewMoreCardHolder.onViewMoreClick(view);
    }
}
