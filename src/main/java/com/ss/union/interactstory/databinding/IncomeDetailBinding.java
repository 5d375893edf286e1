/*
 * Holds final references to the views of an income detail list layout: a title bar, a refresh
 * layout, a RecyclerView for the entries, and loading and error views, each passed in once by a
 * subclass constructor.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.ui.CommonErrorView;
import com.ss.union.interactstory.ui.CommonLoadingView;
import com.ss.union.widget.TitleBar;

public abstract class IncomeDetailBinding extends ViewDataBinding {
    public final TitleBar titleBar;
    public final CommonErrorView errorView;
    public final CommonLoadingView loadingView;
    public final RecyclerView incomeList;
    public final SmartRefreshLayout refreshLayout;
    /**
     * The view parameters after the local field count must come in this order; the subclass fills
     * them from its id-indexed slot array.
     */
    public IncomeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TitleBar titleBar, CommonErrorView errorView, CommonLoadingView loadingView,
        RecyclerView incomeList, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.incomeList = incomeList;
        this.refreshLayout = refreshLayout;
    }
}
