/*
 * Abstract binding base for a post detail item. It stores sixteen views and two included bindings,
 * the comment header and the empty-comment view. The constructor passes the component, root and
 * local field count to ViewDataBinding and assigns each argument to its field. It registers each
 * included binding as a contained binding right after storing it. ItemPostDetailBindingImpl relies
 * on these two fields to forward invalidation, lifecycle owners and binding passes.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.ui.RoundedConstraintLayout;

public abstract class PostBaseBinding extends ViewDataBinding {

  public final ConstraintLayout infoLayout;

  public final LinearLayout actionLayout;

  /**
   * ItemPostDetailBindingImpl treats this binding as local field 0, casting it in onFieldChange()
   * and raising dirty bit 1 when it changes.
   */
  public final OrderTypeItemBinding commentHeader;

  public final LinearLayout userLayout;

  public final ImageView circleIconView;

  public final RoundedConstraintLayout circleLayout;

  public final TextView circleNameView;

  public final TextView contentView;

  public final SimpleDraweeView headerAvatarView;

  public final SimpleDraweeView imageView;

  public final RecyclerView imagesList;

  public final TextView tabView;

  public final TextView timeView;

  public final TextView tagView;

  public final TextView userNameView;

  /**
   * ItemPostDetailBindingImpl treats this binding as local field 1, and its changes raise dirty
   * bit 2.
   */
  public final com.ss.union.interactstory.databinding.TakeSofaItemBinding commentEmpty;

  public final SimpleDraweeView medalView;

  public final LinearLayout userNameLayout;

  public PostBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout infoLayout, LinearLayout actionLayout,
      OrderTypeItemBinding commentHeader, LinearLayout userLayout,
      ImageView circleIconView, RoundedConstraintLayout circleLayout,
      TextView circleNameView,
      TextView contentView, SimpleDraweeView headerAvatarView, SimpleDraweeView imageView,
      RecyclerView imagesList, TextView tabView, TextView timeView, TextView tagView,
      TextView userNameView, com.ss.union.interactstory.databinding.TakeSofaItemBinding commentEmpty,
      SimpleDraweeView medalView, LinearLayout userNameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.commentHeader = commentHeader;
    // Called after the field is assigned, so the registered binding is the same one that callers
    // reach through commentHeader.
    setContainedBinding(this.commentHeader);
    this.userLayout = userLayout;
    this.circleIconView = circleIconView;
    this.circleLayout = circleLayout;
    this.circleNameView = circleNameView;
    this.contentView = contentView;
    this.headerAvatarView = headerAvatarView;
    this.imageView = imageView;
    this.imagesList = imagesList;
    this.tabView = tabView;
    this.timeView = timeView;
    this.tagView = tagView;
    this.userNameView = userNameView;
    this.commentEmpty = commentEmpty;
    // Same contained-binding registration as for commentHeader, made once the field holds the
    // empty-state binding.
    setContainedBinding(this.commentEmpty);
    this.medalView = medalView;
    this.userNameLayout = userNameLayout;
  }
}
