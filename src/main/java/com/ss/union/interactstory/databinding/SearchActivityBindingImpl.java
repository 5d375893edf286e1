/*
 * Concrete binding for the search screen with one included layout, the search header. The public
 * constructor maps three slots, and the private one stores them and calls invalidateAll. Changes
 * reported by the header set a mask bit, and executeBindings clears the mask and rebinds the
 * header. The PatchProxy checks in this class read its own quickRedirect10 field rather than the
 * superclass's quickRedirect.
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

public class SearchActivityBindingImpl extends SearchActivityBinding {
    public static ChangeQuickRedirect quickRedirect10;

    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);

    private static final SparseIntArray viewsWithIds;

    /**
     * Bit 0x1 records a header change and 4 comes from invalidateAll; -1 marks everything pending
     * until the first rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root LinearLayout, slot 1 the search header include placed inside it, and
        // slot 2 the search_fragment_container found by id.
        includes.setIncludes(0, new String[]{"is_search_header_layout"}, new int[]{1}, new int[]{R.layout.is_search_header_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.search_fragment_container, 2);
    }

    public SearchActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private SearchActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field matches the single id onFieldChange accepts; the root itself, slot 0,
        // becomes containerLayout.
        super(bindingComponent, root, 1, (SearchBarBinding) bindings[1], (LinearLayout) bindings[0], (FrameLayout) bindings[2]);
        // Clears the mapping tag on the root once it is stored.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect10, false, 3867).isSupported) {
            synchronized (this) {
                // Replaces any pending header bit with the invalidate bit.
                this.mDirtyFlags = 4L;
            }

            this.searchHeader.invalidateAll();
            requestRebind();
        }
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect10, false, 3868);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            synchronized (this) {
                // The binding is pending if this mask is non-zero or the header binding still has
                // work.
                if (this.mDirtyFlags != 0L) {
                    return true;
                }
            }

            if (this.searchHeader.hasPendingBindings()) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (!PatchProxy.proxy(new Object[]{lifecycleOwner}, this, quickRedirect10, false, 3864).isSupported) {
            super.setLifecycleOwner(lifecycleOwner);
            this.searchHeader.setLifecycleOwner(lifecycleOwner);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, quickRedirect10, false, 3866);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (localFieldId != 0) {
            return false;
        } else {
            return this.onChangeSearchHeader((SearchBarBinding) object, fieldId);
        }
    }

    private boolean onChangeSearchHeader(SearchBarBinding SearchHeader, int fieldId) {
        // fieldId 0 is a change to the whole header binding; other ids return false without
        // touching the mask.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect10, false, 3869).isSupported) {
            long dirtyFlags;
            synchronized (this) {
                dirtyFlags = this.mDirtyFlags;
                this.mDirtyFlags = 0L;
            }

            this.executeBindingsOn(this.searchHeader);
        }
    }
}
