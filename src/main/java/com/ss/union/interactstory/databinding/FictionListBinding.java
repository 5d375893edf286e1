/*
 * Declares the views and included-layout bindings of a refreshable list screen and leaves the
 * binding logic to a subclass. The constructor stores each child and calls setContainedBinding on
 * the three included bindings (titleBar, commonLoading, networkError), which ties them to this
 * binding as children.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FictionListBinding extends ViewDataBinding {
    public final NetworkErrorBinding titleBar;
    public final RecyclerView amwayList;
    public final ProgressBinding commonLoading;
    public final BaseMediumTextBinding networkError;
    public final View divider;
    public final SmartRefreshLayout refreshLayout;

    /**
     * The arguments must already be mapped from the inflated layout; the subclass passes them in
     * from its bindings array.
     */
    public FictionListBinding(Object _bindingComponent, View _root, int _localFieldCount, NetworkErrorBinding titleBar, RecyclerView amwayList, ProgressBinding commonLoading, BaseMediumTextBinding networkError, View divider, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
        this.amwayList = amwayList;
        this.commonLoading = commonLoading;
        setContainedBinding(this.commonLoading);
        this.networkError = networkError;
        setContainedBinding(this.networkError);
        this.divider = divider;
        this.refreshLayout = refreshLayout;
    }
}
