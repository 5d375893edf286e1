/*
 * Maps the inflated row's views into FansAttentionBinding's fields and keeps a dirty flag, but
 * binds no data: executeBindings only clears the flag. The constructor locates the root by its
 * binding tag and the five child views through viewsWithIds, then calls invalidateAll.
 * invalidateAll sets the flag to 1 and requests a rebind, and hasPendingBindings reports the flag
 * until that rebind runs.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

public class FansAttentionBindingImpl extends FansAttentionBinding {
    public static ChangeQuickRedirect quickRedirect38;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Id-to-slot map: is_item_mine_header_iv to 1, user_medal 2, is_item_nickname 3, is_item_desc
     * 4, is_item_mine_attend 5; slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.is_item_mine_header_iv, 1);
        viewsWithIds.put(R.id.user_medal, 2);
        viewsWithIds.put(R.id.is_item_nickname, 3);
        viewsWithIds.put(R.id.is_item_desc, 4);
        viewsWithIds.put(R.id.is_item_mine_attend, 5);
    }


    public FansAttentionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }


    private FansAttentionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[4], (ConstraintLayout) bindings[0], (MediumTextView) bindings[5], (SimpleDraweeView) bindings[1], (MediumTextView) bindings[3], (SimpleDraweeView) bindings[2]);
        // -1 marks all bits dirty until invalidateAll sets the single bit 1. If a patch handles
        // invalidateAll, -1 remains and is still reported as pending.
        this.dirtyFlags = -1;
        // Only the root is found by a binding tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect38, false, 4650).isSupported) {
            return;
        }
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            this.dirtyFlags = 1;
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
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }


    @Override
    public void executeBindings() {
        // Clearing the flag under the lock is all that binding does here. Afterwards
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so every id falls to the default and returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
