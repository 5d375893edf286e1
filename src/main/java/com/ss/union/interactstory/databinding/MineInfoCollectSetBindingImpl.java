/*
 * Builds the MineInfoCollectSetBinding fields from an inflated tree. mapBindings fills a five-slot
 * array, with the root LinearLayout at 0 and the four id-mapped views at 1 to 4, and the private
 * constructor hands those views to the superclass. The layout has no variables or observable
 * fields, so its only binding state is mDirtyFlags. invalidateAll sets it and executeBindings
 * clears it, both under the same lock.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class MineInfoCollectSetBindingImpl extends MineInfoCollectSetBinding {
    public static ChangeQuickRedirect redirect5;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices follow layout order, not field order. layout_title is 1, yet layoutTitle is the
        // second constructor argument, so bindings[1] is passed second.
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.storage_sv, 2);
        sViewsWithIds.put(R.id.phone_sv, 3);
        sViewsWithIds.put(R.id.camera_sv, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public MineInfoCollectSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MineInfoCollectSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: camera_sv maps to 4 and cameraSv sorts first alphabetically,
        // so bindings[4] goes first.
        super(bindingComponent, root, 0
            , (com.ss.union.interactstory.mine.views.SelectedItemView) bindings[4]
            , (com.ss.union.widget.TitleBar) bindings[1]
            , (com.ss.union.interactstory.mine.views.SelectedItemView) bindings[3]
            , (com.ss.union.interactstory.mine.views.SelectedItemView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A supported PatchProxy result skips both the flag reset and the rebind request.
        if (PatchProxy.proxy(new Object[0], this, redirect5, false, 4771).isSupported) {return;}

        synchronized(this) {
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
