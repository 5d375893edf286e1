/*
 * Bare view holder that only wraps an item view, with no binding or extra state.
 */
package com.ss.union.interactstory.comment.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CommentViewHolder extends RecyclerView.ViewHolder {

    public CommentViewHolder(View itemView) {
        super(itemView);
    }
}
