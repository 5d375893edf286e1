/*
 * Abstract binding for a layout whose single bound view is a LinearLayout, kept in rootLayout once
 * the base arguments have been passed up.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;

    public LinearLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
