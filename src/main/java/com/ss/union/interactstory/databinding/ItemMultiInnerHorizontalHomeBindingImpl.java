/*
 * Concrete binding for the horizontal home item layout. mapBindings fills six slots, the root at 0
 * and the id-mapped views at 1 to 5, and the private constructor casts them into the parent's
 * fields. The layout has no variables, includes or observed fields, so the dirty-flag word only
 * records that a bind is due, and executeBindings clears it.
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
import com.ss.union.widget.round2.RoundFrameLayout;

public class ItemMultiInnerHorizontalHomeBindingImpl extends ItemMultiInnerHorizontalHomeBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * No includes; all non-root views are found by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps ids to slots: frame 1, image 2, tag 3, title 4, description 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * 1 means a bind is pending. The constructor sets -1 just before invalidateAll normally
     * replaces it.
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.frame_layout, 1);
        sparseIntArray.put(R.id.is_item_image_iv, 2);
        sparseIntArray.put(R.id.is_item_tag, 3);
        sparseIntArray.put(R.id.is_item_name_title, 4);
        sparseIntArray.put(R.id.is_item_name_desc, 5);
    }

    public ItemMultiInnerHorizontalHomeBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count 6 is the root plus the five id-mapped views; the array must exist before the
        // private constructor casts it.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Clearing under the lock is the whole pass, as no variables exist.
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
        // True only while this binding's own flag word is non-zero.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4456).isSupported) {
            return;
        }
        synchronized (this) {
            // Storing 1 and then calling requestRebind schedules one pass that clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i2, Object obj, int i3) {
        // No observed fields, so field changes never trigger a rebind.
        return false;
    }

    private ItemMultiInnerHorizontalHomeBindingImpl(@Nullable DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slots are passed in the parent's parameter order, so the texts arrive as objArr[5], [4]
        // and [3]: description, title, tag, the reverse of their id slots.
        super(dataBindingComponent, view, 0, (RoundFrameLayout) objArr[1], (SimpleDraweeView) objArr[2], (ConstraintLayout) objArr[0], (TextView) objArr[5], (TextView) objArr[4], (TextView) objArr[3]);
        this.mDirtyFlags = -1L;
        // The root's tag is cleared and replaced by this binding via setRootTag, so the binding
        // can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
