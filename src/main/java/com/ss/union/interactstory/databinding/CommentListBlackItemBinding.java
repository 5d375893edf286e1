/*
 * Declares the view handles for the black comment list row, together with the Comment it shows,
 * and offers static inflate methods that build the binding from
 * R.layout.is_comment_list_black_item. The three-argument inflate asks PatchProxy.proxy first and
 * returns its result when isSupported is reported. Otherwise it passes the default
 * DataBindingComponent to the four-argument overload, which inflates through
 * ViewDataBinding.inflateInternal and casts the result. Unlike CommentItemBinding it has no
 * locationTv, so its constructor takes one view fewer.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.model.comment.Comment;

public abstract class CommentListBlackItemBinding extends ViewDataBinding {
    /**
     * The static hook that both inflate methods read; CommentListBlackItemBindingImpl uses its own
     * redirect3 field instead.
     */
    public static ChangeQuickRedirect redirect;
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
    public final SimpleDraweeView userAvatar;
    public final LinearLayout userInfoLl;
    public final SimpleDraweeView userMedal;
    public final TextView userName;
    /**
     * Set through the abstract setComment; the subclass reads it when rebinding.
     */
    protected Comment comment;

    /**
     * Each view is stored as given, and a subclass must pass its views in this parameter order.
     */
    public CommentListBlackItemBinding(Object obj, View view, int i, ImageView authorLikeIv, LinearLayout authorLikeLl, TextView authorLikeTv, ImageView commentIv, RelativeLayout commentLikeRl, LinearLayout commentReplyLl, LinearLayout commentReplyView, TextView commentTimeTv, TextView contentTv, TextView fullTextTv, ImageView likedIv, TextView likedTv, SimpleDraweeView userAvatar, LinearLayout userInfoLl, SimpleDraweeView userMedal, TextView userName) {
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
        this.userAvatar = userAvatar;
        this.userInfoLl = userInfoLl;
        this.userMedal = userMedal;
        this.userName = userName;
    }

    public abstract void setComment(Comment comment);

    public static CommentListBlackItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is boxed as a Byte, 1 for true and 0 for false, so that it fits the
        // Object array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, null, redirect, true, 3992);
        // When isSupported is true, the cast relies on proxy.result being a
        // CommentListBlackItemBinding.
        return proxy.isSupported ? (CommentListBlackItemBinding) proxy.result : inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommentListBlackItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // The cast holds only if the inflated layout produces this binding type; obj is passed on
        // as the binding component.
        return (CommentListBlackItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.is_comment_list_black_item, viewGroup, attachToParent, obj);
    }
}
