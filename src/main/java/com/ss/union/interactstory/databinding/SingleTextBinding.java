/*
 * Abstract binding that exposes a single TextView, textTv, which a concrete subclass supplies
 * through the constructor.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
    public final TextView textTv;

    public SingleTextBinding(Object bindingComponent, View root, int localFieldCount, TextView textTv) {
        super(bindingComponent, root, localFieldCount);
        this.textTv = textTv;
    }
}
