/*
 * Abstract binding that holds a single RecyclerView, set once by the constructor after
 * ViewDataBinding receives the root view and local field count.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SingleRecyclerBinding extends ViewDataBinding
{

    public final RecyclerView recyclerView;

    public SingleRecyclerBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView)
    {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
