/*
 * Declares the holder for the detail recommend item layout, with its title and description text
 * views as final fields, and inflates that layout into an optional parent. The three-argument
 * inflate lets the PatchProxy hook supply the binding first. Otherwise it delegates to the
 * deprecated overload with the default binding component.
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

public abstract class DetailRecommendBinding extends ViewDataBinding {
    public static ChangeQuickRedirect quickRedirect;
    public final TextView descText;
    public final TextView titleText;

    public DetailRecommendBinding(Object bindingComponent, View view, int localFieldCount, TextView descText, TextView titleText) {
        super(bindingComponent, view, localFieldCount);
        this.descText = descText;
        this.titleText = titleText;
    }

    public static DetailRecommendBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is packed into a Byte (1 or 0) for the hook's argument array. A supported
        // result replaces inflation entirely.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 4570);
        if (proxy.isSupported) {
            return (DetailRecommendBinding) proxy.result;
        }
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailRecommendBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // With attachToParent true, the root is added to viewGroup during inflation. With false,
        // viewGroup only supplies layout parameters for the root, and the caller adds it later.
        return (DetailRecommendBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.is_item_detail_recommend, viewGroup, attachToParent, bindingComponent);
    }
}
