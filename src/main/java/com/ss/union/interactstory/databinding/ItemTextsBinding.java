/*
 * Holds three TextViews as final fields for a layout without variables; the constructor fills them
 * in the order first, second, third, and no inflate helper is declared.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTextsBinding extends ViewDataBinding {
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;

    public ItemTextsBinding(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.textFirst = textView;
        this.textSecond = textView2;
        this.textThird = textView3;
    }
}
