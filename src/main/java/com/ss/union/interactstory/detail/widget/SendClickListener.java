/*
 * Click listener for the send button that forwards each tap to its owner's onSendClick, where
 * rapid repeats are filtered.
 */
package com.ss.union.interactstory.detail.widget;

import android.view.View;

public final class SendClickListener implements View.OnClickListener {
    private final CommentReplyView owner;

    SendClickListener(CommentReplyView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onSendClick(view);
    }
}
