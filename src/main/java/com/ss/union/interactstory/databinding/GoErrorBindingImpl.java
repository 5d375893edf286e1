/*
 * Binds an error layout that has no variables. Three ids fill slots 1 to 3, the root
 * RelativeLayout fills slot 0, and the four views go to GoErrorBinding. The only state is one
 * dirty flag. It starts at -1, invalidateAll sets it to 0x1, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class GoErrorBindingImpl extends GoErrorBinding  {
    public static ChangeQuickRedirect redirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // A static table shared by every instance. R.id.go_tv maps to slot 3, which becomes
        // subtitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.err_net_iv, 1);
        sViewsWithIds.put(R.id.err_net_tv, 2);
        sViewsWithIds.put(R.id.go_tv, 3);
    }

    private long dirtyFlags = -1L;
    public GoErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots in all: the root and three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GoErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 become icon, title and subtitle. Slot 0, the root, comes last as container.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[0]
            );
        // The container is the root from slot 0, not an id match, so its tag is the one cleared.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy reports the call as supported through redirect, the method returns and
        // the flag stays as it was.
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 4794).isSupported) {
            return;
        }
        synchronized(this) {
                // 0x1 is the only bit used, so any invalidation makes the binding pending.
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags together under the lock. There are no expressions, so no
            // view changes.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
