/*
 * Builds the category fragment's binding. mapBindings fills 15 slots from the include table and
 * the id table, and the constructor hands them to the superclass in the superclass's own parameter
 * order, which is not slot order. No variables are bound, so the only work is keeping the nested
 * titleBarBinding in step. Invalidation, pending checks and execution are each forwarded to it
 * after the local dirty flag is handled.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

/**
 * Binding for layout/is_category_fragment. Slot 0 is the root, slot 1 the included
 * is_network_error_layout, and slots 2 to 14 the views found by id. No variables are bound.
 */
public class CategoryFragmentBindingImpl extends CategoryFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include table is sized for the same 15 slots. setIncludes(0, ...) makes the include
        // a child of the root at slot 0 and puts it in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"is_network_error_layout"}, new int[]{1},
                new int[]{R.layout.is_network_error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.back_image, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.subtitle_text, 5);
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.first_list_view, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.app_bar, 9);
        sViewsWithIds.put(R.id.second_list_view, 10);
        sViewsWithIds.put(R.id.more_text, 11);
        sViewsWithIds.put(R.id.third_list_view, 12);
        sViewsWithIds.put(R.id.footer_layout, 13);
        sViewsWithIds.put(R.id.root_layout, 14);
    }

    private final LinearLayout mboundView0;
    /**
     * -1 until the first pass; any nonzero value means a pass is pending.
     */
    private long mDirtyFlags = -1L;

    public CategoryFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private CategoryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order. For example, slot 14 (root_layout)
        // comes first and the include at slot 1 is ninth.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[14]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[10]
            , (AppBarLayout) bindings[9]
            , (RecyclerView) bindings[12]
            , (ImageView) bindings[3]
            , (MediumTextView) bindings[4]
            , (TextView) bindings[5]
            , (NetworkErrorBinding) bindings[1]
            , (LinearLayout) bindings[6]
            , (SmartRefreshLayout) bindings[8]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The nested binding is invalidated too, so its views are rebound on the next pass.
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when the local flag is
        // 0.
        return titleBarBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because no variables exist.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the nested binding's pending work as part of this pass.
        executeBindingsOn(titleBarBinding);
    }
}
