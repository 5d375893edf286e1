/*
 * Creates the role row binding by mapping five view ids into slots 1 to 5, with the root in slot
 * 0, and passing the typed views to the superclass. A single dirty bit, 1, marks the initial bind,
 * and only executeBindings clears it.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;

/**
 * A binding with no values: the views are only looked up, so executeBindings() has nothing to set.
 */
public class ItemDetailRolesBindingImpl extends ItemDetailRolesBinding {

    public static ChangeQuickRedirect patchRedirect;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        // Each id gets a fixed slot; the constructor casts slots by these numbers, so an id and
        // its slot must stay paired.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.is_item_role_iv, 1);
        viewIds.put(R.id.is_item_order_tv, 2);
        viewIds.put(R.id.is_item_like_iv, 3);
        viewIds.put(R.id.is_item_like_num_tv, 4);
        viewIds.put(R.id.is_item_name_tv, 5);
    }

    public ItemDetailRolesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private ItemDetailRolesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed local fields, so onFieldChange(int, Object, int) always returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2], (SimpleDraweeView) bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4448).isSupported) {
            synchronized (this) {
                // Bit 1 is the only flag this binding uses.
                this.dirtyFlags = 1;
            }
            requestRebind();
        }
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since nothing here can be bound.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because the constructor
            // leaves bit 1 set.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        // Binding only clears the pending flag, so hasPendingBindings() reports false afterwards until invalidateAll() runs
        // again.
        synchronized (this) {
            long dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
