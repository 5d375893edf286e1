/*
 * Holds the name text, type icon and type text views of an order type row as public final fields,
 * set once by the constructor.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OrderTypeItemBinding extends ViewDataBinding {
    public final TextView orderName;
    public final ImageView orderTypeIcon;
    public final TextView orderType;

    public OrderTypeItemBinding(Object obj, View view, int i, TextView orderName, ImageView orderTypeIcon, TextView orderType) {
        super(obj, view, i);
        this.orderName = orderName;
        this.orderTypeIcon = orderTypeIcon;
        this.orderType = orderType;
    }
}
