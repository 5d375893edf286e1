/*
 * Abstract binding that holds the two views of a search tab item, an indicator View and a title
 * TextView, which the constructor stores as public final fields.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchTabItemBinding extends ViewDataBinding {
    public final View indicator;
    public final TextView title;

    public SearchTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View indicator, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.title = title;
    }
}
