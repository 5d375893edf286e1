/*
 * Finds the seven views of the preview item layout in one walk of the view tree and passes six of
 * them, cast, to HomeItemPreviewBinding, keeping the root LinearLayout privately. sViewsWithIds
 * assigns slots 1 to 6, and slot 6 is the is_item_collection_rv RecyclerView. The layout binds no
 * variables, so dirtyFlags is the only state. invalidateAll sets it and requests a rebind, and
 * executeBindings clears it, both under the binding's lock.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

public class HomeItemPreviewBindingImpl extends HomeItemPreviewBinding {
    /**
     * Static, and passed to PatchProxy.proxy from invalidateAll.
     */
    public static ChangeQuickRedirect quickRedirect20;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.is_item_multi_iv, 1);
        sViewsWithIds.put(R.id.is_item_title_tv, 2);
        sViewsWithIds.put(R.id.is_item_more_ll, 3);
        sViewsWithIds.put(R.id.is_item_more, 4);
        sViewsWithIds.put(R.id.is_item_more_arrow, 5);
        sViewsWithIds.put(R.id.is_item_collection_rv, 6);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public HomeItemPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HomeItemPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parameter order rather than slot order: collectionList takes slot 6 and
        // titleText takes slot 2. A view of the wrong type throws ClassCastException at its cast.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[6]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[1]
            , (MediumTextView) bindings[2]
        );
        // Slot 0 is the root and must be a LinearLayout for this cast to succeed.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping has read it.
        this.rootLayout.setTag(null);
        // Associates this binding with root so it can later be looked up from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A supported proxy result skips both setting the dirty bit and requesting a rebind.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect20, false, 4403).isSupported) {
            return;
        }
        synchronized (this) {
            // One bit is enough, because hasPendingBindings only tests for non-zero.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable is ever stored.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the entire rebind, since no view reads a bound value.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding observes no fields.
        return false;
    }
}
