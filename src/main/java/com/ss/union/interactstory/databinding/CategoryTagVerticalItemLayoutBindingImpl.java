/*
 * Binds the vertical tag item by finding its two RecyclerViews and its arrow under the root;
 * unlike the single tag item, it does not keep the root as a field. Variables and field changes
 * are refused, so binding only moves the dirty flag from set to clear.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import android.widget.ImageView;

import com.ss.union.interactstory.R;

/**
 * Binding for layout/is_category_tag_vertical_item_layout: finds its views by id; it binds no variables.
 */
public class CategoryTagVerticalItemLayoutBindingImpl extends CategoryTagVerticalItemBinding {
    /**
     * Starts at -1, with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long dirtyFlags = -1L;

    public CategoryTagVerticalItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (RecyclerView) root.findViewById(R.id.tags_rv),
                (RecyclerView) root.findViewById(R.id.all_tags_rv), (ImageView) root.findViewById(R.id.arrow_iv));
        root.setTag(null);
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
        // Returning false tells the caller that no variable with this id exists, so setting any
        // variable has no effect.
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
