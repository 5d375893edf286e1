/*
 * Abstract holder for the six named views of the square fragment layout, each assigned once in the
 * constructor and exposed as a public final field. It declares no inflate method and no root
 * field. SquareFragmentBinding builds it from mapped views and keeps the root FrameLayout in its
 * own field.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.ui.CommonErrorView;
import com.ss.union.interactstory.ui.CommonLoadingView;
import com.ss.union.interactstory.ui.ISRefreshFooter;

public abstract class SquareFragmentBindingBase extends ViewDataBinding {
  public final CommonErrorView errorView;
  public final CommonLoadingView loadingView;
  public final ISRefreshFooter refreshFooter;
  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView recyclerView;
  public final NestedScrollView stateView;

  /**
   * The parameter order differs from the layout's slot order, so a subclass must match each slot
   * to its parameter by role, as SquareFragmentBinding does.
   */
  public SquareFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CommonErrorView errorView, CommonLoadingView loadingView, ISRefreshFooter refreshFooter,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView, NestedScrollView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.refreshFooter = refreshFooter;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.stateView = stateView;
  }
}
