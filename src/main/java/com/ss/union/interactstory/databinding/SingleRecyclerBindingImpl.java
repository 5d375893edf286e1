/*
 * Binding for a layout whose root view is itself the RecyclerView, with no includes and no views
 * mapped by id. Only invalidateAll goes through PatchProxy; the other overrides work on dirtyFlags
 * directly. With no variables or observed fields, setVariable and onFieldChange always return
 * false.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class SingleRecyclerBindingImpl extends SingleRecyclerBinding
{
    public static ChangeQuickRedirect patchRedirect;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewsWithIds;

    static
    {
        // Both are null because the layout has no included layouts and no id-mapped views, so
        // mapBindings fills a single slot.
        includedLayouts = null;
        viewsWithIds = null;
    }

    private long dirtyFlags = -1;

    public SingleRecyclerBindingImpl(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    private SingleRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The root at slot 0 is the RecyclerView, and the local field count is 0 since nothing is
        // observed.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[0]);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4274).isSupported)
        {
            return;
        }
        synchronized (this)
        {
            // 0x1 is the only flag, and it marks the whole layout for rebinding.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }
}
