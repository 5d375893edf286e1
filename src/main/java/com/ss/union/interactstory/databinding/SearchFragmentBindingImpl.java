/*
 * Fills SearchFragmentBinding from the inflated view tree and keeps its included search header
 * binding in step. The constructor maps three slots, passes them to the parent and invalidates
 * everything. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings then
 * forward to the header, and onFieldChange marks header changes as bit 0x1. Overridden methods
 * other than setVariable defer to PatchProxy when it reports the call as supported.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class SearchFragmentBindingImpl extends SearchFragmentBinding
{
    public static ChangeQuickRedirect patchRedirect;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewsWithIds;

    // Included search header layout and the binding index of each view with an id
    static
    {
        // Three slots: 0 is the root LinearLayout, 1 the included search header and 2 the fragment
        // container.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[] {"is_search_header_layout"}, new int[] {1}, new int[] {R.layout.is_search_header_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.search_fragment_container, 2);
    }

    /**
     * Bit 0x1 tracks the search header and 0x2 a full invalidation; the constructor narrows -1 to
     * 0x2.
     */
    private long dirtyFlags = -1;

    public SearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root)
    {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private SearchFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 1
                , (SearchBarBinding) bindings[1]
                , (LinearLayout) bindings[0]
                , (FrameLayout) bindings[2]);
        // rootLayout comes from slot 0 through the parent. Clearing its tag removes the
        // mapBindings marker before setRootTag links the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4296).isSupported)
        {
            return;
        }
        synchronized (this)
        {
            dirtyFlags = 0x2L;
        }
        // Invalidating the header as well makes the next rebind refresh it too.
        searchHeaderLayout.invalidateAll();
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
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4297);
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
        // A pending header makes this binding pending even when its own flags are clear.
        if (searchHeaderLayout.hasPendingBindings())
        {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
    {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, patchRedirect, false, 4294).isSupported)
        {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        searchHeaderLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, 4295);
        if (result.isSupported)
        {
            return (Boolean) result.result;
        }
        // Only local field 0, the search header, is tracked; other ids return false.
        if (localFieldId != 0)
        {
            return false;
        }
        return onChangeSearchHeaderLayout((SearchBarBinding) object, fieldId);
    }

    private boolean onChangeSearchHeaderLayout(SearchBarBinding SearchHeaderLayout, int fieldId)
    {
        // Only BR._all sets bit 0x1; for example, 0x2 becomes 0x3. Other field ids are unhandled.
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
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4298).isSupported)
        {
            return;
        }
        long dirtyFlags = 0;
        // Reading and clearing under the lock leaves later notices for the next pass.
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(searchHeaderLayout);
    }
}
