/*
 * Holds a description and a number text view. Both are TextView, so a subclass must pass descTv
 * first and numTv second, as NumDescBinding does with slots 2 and 1.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBaseBinding extends ViewDataBinding {
    public final TextView descTv;
    public final TextView numTv;

    @SuppressWarnings("deprecation")
    public TwoTextBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView descTv, TextView numTv) {
        super(bindingComponent, root, localFieldCount);
        this.descTv = descTv;
        this.numTv = numTv;
    }
}
