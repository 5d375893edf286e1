/*
 * Creates the category list item's binding by finding its views by id, and binds one Fiction.
 * setFiction or setVariable stores the fiction, marks the flag dirty and requests a rebind.
 * executeBindings then writes its name and description to nameTv and descTv.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.FlowLayout;
import com.ss.union.model.core.Fiction;

/**
 * Binding for layout/is_category_list_item_layout: finds the item's views by id and binds the
 * fiction's name and description.
 */
public class CategoryListItemLayoutBindingImpl extends FictionItemBaseBinding {
    /**
     * -1 keeps hasPendingBindings() true until the first executeBindings().
     */
    private long dirtyFlags = -1L;

    public CategoryListItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (SimpleDraweeView) root.findViewById(R.id.icon_iv),
                (TextView) root.findViewById(R.id.name_tv), (TextView) root.findViewById(R.id.desc_tv),
                (LinearLayout) root.findViewById(R.id.tag_layout), (FlowLayout) root.findViewById(R.id.detail_tag_flow),
                (TextView) root.findViewById(R.id.add_shelf_tv));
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
    public void setFiction(Fiction fiction) {
        // fiction is a superclass field that executeBindings reads.
        this.fiction = fiction;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any Fiction is accepted whatever variableId is; other types return false.
        if (variable instanceof Fiction) {
            setFiction((Fiction) variable);
            return true;
        }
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
        // With a null fiction the texts are not written, so the views keep whatever they showed
        // before, such as an earlier item's name.
        if (fiction != null) {
            nameTv.setText(fiction.getName());
            descTv.setText(fiction.getDesc());
        }
    }
}
