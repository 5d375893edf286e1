/*
 * Holds the views of a two-level list dialog: a title, a close button, a refreshable list with
 * header and footer, a reply input view, and included loading and empty layouts. Subclasses pass
 * in views they have already found. The constructor only stores them and registers the two
 * included layouts as children of this binding.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.ui.ISRefreshFooter;
import com.ss.union.interactstory.video.engine.CommentReplyDialogView;
import com.ss.union.widget.MediumTextView;

public abstract class DoubleDeckBaseBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public final ISRefreshFooter footerView;

  public final ISRefreshFooter headerView;

  public final CommentReplyDialogView replyDialogView;

  public final MediumTextView titleView;

  public final android.widget.ImageView closeButton;

  public final com.ss.union.interactstory.databinding.ProgressBinding loadingLayout;

  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * Included layout binding that is registered as a child in the constructor, like loadingLayout.
   */
  public final com.ss.union.interactstory.databinding.SofaBindingBase emptyLayout;

  public DoubleDeckBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ISRefreshFooter footerView, ISRefreshFooter headerView,
      CommentReplyDialogView replyDialogView, MediumTextView titleView, ImageView closeButton,
      ProgressBinding loadingLayout, SmartRefreshLayout refreshLayout,
      SofaBindingBase emptyLayout) {
    // The local field count tells the superclass how many observable fields the subclass tracks;
    // DoubleDeckDialogBinding passes 2, one for each included layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.footerView = footerView;
    this.headerView = headerView;
    this.replyDialogView = replyDialogView;
    this.titleView = titleView;
    this.closeButton = closeButton;
    this.loadingLayout = loadingLayout;
    // Registers the included binding as a child, so a rebind request from it is passed up to this
    // binding rather than handled on its own.
    setContainedBinding(this.loadingLayout);
    this.refreshLayout = refreshLayout;
    this.emptyLayout = emptyLayout;
    setContainedBinding(this.emptyLayout);
  }
}
