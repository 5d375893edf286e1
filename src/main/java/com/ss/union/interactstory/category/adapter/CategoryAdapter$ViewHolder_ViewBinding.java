/*
 * Fills the five row views of a CategoryAdapter.ViewHolder from an inflated list item, and unbind
 * clears them again. The ViewHolder constructor's ButterKnife.bind call reaches this class. Ids
 * and field names differ in places: icon_iv feeds image_iv and is_detail_tag_ll feeds the
 * FlowLayout tagsLl. If a required view is missing or has the wrong class, binding throws.
 */
package com.ss.union.interactstory.category.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.FlowLayout;

public class CategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CategoryAdapter.ViewHolder target;

    public CategoryAdapter$ViewHolder_ViewBinding(CategoryAdapter.ViewHolder target, View source) {
        this.target = target;

        target.image_iv = Utils.findRequiredViewAsType(source, R.id.icon_iv, "field 'image_iv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        target.tagsLl = Utils.findRequiredViewAsType(source, R.id.is_detail_tag_ll, "field 'tagsLl'", FlowLayout.class);
        target.addShelfTv = Utils.findRequiredViewAsType(source, R.id.add_shelf_tv, "field 'addShelfTv'", TextView.class);
    }

    @Override
    public void unbind() {
        CategoryAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image_iv = null;
        target.nameTv = null;
        target.descTv = null;
        target.tagsLl = null;
        target.addShelfTv = null;
    }
}
