/*
 * Concrete binding for the preview item layout. mapBindings fills five slots, the root at 0 and
 * the id-mapped views at 1 to 4, which the private constructor casts into the parent's fields.
 * With no variables, includes or observed fields, the dirty-flag word only tracks whether a bind
 * is due, and executeBindings just clears it.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;

public class ItemPreviewDetailFictionBindingImpl extends ItemPreviewDetailFictionBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps ids to slots: image 1, tag 2, title 3, description 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * 1 after invalidateAll and 0 after a pass. The constructor's -1 is overwritten by
     * invalidateAll unless PatchProxy handles that call.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.is_item_image_iv, 1);
        sparseIntArray.put(R.id.is_item_tag, 2);
        sparseIntArray.put(R.id.is_item_name_title, 3);
        sparseIntArray.put(R.id.is_item_name_desc, 4);
    }

    public ItemPreviewDetailFictionBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The 5 slots are the root plus four id-mapped views.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Reading and resetting under the lock is the complete pass here.
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Pending work means only a non-zero flag word.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4460).isSupported) {
            return;
        }
        synchronized (this) {
            // Setting 1 before requestRebind ensures the scheduled pass sees work.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i2, Object obj, int i3) {
        // Always false, as nothing is observed.
        return false;
    }

    private ItemPreviewDetailFictionBindingImpl(@Nullable DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Texts are taken from slots 4, 3 and 2 to match the parent's description, title, tag
        // parameter order; slot 1 is the image and slot 0 the root.
        super(dataBindingComponent, view, 0, (SimpleDraweeView) objArr[1], (ConstraintLayout) objArr[0], (TextView) objArr[4], (TextView) objArr[3], (TextView) objArr[2]);
        this.mDirtyFlags = -1L;
        // Clearing the mapping tag and storing this binding with setRootTag lets callers look the
        // binding up from the root view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
