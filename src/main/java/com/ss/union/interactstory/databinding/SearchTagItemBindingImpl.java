/*
 * Implements SearchTagItemBinding for a layout whose root is the tag TextView and which holds no
 * variables. The constructor maps the single view, ties the root to this binding and invalidates,
 * so one rebind stays pending until executeBindings clears dirtyFlags.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class SearchTagItemBindingImpl extends SearchTagItemBinding  {
    public static ChangeQuickRedirect implPatchRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

private long dirtyFlags = -1L;

public SearchTagItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 1: index 0 is the root TextView, so no id map is consulted.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
        }
    private SearchTagItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
             , Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
this.tagText.setTag(null);
setRootTag(root);
// Runs last, after the root tag is set, and raises the dirty flag that requests the first rebind.
invalidateAll();
        }
@Override
    public void invalidateAll() {
// A supported PatchProxy result skips the flag update and the rebind request.
if (PatchProxy.proxy(new Object[0], this, implPatchRedirect, false, 4500).isSupported) {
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
                        // Reads under the same lock that invalidateAll and executeBindings use, so
                        // the 64-bit flag is never seen half-written.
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
