/*
 * Abstract binding base for a book item. It stores six views from its constructor arguments and
 * holds the Fiction that subclasses bind. FictionItemBinding implements setFiction() by storing
 * the value in fiction, raising a dirty bit and requesting a rebind, and then reads the value in
 * executeBindings().
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.ui.FlowLayout;
import com.ss.union.interactstory.ui.LabelView;
import com.ss.union.model.core.Fiction;

public abstract class ItemProfileBookBinding extends ViewDataBinding {
    public final TextView descriptionView;
    protected Fiction fiction;
    public final SimpleDraweeView coverView;
    public final LabelView labelView;
    public final TextView lengthView;
    public final TextView nameView;
    public final FlowLayout tagsLayout;

    public abstract void setFiction(Fiction fiction);

    /**
     * Arguments are assigned by position, so the third TextView becomes nameView and the second
     * becomes lengthView.
     */
    public ItemProfileBookBinding(Object obj, View view, int i, TextView textView, SimpleDraweeView simpleDraweeView, LabelView labelView, TextView textView2, FlowLayout flowLayout, TextView textView3) {
        super(obj, view, i);
        this.descriptionView = textView;
        this.coverView = simpleDraweeView;
        this.labelView = labelView;
        this.lengthView = textView2;
        this.tagsLayout = flowLayout;
        this.nameView = textView3;
    }
}
