/*
 * Gives each comment list row a view holder that carries the data binding object attached to its
 * item view, so the adapter can set values through it.
 */
package com.ss.union.interactstory.comment.holder;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.union.interactstory.databinding.CommentItemBinding;

public class CommentBindingViewHolder extends RecyclerView.ViewHolder {

    public CommentItemBinding binding;

    public CommentBindingViewHolder(View itemView) {
        super(itemView);
        // The binding comes from the row view itself, so that view must be inflated from the
        // comment item layout for this cast to hold.
        binding = (CommentItemBinding) DataBindingUtil.bind(itemView);
    }
}
