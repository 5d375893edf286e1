/*
 * Abstract base for a data cell, holding a number TextView and a tip TextView, with static
 * factories that inflate is_creator_center_data_item. The three-argument inflate offers the call
 * to the PatchProxy hook first. If the hook does not handle it, it delegates to the four-argument
 * form with the default DataBindingComponent, which inflates through ViewDataBinding.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class CreatorCenterDataItemBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * numView and tipView are final and set once in the constructor.
     */
    public final TextView numView;
    public final TextView tipView;


    /**
     * The number comes before the tip. CreatorCenterDataBusinessBinding passes slots 2 and 1 in
     * that order.
     */
    public CreatorCenterDataItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,TextView numView
        ,TextView tipView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numView = numView;
        this.tipView = tipView;
    }

    public static CreatorCenterDataItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed to the hook as a Byte of 1 or 0.
        PatchProxyResult _result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4035);
        if (_result.isSupported) {
            // A handled call returns the hook's binding and skips inflation.
            return (CreatorCenterDataItemBinding) _result.result;
        }
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static CreatorCenterDataItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The view is added to root only when attachToRoot is true.
        return (CreatorCenterDataItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_creator_center_data_item, root, attachToRoot, component);
    }

}
