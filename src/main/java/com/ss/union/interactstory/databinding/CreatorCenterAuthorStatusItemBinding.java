/*
 * Abstract base for the author status data cell: it holds a tip, a number and an increment row
 * with its own number, plus the cell's LinearLayout root as rootLayout. Its static inflate methods
 * build one from is_creator_center_item_author_status_item. CreatorCenterBusinessIncrementBinding
 * extends it and supplies the views, including its root, through the constructor.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class CreatorCenterAuthorStatusItemBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * incrementLayout wraps incrementNum. num and tip are the main value and its label.
     */
    public final LinearLayout incrementLayout;
    public final TextView incrementNum;
    public final TextView num;
    public final TextView tip;
    /**
     * Holds the layout root itself. The subclass passes slot 0 here.
     */
    public final LinearLayout rootLayout;


    /**
     * The parameter order matches the field order. The subclass maps slots 3, 4, 2, 1 and 0 onto
     * it.
     */
    public CreatorCenterAuthorStatusItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,LinearLayout incrementLayout
        ,TextView incrementNum
        ,TextView num
        ,TextView tip
        ,LinearLayout rootLayout) {
        // The local field count goes to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.incrementLayout = incrementLayout;
        this.incrementNum = incrementNum;
        this.num = num;
        this.tip = tip;
        this.rootLayout = rootLayout;
    }

    public static CreatorCenterAuthorStatusItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot travels to the hook as a Byte of 1 or 0.
        PatchProxyResult _result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4045);
        if (_result.isSupported) {
            // A handled call returns the hook's binding without inflating.
            return (CreatorCenterAuthorStatusItemBinding) _result.result;
        }
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static CreatorCenterAuthorStatusItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // root is only a parent for layout params unless attachToRoot is true.
        return (CreatorCenterAuthorStatusItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_creator_center_item_author_status_item, root, attachToRoot, component);
    }

}
