/*
 * Abstract binding that exposes a number TextView and a description TextView, both set once by the
 * constructor from the views a subclass maps.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class UserProfileNumDescItemLayoutBinding extends ViewDataBinding {
    public final TextView descTv;
    public final TextView numTv;

    /**
     * The description view comes before the number view in the parameter list, and subclasses must
     * pass them in that order.
     */
    public UserProfileNumDescItemLayoutBinding(Object bindingComponent, View root, int localFieldCount, TextView descTv, TextView numTv) {
        super(bindingComponent, root, localFieldCount);
        this.descTv = descTv;
        this.numTv = numTv;
    }
}
