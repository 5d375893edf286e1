/*
 * Forwards each list item action, with its view, position, user and tag string, to
 * FansActivity.onItemClick, which chooses between the profile, follow and unfollow paths.
 */
package com.ss.union.interactstory.mine.activity;

import android.view.View;

import com.ss.union.interactstory.mine.history.MineListAdapter;
import com.ss.union.model.User;

public final class FansItemClickListener implements MineListAdapter.ItemActionListener {

    private final FansActivity fansActivity;

    FansItemClickListener(FansActivity fansActivity) {
        this.fansActivity = fansActivity;
    }

    @Override
    public void onItemAction(View view, int position, User user, String tag) {
        fansActivity.onItemClick(view, position, user, tag);
    }
}
