/*
 * Holds the fourteen view references of a comment item for a data binding. The constructor hands
 * the binding component, root view and local field count to ViewDataBinding, then stores each view
 * argument in the final field of the same name. CommentItemBinding2 is a subclass that supplies
 * these views from the slots that mapBindings fills.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Declares no abstract methods of its own. Callers reach the views through these public final
 * fields, and a concrete subclass must still supply executeBindings() and the other
 * ViewDataBinding hooks.
 */
public abstract class CommentItemBaseBinding extends ViewDataBinding {

  public final ImageView avatarView;

  public final LinearLayout infoLayout;

  public final TextView userNameView;

  public final ImageView authorLikeIcon;

  public final RelativeLayout commentLikeLayout;

  public final TextView authorLikeView;

  public final TextView commentTimeView;

  public final ImageView commentIcon;

  public final TextView likedIcon;

  public final TextView likedView;

  public final SimpleDraweeView locationView;

  public final LinearLayout userInfoLayout;

  public final SimpleDraweeView contentView;

  public final TextView medalView;

  public CommentItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, LinearLayout infoLayout, TextView userNameView,
      ImageView authorLikeIcon, RelativeLayout commentLikeLayout,
      TextView authorLikeView, TextView commentTimeView, ImageView commentIcon,
      TextView likedIcon, TextView likedView, SimpleDraweeView locationView,
      LinearLayout userInfoLayout, SimpleDraweeView contentView, TextView medalView) {
    // Java requires this super call before any field is set. The count is the number of observable
    // local fields that ViewDataBinding tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.infoLayout = infoLayout;
    this.userNameView = userNameView;
    this.authorLikeIcon = authorLikeIcon;
    this.commentLikeLayout = commentLikeLayout;
    this.authorLikeView = authorLikeView;
    this.commentTimeView = commentTimeView;
    this.commentIcon = commentIcon;
    this.likedIcon = likedIcon;
    this.likedView = likedView;
    this.locationView = locationView;
    this.userInfoLayout = userInfoLayout;
    this.contentView = contentView;
    this.medalView = medalView;
  }
}
