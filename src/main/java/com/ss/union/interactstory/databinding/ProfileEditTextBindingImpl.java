/*
 * Concrete binding for a layout with several root views. mapBindings scans all roots and finds the
 * four views by their binding tags, since no id table is given. The binding keeps the first root
 * as its own root. With no variables or observed fields, invalidateAll sets a single dirty bit and
 * executeBindings clears it without writing any view.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ProfileEditTextBindingImpl extends ProfileEditTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * roots must not be empty, because the private constructor reads roots[0].
     */
    public ProfileEditTextBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }

    private ProfileEditTextBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
                , (EditText) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // All four views were located by tag, so each tag is cleared.
        this.editText.setTag(null);
        this.clearIv.setTag(null);
        this.tipTv.setTag(null);
        this.saveTv.setTag(null);
        // Tags every root with this binding, not just the first one.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Unlike invalidateAll, this path makes no PatchProxy check; it only ends the pending
        // state.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect49, false, 4833).isSupported) {
            return;
        }
        synchronized (this) {
            mDirtyFlags = 1;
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    public static ChangeQuickRedirect patchRedirect49;
}
