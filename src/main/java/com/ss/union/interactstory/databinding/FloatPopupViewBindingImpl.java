/*
 * Concrete binding for the float popup layout: a static table maps five view ids to slots 1 to 5,
 * mapBindings fills a six-slot array from the root, and the private constructor hands those slots
 * to the superclass as typed views. One dirty bit stands for a full rebind; invalidateAll sets it
 * and requests a rebind, and executeBindings only clears it, since no variables or observed fields
 * exist.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.floating.VirtualFloatingViewRefactor;

/**
 * Binding for layout/is_float_popup_view: it binds no variables, only the views by id.
 */
public class FloatPopupViewBindingImpl extends IsFloatPopupViewBinding {
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root view, which is why the mapped ids start at 1 and the array
        // size passed to mapBindings is 6.
        viewsWithIds.put(R.id.is_pop_view, 1);
        viewsWithIds.put(R.id.auth_layout, 2);
        viewsWithIds.put(R.id.is_auth_tips, 3);
        viewsWithIds.put(R.id.confirm_button, 4);
        viewsWithIds.put(R.id.close_button, 5);
    }

    private long dirtyFlags = -1L;

    public FloatPopupViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private FloatPopupViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass expects, so a layout view of a different
        // type fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (VirtualFloatingViewRefactor) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable belongs to this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
