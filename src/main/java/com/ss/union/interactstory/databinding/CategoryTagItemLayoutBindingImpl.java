/*
 * Fills the tag item binding by looking up the icon and name views under the given root, and the
 * root itself serves as the LinearLayout field. The layout has no variables and no observed
 * fields, so the dirty flag only records whether executeBindings has run since the last
 * invalidateAll.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.union.interactstory.R;

/**
 * Binding for layout/is_category_tag_item_layout: finds its views by id; it binds no variables.
 */
public class CategoryTagItemLayoutBindingImpl extends CategoryTagItemBinding {
    private long dirtyFlags = -1L;

    public CategoryTagItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The root must be a LinearLayout or this cast throws; a missing id gives a null field
        // rather than an error.
        super(bindingComponent, root, 0, (LinearLayout) root,
                (ImageView) root.findViewById(R.id.tag_icon_iv), (TextView) root.findViewById(R.id.tag_name_tv));
        // Clears the tag that inflation left on the root; setRootTag then stores this binding on
        // the root so it can be found from the view.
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
