/*
 * Abstract data-binding holder for a list screen. It keeps a RecyclerView, a SmartRefreshLayout
 * and an included network error binding, and BookListBindingImpl fills all three from the inflated
 * view tree.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BookListBinding extends ViewDataBinding
{

    public final RecyclerView recyclerView;

    public final NetworkErrorBinding networkErrorLayout;

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public BookListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView,
            NetworkErrorBinding networkErrorLayout, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout)
    {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.networkErrorLayout = networkErrorLayout;
        // Registering the included binding as contained lets it report its changes back to this
        // parent binding.
        setContainedBinding(this.networkErrorLayout);
        this.refreshLayout = refreshLayout;
    }
}
