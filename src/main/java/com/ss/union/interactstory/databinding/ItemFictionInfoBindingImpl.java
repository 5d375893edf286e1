/*
 * Builds the info-row binding from an inflated root. mapBindings collects the root and seven views
 * with ids into an eight-slot array, the private constructor casts each slot into the field the
 * base class expects, and invalidateAll then schedules one binding pass. The layout has no
 * variables, so the dirty flag is the only state, and executeBindings just clears it without
 * writing to any view.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;

public class ItemFictionInfoBindingImpl extends ItemFictionInfoBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so the binding counts as pending before the constructor
     * runs invalidateAll, which narrows the value to 1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.is_item_image_iv, 1);
        sViewsWithIds.put(R.id.is_stoke_view, 2);
        sViewsWithIds.put(R.id.is_item_tag, 3);
        sViewsWithIds.put(R.id.is_item_tags, 4);
        sViewsWithIds.put(R.id.is_item_name_tv, 5);
        sViewsWithIds.put(R.id.is_item_dec_tv, 6);
        sViewsWithIds.put(R.id.is_item_extra_tv, 7);
    }

    public ItemFictionInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemFictionInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots come from sViewsWithIds, not from argument order. For example, the first TextView
        // argument is bindings[6], the view with id is_item_dec_tv, which the base class stores as
        // itemDecTv.
        super(bindingComponent, root, 0, (TextView) bindings[6], (TextView) bindings[7], (SimpleDraweeView) bindings[1], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (View) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4605).isSupported) {
            synchronized (this) {
                this.mDirtyFlags = 1;
            }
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
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
