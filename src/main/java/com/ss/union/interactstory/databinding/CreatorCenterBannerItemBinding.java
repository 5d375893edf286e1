/*
 * Abstract base for the banner item, holding a BannerLayout and a MediumTextView title, with
 * static factories that inflate is_creator_center_item_banner. The three-argument inflate first
 * lets the PatchProxy hook supply the binding. Otherwise it delegates to the four-argument form
 * with the default DataBindingComponent.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.widget.banner.BannerLayout;
import com.ss.union.widget.MediumTextView;

public abstract class CreatorCenterBannerItemBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * banner and titleView are final and assigned once in the constructor.
     */
    public final BannerLayout banner;
    public final MediumTextView titleView;


    /**
     * Takes banner first, then titleView. The local field count goes to ViewDataBinding unchanged.
     */
    public CreatorCenterBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,BannerLayout banner
        ,MediumTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.titleView = titleView;
    }

    public static CreatorCenterBannerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed into a Byte of 1 or 0 for the hook's argument array.
        PatchProxyResult _result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4049);
        if (_result.isSupported) {
            // A handled call returns the hook's result cast to this type, and nothing is inflated.
            return (CreatorCenterBannerItemBinding) _result.result;
        }
        // Falls back to the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static CreatorCenterBannerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The inflated view is attached to root only when attachToRoot is true.
        return (CreatorCenterBannerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_creator_center_item_banner, root, attachToRoot, component);
    }

}
