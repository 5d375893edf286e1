/*
 * Implements SearchTagFragmentBinding for a layout whose root is the tag RecyclerView and which
 * declares no variables. The constructor maps that one view, links it to this binding and flags a
 * pending rebind, which executeBindings only clears.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class SearchTagFragmentBindingImpl extends SearchTagFragmentBinding  {
    public static ChangeQuickRedirect implPatchRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

private long dirtyFlags = -1L;

public SearchTagFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // An array of one entry is enough: the RecyclerView is the root, found at index 0 without
        // any id lookup, so sViewsWithIds stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
        }
    private SearchTagFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
             , Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
this.tagList.setTag(null);
setRootTag(root);
invalidateAll();
        }
@Override
    public void invalidateAll() {
// A supported PatchProxy result returns before any flag is set.
if (PatchProxy.proxy(new Object[0], this, implPatchRedirect, false, 4496).isSupported) {
                    return;
                }
synchronized(this) {
                    // Setting 0x1 replaces the initial -1. Either value is non-zero, so
                    // hasPendingBindings reports true until executeBindings writes 0.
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
    public boolean hasPendingBindings() {
synchronized(this) {
                    if (dirtyFlags != 0) {
                        return true;
                    }
                }
        return false;
    }
@Override
    public void executeBindings() {
long dirtyFlags = 0;
// nothing is bound; only the dirty flags are cleared
synchronized(this) {
                    dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = 0;
                }
    }
@Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
