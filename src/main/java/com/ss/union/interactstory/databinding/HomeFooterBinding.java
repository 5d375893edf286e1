/*
 * Declares the binding for is_home_footer_layout: an ImageView, a TextView and a LinearLayout root
 * held in final fields, plus static factories. Callers use the three-argument inflate, which first
 * asks PatchProxy.proxy and, unless that result reports isSupported, delegates to the
 * four-argument form with DataBindingUtil's default component. That form inflates the fixed layout
 * through ViewDataBinding.inflateInternal and casts the result to this type.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class HomeFooterBinding extends ViewDataBinding {
    public static ChangeQuickRedirect quickRedirect;

    @androidx.annotation.NonNull
    public final TextView  allText;
    @androidx.annotation.NonNull
    public final ImageView  footerImage;
    @androidx.annotation.NonNull
    public final LinearLayout rootLayout;
    /**
     * Parameter order differs from field order: ivLogo comes first but is stored as footerImage,
     * and a subclass must pass the views in exactly this order.
     */
    public HomeFooterBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final ImageView  ivLogo
        , final TextView  tvAll
        , final LinearLayout  lLayoutRootLayout
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerImage = ivLogo;
        this.allText = tvAll;
        this.rootLayout = lLayoutRootLayout;
    }

    @androidx.annotation.NonNull
    public static HomeFooterBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater, @androidx.annotation.Nullable final ViewGroup root, final boolean attachToRoot) {
        // A boolean can't go into the Object array directly, so attachToRoot is boxed as a Byte of
        // 1 or 0 next to the inflater and the nullable root.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 4517
        );
        if (proxyResult.isSupported) {
            // A supported proxy result replaces inflation entirely, and its result is cast to
            // HomeFooterBinding as is.
            return (HomeFooterBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static HomeFooterBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater, @androidx.annotation.Nullable final ViewGroup root, final boolean attachToRoot, @androidx.annotation.Nullable final Object component) {
        return (HomeFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_home_footer_layout, root, attachToRoot, component);
    }
}
