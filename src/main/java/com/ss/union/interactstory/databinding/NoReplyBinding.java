/*
 * Holds the no-reply layout's included double-deck item binding and its no-reply text view, and
 * registers the included binding as a child as soon as it is set.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NoReplyBinding extends ViewDataBinding {

    public final DoubleDeckItemBinding doubleDeckItem;
    public final TextView noReplyText;

    public NoReplyBinding(Object bindingComponent, View view, int localFieldCount, DoubleDeckItemBinding doubleDeckItem, TextView noReplyText) {
        super(bindingComponent, view, localFieldCount);
        this.doubleDeckItem = doubleDeckItem;
        // Registers the child so that this binding is set as its containing binding.
        setContainedBinding(this.doubleDeckItem);
        this.noReplyText = noReplyText;
    }
}
