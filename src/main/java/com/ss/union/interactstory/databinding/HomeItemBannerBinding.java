/*
 * Wraps the is_fragment_home_item_banner layout and exposes its BannerLayout as the single banner
 * field. Inflation first goes through PatchProxy.proxy and reaches ViewDataBinding.inflateInternal
 * only when the proxy result is not supported.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.widget.banner.BannerLayout;

public abstract class HomeItemBannerBinding extends ViewDataBinding {
    /**
     * Static, and shared by every caller of the three-argument inflate.
     */
    public static ChangeQuickRedirect quickRedirect;

    public final BannerLayout banner;

    public HomeItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BannerLayout banner
    ) {
        // _localFieldCount is forwarded as given, and HomeItemBannerBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
    }

    @NonNull
    public static HomeItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed as Byte 1 or 0 inside the argument array, with a null target for
        // this static method.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 4393);
        if (result.isSupported) {
            // On a supported result the proxy's value is cast and returned in place of inflating.
            return (HomeItemBannerBinding) result.result;
        }
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the banner layout and attaches it to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.is_fragment_home_item_banner, root, attachToRoot, component);
    }
}
