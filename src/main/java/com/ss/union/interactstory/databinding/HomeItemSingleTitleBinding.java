/*
 * Abstract binding for the single-title home item, exposing its icon and title views plus static
 * inflate methods. The three-argument inflate goes through PatchProxy first and otherwise hands
 * the default binding component to the four-argument one, which inflates
 * is_fragment_home_item_single_title.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

public abstract class HomeItemSingleTitleBinding extends ViewDataBinding {

    public static ChangeQuickRedirect quickRedirect;

    public final ImageView iconIv;
    public final MediumTextView titleTv;

    /**
     * Both views are assigned once, from slots chosen by the subclass; localFieldCount goes to
     * ViewDataBinding.
     */
    public HomeItemSingleTitleBinding(final Object bindingComponent, final View view, final int localFieldCount, final ImageView iconIv, final MediumTextView titleTv) {
        super(bindingComponent, view, localFieldCount);
        this.iconIv = iconIv;
        this.titleTv = titleTv;
    }

    public static HomeItemSingleTitleBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // The boolean crosses PatchProxy's Object array as a Byte of 1 or 0, with null as the
        // target because the method is static.
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, HomeItemSingleTitleBinding.quickRedirect, true, 4414);
        if (proxy.isSupported) return (HomeItemSingleTitleBinding) proxy.result;
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeItemSingleTitleBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent, final Object component) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.is_fragment_home_item_single_title, viewGroup, attachToParent, component);
    }
}
