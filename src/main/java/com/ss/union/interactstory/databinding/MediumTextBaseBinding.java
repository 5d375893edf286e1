/*
 * Holds two views from a layout, anchorView typed only as View and a MediumTextView, set once by
 * the constructor for a subclass; nothing is bound here.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ss.union.widget.MediumTextView;

public abstract class MediumTextBaseBinding extends ViewDataBinding {
    public final View anchorView;
    public final MediumTextView mediumTextView;

    @SuppressWarnings("deprecation")
    public MediumTextBaseBinding(Object bindingComponent, View root, int localFieldCount, View anchorView, MediumTextView mediumTextView) {
        super(bindingComponent, root, localFieldCount);
        this.anchorView = anchorView;
        this.mediumTextView = mediumTextView;
    }

}
