/*
 * Exposes a banner item layout made of a FrameLayout root and one image view. inflate first checks
 * PatchProxy for a replacement result. Otherwise it inflates is_fragment_home_banner_item through
 * ViewDataBinding.inflateInternal with the default component, honouring root and attachToRoot. The
 * constructor stores the two views and registers no included bindings, since the layout has none.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;

public abstract class HomeBannerItemBinding extends ViewDataBinding {
    // Hotfix redirect hook
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The concrete subclass passes the root slot here, so this field is the item's outermost view.
     */
    public final FrameLayout rootLayout;
    public final SimpleDraweeView bannerImage;

    public HomeBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout rootLayout, SimpleDraweeView bannerImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.bannerImage = bannerImage;
    }

    public static HomeBannerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte of 1 or 0 for the proxy's argument array. A supported
        // result skips inflation entirely.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 4376);
        if (result.isSupported) {
            return (HomeBannerItemBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeBannerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes inflateInternal returns the binding registered for this layout id.
        return (HomeBannerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_fragment_home_banner_item, root, attachToRoot, component);
    }
}
