/*
 * Binds a keyword row made of a LinearLayout container and one text view, passing both to
 * ContentRowBinding. No variables are bound, so the dirty flags only mark a first pass, which
 * executeBindings clears without touching any view.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class KeyWordBinding extends ContentRowBinding {
    public static ChangeQuickRedirect quickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the text view maps by id; slot 0, the container, is found from its binding tag.
        sparseIntArray.put(R.id.key_word_tv, 1);
    }

    /**
     * Every bit is set until invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1;

    public KeyWordBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 for the container and 1 for the key word text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private KeyWordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
        );
        // Clears the mapping tag on the container so the view carries no binding tag afterwards.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4879).isSupported) {
            return;
        }
        synchronized (this) {
            // The only bit used; it just records that a pass is due.
            mDirtyFlags = 0x1L;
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
    public void executeBindings() {
        // Zeroing is the whole pass; afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
