/*
 * Abstract binding for the comment list layout: it holds the view references and the three
 * included bindings handed over by the subclass constructor, plus the view model and fragment
 * fields that subclasses read. Each include is registered with setContainedBinding as soon as it
 * is stored, so that it is tied to this binding as its container; the plain views are only stored.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.comment.viewmodel.CommentViewModel;
import com.ss.union.interactstory.ui.ISMaterialHeader;
import com.ss.union.interactstory.ui.ISRefreshFooter;

public abstract class FragmentDetailCommentBinding extends ViewDataBinding {

  public final RecyclerView commentRv;

  public final NetworkErrorBinding networkErrorLayout;

  public final ProgressBinding loadingLayout;

  public final NestedScrollView scrollView;

  public final TakeSofaItemBinding emptyLayout;

  public final ISRefreshFooter refreshFooter;

  public final ISMaterialHeader refreshHeader;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Written by the subclass's setViewModel and read at the start of each executeBindings pass.
   */
  protected CommentViewModel mViewModel;

  /**
   * This argument order is the contract that the subclass's casts follow; a mismatch fails a cast
   * or stores the wrong view in a field.
   */
  public FragmentDetailCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView commentRv, NetworkErrorBinding networkErrorLayout,
      ProgressBinding loadingLayout, NestedScrollView scrollView, TakeSofaItemBinding emptyLayout,
      ISRefreshFooter refreshFooter, ISMaterialHeader refreshHeader,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentRv = commentRv;
    this.networkErrorLayout = networkErrorLayout;
    setContainedBinding(this.networkErrorLayout);
    this.loadingLayout = loadingLayout;
    setContainedBinding(this.loadingLayout);
    this.scrollView = scrollView;
    this.emptyLayout = emptyLayout;
    setContainedBinding(this.emptyLayout);
    this.refreshFooter = refreshFooter;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(CommentViewModel viewModel);

  /**
   * Set by setFragment and null until that call.
   */
  protected com.ss.union.interactstory.comment.CommentFragment mFragment;

  public void setFragment(com.ss.union.interactstory.comment.CommentFragment fragment) {
    mFragment = fragment;
  }
}
