/*
 * Typed holder for the home banner card item, exposing its single image view; the static inflate
 * methods build the hierarchy from is_home_banner_card_item_layout and return the binding cast to
 * this type.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;

public abstract class HomeBannerCardItemBinding extends ViewDataBinding {
    public static ChangeQuickRedirect patchRedirect;

    public final SimpleDraweeView bannerImage;

public HomeBannerCardItemBinding(Object _bindingComponent, View _root,int _localFieldCount
        , SimpleDraweeView bannerImage) {
        super(_bindingComponent, _root, _localFieldCount);
this.bannerImage = bannerImage;
        }
public static HomeBannerCardItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
// A supported PatchProxy result replaces the whole inflation. Otherwise the call falls through to
// the four-argument overload with the default component, and attachToRoot travels as byte 1 or 0.
PatchProxyResult res = PatchProxy.proxy(new Object[]{inflater, root, attachToRoot?(byte)1:(byte)0}, null, patchRedirect, true, 4510);
                    if (res.isSupported) {
                                            return (HomeBannerCardItemBinding)res.result;
                                        }return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@Deprecated
    public static HomeBannerCardItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
// inflateInternal returns whatever binding the library maps to this layout, so the cast holds only
// if that binding is this class or a subclass.
return (HomeBannerCardItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_home_banner_card_item_layout, root, attachToRoot, component);
}
}
