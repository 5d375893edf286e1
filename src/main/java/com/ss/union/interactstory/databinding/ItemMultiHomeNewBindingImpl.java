/*
 * Creates the home list item binding by mapping three view ids to slots 1 to 3, with a
 * LinearLayout root in slot 0, and handing the typed views to the superclass. With no variables,
 * dirty bit 1 only marks the initial bind until executeBindings clears it.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

public class ItemMultiHomeNewBindingImpl extends ItemMultiHomeNewBinding {

    public static ChangeQuickRedirect patchRedirect;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Created at its declaration, so the static block can fill it when the class loads.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        viewIds.put(R.id.is_item_multi_iv, 1);
        viewIds.put(R.id.is_item_title_tv, 2);
        viewIds.put(R.id.is_item_collection_rv, 3);
    }

    public ItemMultiHomeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private ItemMultiHomeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the RecyclerView, slot 1 the icon and slot 2 the title, matching the viewIds
        // entries.
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (ImageView) bindings[1], (MediumTextView) bindings[2]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4452).isSupported) {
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
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        // With no values to set, binding only clears the flag, so hasPendingBindings() turns false.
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
