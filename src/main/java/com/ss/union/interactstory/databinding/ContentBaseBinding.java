/*
 * Holds typed references to eight views of a list screen: a title bar, search text, two recycler
 * views, a refresh layout and its footer, and error and loading views. The constructor only passes
 * the binding component, root and local field count to ViewDataBinding and stores each view.
 * Subclasses such as CategoryDetailBinding decide which mapped view fills which field.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.ui.CommonErrorView;
import com.ss.union.interactstory.ui.CommonLoadingView;
import com.ss.union.interactstory.ui.ISRefreshFooter;
import com.ss.union.widget.TitleBar;

public abstract class ContentBaseBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;
  /**
   * CategoryDetailBinding fills this from the view with id detail_content.
   */
  public final SmartRefreshLayout refreshLayout;
  public final ISRefreshFooter refreshFooter;
  public final RecyclerView recyclerViewDetail;
  public final CommonErrorView errorView;
  public final CommonLoadingView loadingView;
  public final TitleBar titleBar;
  public final AppCompatTextView searchText;
  public ContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ISRefreshFooter refreshFooter,
      RecyclerView recyclerViewDetail, CommonErrorView errorView, CommonLoadingView loadingView,
      TitleBar titleBar, AppCompatTextView searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.refreshFooter = refreshFooter;
    this.recyclerViewDetail = recyclerViewDetail;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.titleBar = titleBar;
    this.searchText = searchText;
  }
}
