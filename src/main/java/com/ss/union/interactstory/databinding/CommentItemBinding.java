/*
 * Declares the view handles for one comment row and a slot for the Comment it shows. The
 * constructor takes views that a subclass has already found and stores each one in a public final
 * field, so callers reach the views directly. The Comment is kept in a protected field and is
 * changed only through the abstract setComment. CommentItemBindingImpl implements setComment so
 * that it updates that field and schedules a rebind of the author name.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.model.comment.Comment;

public abstract class CommentItemBinding extends ViewDataBinding {
    public final ImageView authorLikeIv;
    public final LinearLayout authorLikeLl;
    public final TextView authorLikeTv;
    public final ImageView commentIv;
    public final RelativeLayout commentLikeRl;
    public final LinearLayout commentReplyLl;
    public final LinearLayout commentReplyView;
    public final TextView commentTimeTv;
    public final TextView contentTv;
    public final TextView fullTextTv;
    public final ImageView likedIv;
    public final TextView likedTv;
    public final TextView locationTv;
    public final SimpleDraweeView userAvatar;
    public final LinearLayout userInfoLl;
    public final SimpleDraweeView userMedal;
    public final TextView userName;
    /**
     * Written by the subclass's setComment and read back by its executeBindings; null until a
     * Comment is set.
     */
    protected Comment comment;

    /**
     * Each view is stored exactly as passed. obj, view and i go straight to ViewDataBinding. A
     * subclass must pass its views in this parameter order, which differs from the slot order of
     * its bindings array.
     */
    public CommentItemBinding(Object obj, View view, int i, ImageView authorLikeIv, LinearLayout authorLikeLl, TextView authorLikeTv, ImageView commentIv, RelativeLayout commentLikeRl, LinearLayout commentReplyLl, LinearLayout commentReplyView, TextView commentTimeTv, TextView contentTv, TextView fullTextTv, ImageView likedIv, TextView likedTv, TextView locationTv, SimpleDraweeView userAvatar, LinearLayout userInfoLl, SimpleDraweeView userMedal, TextView userName) {
        super(obj, view, i);
        this.authorLikeIv = authorLikeIv;
        this.authorLikeLl = authorLikeLl;
        this.authorLikeTv = authorLikeTv;
        this.commentIv = commentIv;
        this.commentLikeRl = commentLikeRl;
        this.commentReplyLl = commentReplyLl;
        this.commentReplyView = commentReplyView;
        this.commentTimeTv = commentTimeTv;
        this.contentTv = contentTv;
        this.fullTextTv = fullTextTv;
        this.likedIv = likedIv;
        this.likedTv = likedTv;
        this.locationTv = locationTv;
        this.userAvatar = userAvatar;
        this.userInfoLl = userInfoLl;
        this.userMedal = userMedal;
        this.userName = userName;
    }

    /**
     * Implementations are expected to store the Comment and request a rebind.
     */
    public abstract void setComment(Comment comment);
}
