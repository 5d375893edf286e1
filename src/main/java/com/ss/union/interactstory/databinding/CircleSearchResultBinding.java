/*
 * Abstract binding for a circle search result screen. It holds two RecyclerViews, a
 * SmartRefreshLayout, empty and loading LinearLayouts with a ProgressWheel, a title TextView, and
 * included bindings for the network error and search header layouts. The constructor stores each
 * view and registers both included bindings as contained. A CircleSearchResultViewModel is
 * supplied through the abstract setViewModel, which a subclass implements.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.union.interactstory.community.search.CircleSearchResultViewModel;
import com.ss.union.interactstory.ui.ProgressWheel;

public abstract class CircleSearchResultBinding extends ViewDataBinding
{

    public final RecyclerView recyclerView;

    public final NetworkErrorBinding networkErrorLayout;

    public final android.widget.LinearLayout emptyLayout;

    public final android.widget.TextView titleView;

    public final android.widget.LinearLayout loadingLayout;

    public final ProgressWheel progressWheel;

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public final RecyclerView resultRecyclerView;

    public final SearchBarBinding searchHeaderLayout;

    /**
     * Protected so subclasses can hold the view model; this class never assigns it.
     */
    protected CircleSearchResultViewModel mViewModel;

    public CircleSearchResultBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView,
            NetworkErrorBinding networkErrorLayout, android.widget.LinearLayout emptyLayout, android.widget.TextView titleView,
            android.widget.LinearLayout loadingLayout, ProgressWheel progressWheel,
            com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, RecyclerView resultRecyclerView, SearchBarBinding searchHeaderLayout)
    {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.networkErrorLayout = networkErrorLayout;
        // Contained registration lets each included binding report its changes to this parent.
        setContainedBinding(this.networkErrorLayout);
        this.emptyLayout = emptyLayout;
        this.titleView = titleView;
        this.loadingLayout = loadingLayout;
        this.progressWheel = progressWheel;
        this.refreshLayout = refreshLayout;
        this.resultRecyclerView = resultRecyclerView;
        this.searchHeaderLayout = searchHeaderLayout;
        setContainedBinding(this.searchHeaderLayout);
    }

    public abstract void setViewModel(CircleSearchResultViewModel ViewModel);
}
