/*
 * Base binding for a shelf bar: the root LinearLayout plus select-all and delete text buttons.
 * They are stored as public final fields that ShelfBindingImpl fills from its mapped slots.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ShelfBinding extends ViewDataBinding {
    public final TextView deleteButton;
    public final LinearLayout rootLayout;
    public final TextView selectAllButton;

    /**
     * Takes the delete button first and the select-all button last.
     */
    public ShelfBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView deleteButton
        , LinearLayout rootLayout
        , TextView selectAllButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.rootLayout = rootLayout;
        this.selectAllButton = selectAllButton;
    }

}
