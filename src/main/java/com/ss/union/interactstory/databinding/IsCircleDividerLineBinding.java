/*
 * Gives the divider layout a binding type and one inflate factory, with no view fields, variables
 * or bind helper.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ss.union.interactstory.R;

/**
 * Binding for layout/is_circle_divider_line: a plain divider row with no views of its own.
 */
public abstract class IsCircleDividerLineBinding extends ViewDataBinding {

    /**
     * Passes everything straight to ViewDataBinding, because there are no view fields to set.
     */
    protected IsCircleDividerLineBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * This is the only factory, and it always uses the default component. The layout id selects
     * the binding class, which is why the cast holds.
     */
    public static IsCircleDividerLineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (IsCircleDividerLineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_circle_divider_line, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
