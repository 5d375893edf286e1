/*
 * Base binding type for an exchange item row. It exposes the icon, the message text and the root
 * LinearLayout as public final fields set once in the constructor, and ExchangeItemBindingImpl
 * supplies those views after mapping the layout.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ExchangeItemBinding extends ViewDataBinding {
    public final ImageView exchangeIcon;
    public final TextView exchangeMsg;
    public final LinearLayout rootLayout;

    public ExchangeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView exchangeIcon
        , TextView exchangeMsg
        , LinearLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exchangeIcon = exchangeIcon;
        this.exchangeMsg = exchangeMsg;
        this.rootLayout = rootLayout;
    }

}
