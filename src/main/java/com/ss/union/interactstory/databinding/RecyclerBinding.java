/*
 * Abstract binding for a layout with a RecyclerView between an included header (ShelfBinding) and
 * an included footer (BaseMediumTextBinding).
 */
package com.ss.union.interactstory.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
    public final BaseMediumTextBinding includeFooter;
    public final ShelfBinding includeHeader;
    public final RecyclerView recyclerView;

    public RecyclerBinding(Object bindingComponent, View view, int localFieldCount, ShelfBinding shelfBinding, BaseMediumTextBinding baseMediumTextBinding, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.includeHeader = shelfBinding;
        // setContainedBinding makes this binding the parent of the included one, so the child's
        // rebind requests go through it.
        setContainedBinding(this.includeHeader);
        this.includeFooter = baseMediumTextBinding;
        setContainedBinding(this.includeFooter);
        this.recyclerView = recyclerView;
    }
}
