/*
 * Declares the abstract data binding for a fiction row, which holds the cover image, name, author,
 * label and tag row together with the Fiction variable. SearchListItemLayoutBindingImpl resolves
 * these views from the inflated layout and implements setFiction.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.ui.FlowLayout;
import com.ss.union.interactstory.ui.LabelView;
import com.ss.union.model.core.Fiction;

public abstract class BaseFictionItemBinding extends ViewDataBinding {
    public final TextView authorNameTv;

    public final SimpleDraweeView imageIv;

    public final LabelView labelView;

    public final TextView nameTv;

    public final FlowLayout tagsLayout;

    /**
     * Last value given to setFiction, null until the first call; read during the binding pass to
     * fill the label.
     */
    protected Fiction fiction;

    public BaseFictionItemBinding(Object bindingComponent, View root, int localFieldCount, TextView authorNameTv, SimpleDraweeView imageIv, LabelView labelView, TextView nameTv, FlowLayout tagsLayout) {
        super(bindingComponent, root, localFieldCount);
        this.authorNameTv = authorNameTv;
        this.imageIv = imageIv;
        this.labelView = labelView;
        this.nameTv = nameTv;
        this.tagsLayout = tagsLayout;
    }

    /**
     * Implementations mark the variable dirty and schedule a rebind rather than updating views at
     * once.
     */
    public abstract void setFiction(Fiction fiction);
}
