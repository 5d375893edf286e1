/*
 * Holds the views of a refreshable list layout as public final fields. These are a RecyclerView, a
 * SmartRefreshLayout and its footer, a NestedScrollView state view, error and loading views, and
 * two hint texts. The concrete binding passes them in already cast. The constructor only stores
 * them, and since none is an included binding, it registers no contained binding.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.ui.CommonErrorView;
import com.ss.union.interactstory.ui.CommonLoadingView;
import com.ss.union.interactstory.ui.ISRefreshFooter;

public abstract class RefreshListBaseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView contentRecycler;

    @NonNull
    public final CommonErrorView errorView;

    @NonNull
    public final TextView hideTipsTv;

    @NonNull
    public final TextView resultHideTipsTv;

    @NonNull
    public final CommonLoadingView loadingView;

    @NonNull
    public final ISRefreshFooter refreshFooter;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final NestedScrollView stateView;

    /**
     * The argument order must match the casts in the subclass, because several parameters share
     * the TextView type.
     */
    public RefreshListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView contentRecycler
            , CommonErrorView errorView
            , TextView hideTipsTv
            , TextView resultHideTipsTv
            , CommonLoadingView loadingView
            , ISRefreshFooter refreshFooter
            , SmartRefreshLayout refreshLayout
            , NestedScrollView stateView
    ) {
        // The local field count goes straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentRecycler = contentRecycler;
        this.errorView = errorView;
        this.hideTipsTv = hideTipsTv;
        this.resultHideTipsTv = resultHideTipsTv;
        this.loadingView = loadingView;
        this.refreshFooter = refreshFooter;
        this.refreshLayout = refreshLayout;
        this.stateView = stateView;
    }

}
