/*
 * Implements SearchHotItemBinding for a layout whose root is itself the TextView and which
 * declares no variables. Construction maps the single view, links the root to this binding and
 * marks it dirty; executeBindings then only clears the flag.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class SearchHotItemBindingImpl extends SearchHotItemBinding  {
    public static ChangeQuickRedirect implPatchRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map is needed because the only view is the root, which mapBindings places in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;

private long dirtyFlags = -1L;

public SearchHotItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
        }
    private SearchHotItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
             , Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
// The root is the text view itself, so its marker tag is cleared on the same object that
// setRootTag then links to this binding.
this.text.setTag(null);
setRootTag(root);
invalidateAll();
        }
@Override
    public void invalidateAll() {
// A supported PatchProxy result skips the flag update and the rebind.
if (PatchProxy.proxy(new Object[0], this, implPatchRedirect, false, 4488).isSupported) {
                    return;
                }
synchronized(this) {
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
