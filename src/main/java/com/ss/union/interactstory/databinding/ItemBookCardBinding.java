/*
 * Exposes the five views of a book card (an image, name, count and description texts, and a tag
 * FlowLayout) as final fields set once by a concrete subclass through the constructor.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.ui.FlowLayout;

public abstract class ItemBookCardBinding extends ViewDataBinding {

    public final TextView descTv;
    public final SimpleDraweeView imageIv;
    public final TextView nameTv;
    public final TextView numTv;
    public final FlowLayout tagFl;

    /**
     * Three parameters are TextViews, so swapping descTv, nameTv or numTv at a call site compiles
     * but puts text in the wrong view.
     */
    public ItemBookCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView descTv, SimpleDraweeView imageIv, TextView nameTv, TextView numTv, FlowLayout tagFl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descTv = descTv;
        this.imageIv = imageIv;
        this.nameTv = nameTv;
        this.numTv = numTv;
        this.tagFl = tagFl;
    }
}
