/*
 * Binds the two views of a TagAdapter row, a LinearLayout and the tag's TextView, into the
 * holder's fields, and unbind sets them back to null. A missing view or a view of the wrong class
 * makes binding throw. Unbind may run only once per binding.
 */
package com.ss.union.interactstory.category.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syteto.R;

/**
 * root_view is resolved from com.syteto.R and tag_name_tv from this app's R. Each class must define
 * its id, or binding throws.
 */
public class TagAdapter$ViewHolder_ViewBinding implements Unbinder {
    public TagAdapter.ViewHolder target;

    public TagAdapter$ViewHolder_ViewBinding(TagAdapter.ViewHolder target, View source) {
        this.target = target;

        target.rootViewLl = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootViewLl'", LinearLayout.class);
        target.tagNameTv = Utils.findRequiredViewAsType(source, com.ss.union.interactstory.R.id.tag_name_tv, "field 'tagNameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        TagAdapter.ViewHolder target = this.target;
        // A second unbind throws because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootViewLl = null;
        target.tagNameTv = null;
    }
}
