/*
 * Abstract binding for the single-video home item; it exposes no views, only static inflate
 * methods. The three-argument inflate first tries PatchProxy and otherwise passes
 * DataBindingUtil's default component to the four-argument one, which inflates
 * is_fragment_home_item_single_video through ViewDataBinding.inflateInternal.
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

public abstract class HomeItemSingleVideoBinding extends ViewDataBinding {

    public static ChangeQuickRedirect quickRedirect;

    /**
     * There are no view fields, so callers reach the content through the root view.
     */
    public HomeItemSingleVideoBinding(final Object bindingComponent, final View view, final int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public static HomeItemSingleVideoBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 for PatchProxy, with null as the target because
        // the call is static.
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, HomeItemSingleVideoBinding.quickRedirect, true, 4417);
        if (proxy.isSupported) return (HomeItemSingleVideoBinding) proxy.result;
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeItemSingleVideoBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent, final Object component) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.is_fragment_home_item_single_video, viewGroup, attachToParent, component);
    }
}
