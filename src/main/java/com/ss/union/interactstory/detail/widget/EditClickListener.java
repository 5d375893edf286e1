/*
 * Click listener that forwards taps on the comment input field to its owner's onInputClick.
 */
package com.ss.union.interactstory.detail.widget;

import android.view.View;

public final class EditClickListener implements View.OnClickListener {
    private final CommentReplyView owner;

    EditClickListener(CommentReplyView owner) {
       this.owner = owner;
    }

    @Override
   public void onClick(View view) {
       owner.onInputClick(view);
    }
}
