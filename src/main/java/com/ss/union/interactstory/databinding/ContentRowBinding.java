/*
 * Holds typed references to the two views of a content row, a LinearLayout container and a title
 * TextView, which a concrete subclass passes in through the constructor along with the base
 * binding arguments.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContentRowBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final TextView titleTv;

    public ContentRowBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleTv = titleTv;
    }
}
