/*
 * Declares the typed view fields for the is_video_layer_home_video_collect layout: a thumbnail and
 * two icons. It also offers the static inflate entry points; a concrete subclass fills the fields
 * from the mapped views.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;

public abstract class HomeCollectBinding extends ViewDataBinding {
    /**
     * Consulted only by the three-argument inflate. A supported proxy result is returned in place
     * of a freshly inflated binding.
     */
    public static ChangeQuickRedirect redirector;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final SimpleDraweeView thumbnailView;

    public HomeCollectBinding(Object bindingComponent, View root, int localFieldCount, SimpleDraweeView thumbnailView, ImageView firstIcon, ImageView secondIcon) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnailView = thumbnailView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }

    public static HomeCollectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte of 1 or 0. The instance is null and the static flag is
        // true because inflate is static.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0)}, null, redirector, true, 4926);
        if (proxy.isSupported) {
            return (HomeCollectBinding) proxy.result;
        }
        // Falls back to the process-wide default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeCollectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout and returns its generated binding. The cast holds
        // only while the layout's binding is a subclass of this type.
        return (HomeCollectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_video_layer_home_video_collect, root, attachToRoot, bindingComponent);
    }
}
