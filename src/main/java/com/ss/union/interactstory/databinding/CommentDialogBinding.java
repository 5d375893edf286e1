/*
 * Declares the views of the comment dialog layout as public final fields that a subclass fills
 * once through the constructor. Two of the fields, emptyListTop and emptyListBottom, are
 * SofaBindingBase bindings rather than views, so the constructor registers each one as contained
 * in this binding. The remaining fields are plain references to a list, a title, an input view, a
 * refresh footer and a SmartRefreshLayout.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.ui.ISRefreshFooter;
import com.ss.union.interactstory.video.engine.CommentReplyDialogView;
import com.ss.union.widget.MediumTextView;

public abstract class CommentDialogBinding extends ViewDataBinding {
  /**
   * Built from an included layout. CommentDialogBindingImpl supplies it from include slot 1, and
   * emptyListBottom from slot 2.
   */
  public final SofaBindingBase emptyListTop;

  public final RecyclerView recyclerView;

  public final MediumTextView titleTv;

  public final CommentReplyDialogView commentReplyDialogView;

  public final ConstraintLayout rootLayout;

  public final SofaBindingBase emptyListBottom;

  public final ISRefreshFooter refreshFooter;

  public final SmartRefreshLayout refreshLayout;

  public CommentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SofaBindingBase emptyListTop, RecyclerView recyclerView, MediumTextView titleTv,
      CommentReplyDialogView commentReplyDialogView, ConstraintLayout rootLayout,
      SofaBindingBase emptyListBottom, ISRefreshFooter refreshFooter,
      SmartRefreshLayout refreshLayout) {
    // _localFieldCount tells the base how many observed local fields to track;
    // CommentDialogBindingImpl passes 2, one per nested binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyListTop = emptyListTop;
    // Each nested binding is passed to setContainedBinding() right after it is stored. A new nested binding field
    // needs the same call.
    setContainedBinding(this.emptyListTop);
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
    this.commentReplyDialogView = commentReplyDialogView;
    this.rootLayout = rootLayout;
    this.emptyListBottom = emptyListBottom;
    setContainedBinding(this.emptyListBottom);
    this.refreshFooter = refreshFooter;
    this.refreshLayout = refreshLayout;
  }
}
