/*
 * Fills BookListBinding from an inflated view tree and keeps its one included network error
 * binding in step. The constructor calls mapBindings to collect the views into a four-slot array,
 * passes the slots to the parent and then marks everything dirty. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the included binding,
 * while onFieldChange turns that binding's change notices into bits in dirtyFlags. Every
 * overridden method except setVariable first asks PatchProxy, and returns the proxy's result
 * instead of running its body when the proxy reports the call as supported.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.R;

public class BookListBindingImpl extends BookListBinding
{
    public static ChangeQuickRedirect patchRedirect;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewsWithIds;

    // Included network error layout and the binding index of each view with an id
    static
    {
        // There are four slots: 0 is the root ConstraintLayout, 1 the included network error
        // layout, 2 the refresh layout and 3 the book RecyclerView. The size passed to mapBindings
        // must match this count.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[] {"is_network_error_layout"}, new int[] {1}, new int[] {R.layout.is_network_error_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.refresh_layout, 2);
        viewsWithIds.put(R.id.book_rv, 3);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a change in the included network error binding and 0x2 marks a full
     * invalidation. Starting at -1 sets every bit until the constructor's invalidateAll narrows it
     * to 0x2.
     */
    private long dirtyFlags = -1;

    public BookListBindingImpl(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private BookListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The 1 is the local field count, and onFieldChange handles only localFieldId 0.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[3]
                , (NetworkErrorBinding) bindings[1]
                , (SmartRefreshLayout) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the marker that mapBindings used to find it, and
        // setRootTag then ties the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4280).isSupported)
        {
            return;
        }
        synchronized (this)
        {
            dirtyFlags = 0x2L;
        }
        // Invalidating the included binding as well makes the next rebind refresh it along with
        // this layout.
        networkErrorLayout.invalidateAll();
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
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4281);
        if (result.isSupported)
        {
            return (Boolean) result.result;
        }
        synchronized (this)
        {
            if (dirtyFlags != 0)
            {
                return true;
            }
        }
        if (networkErrorLayout.hasPendingBindings())
        {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
    {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, patchRedirect, false, 4278).isSupported)
        {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        networkErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, 4279);
        if (result.isSupported)
        {
            return (Boolean) result.result;
        }
        // Only local field 0, the included network error binding, is tracked here, so any other id
        // returns false.
        if (localFieldId != 0)
        {
            return false;
        }
        return onChangeNetworkErrorLayout((NetworkErrorBinding) object, fieldId);
    }

    private boolean onChangeNetworkErrorLayout(NetworkErrorBinding NetworkErrorLayout, int fieldId)
    {
        // Only a BR._all notice, meaning every property changed, sets bit 0x1. For example,
        // dirtyFlags of 0 becomes 0x1 and hasPendingBindings turns true. Other field ids are left
        // unhandled.
        if (fieldId == com.ss.union.interactstory.BR._all)
        {
            synchronized (this)
            {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4282).isSupported)
        {
            return;
        }
        long dirtyFlags = 0;
        // The flags are read and cleared under the same lock the setters use, so a change that
        // arrives mid-bind sets fresh bits for the next pass.
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(networkErrorLayout);
    }
}
