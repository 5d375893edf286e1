/*
 * Declares the abstract binding for a pull-to-refresh list screen: a recycler inside a
 * SmartRefreshLayout with its footer, plus a scroll view holding the error and loading views. It
 * binds no variables, so callers use the six final view fields directly, and
 * SingleListLayoutBindingImpl supplies the views.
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

public abstract class BaseRefreshListBinding extends ViewDataBinding {
    public final RecyclerView contentRecycler;

    public final CommonErrorView errorView;

    public final CommonLoadingView loadingView;

    public final ISRefreshFooter refreshFooter;

    public final SmartRefreshLayout refreshLayout;

    public final NestedScrollView stateView;

    /**
     * Parameters are taken by position; the subclass must cast its mapped slots in this order, or
     * a mismatch fails at the cast or lands a view in the wrong field.
     */
    public BaseRefreshListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView contentRecycler, CommonErrorView errorView, CommonLoadingView loadingView, ISRefreshFooter refreshFooter, SmartRefreshLayout refreshLayout, NestedScrollView stateView) {
        super(bindingComponent, root, localFieldCount);
        this.contentRecycler = contentRecycler;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.refreshFooter = refreshFooter;
        this.refreshLayout = refreshLayout;
        this.stateView = stateView;
    }
}
