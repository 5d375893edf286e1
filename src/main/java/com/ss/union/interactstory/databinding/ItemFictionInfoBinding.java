/*
 * Exposes the seven views of a fiction info row as final fields that the constructor sets once;
 * the subclass finds the views and passes them in, and the binding declares no variables.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemFictionInfoBinding extends ViewDataBinding {
    public final TextView itemDecTv;
    public final TextView itemExtraTv;
    public final SimpleDraweeView itemImageIv;
    public final TextView itemNameTv;
    public final TextView itemTag;
    public final TextView itemTags;
    public final View stokeView;

    /**
     * Arguments are matched only by position: the two leading TextViews become itemDecTv and
     * itemExtraTv, ahead of the image view.
     */
    public ItemFictionInfoBinding(Object obj, View view, int i, TextView textView, TextView textView2, SimpleDraweeView simpleDraweeView, TextView textView3, TextView textView4, TextView textView5, View view2) {
        super(obj, view, i);
        this.itemDecTv = textView;
        this.itemExtraTv = textView2;
        this.itemImageIv = simpleDraweeView;
        this.itemNameTv = textView3;
        this.itemTag = textView4;
        this.itemTags = textView5;
        this.stokeView = view2;
    }
}
