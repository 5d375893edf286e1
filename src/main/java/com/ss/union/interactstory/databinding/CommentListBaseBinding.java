/*
 * Holds the comment list's RecyclerView, its see-more view and the binding of the included
 * empty-state layout. The constructor registers the included binding with setContainedBinding, so
 * a subclass gets all three already stored as public final fields.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.union.interactstory.detail.widget.SeeMoreView;

public abstract class CommentListBaseBinding extends ViewDataBinding {
    public final RecyclerView commentRv;
    public final SeeMoreView commentSeeMoreView;
    public final TakeSofaItemBinding commentListEmpty;

    @SuppressWarnings("deprecation")
    public CommentListBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView commentRv, SeeMoreView commentSeeMoreView, TakeSofaItemBinding commentListEmpty) {
        super(bindingComponent, root, localFieldCount);
        this.commentRv = commentRv;
        this.commentSeeMoreView = commentSeeMoreView;
        this.commentListEmpty = commentListEmpty;
        setContainedBinding(this.commentListEmpty);
    }
}
