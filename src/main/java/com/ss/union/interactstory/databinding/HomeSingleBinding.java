/*
 * Declares the thumbnail and two icon fields for the is_video_layer_single_video_feed layout. It
 * adds static inflate methods that return the binding a concrete subclass builds.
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

public abstract class HomeSingleBinding extends ViewDataBinding {
    /**
     * Read only by the three-argument inflate. When the proxy reports support, its result replaces
     * the normal inflation.
     */
    public static ChangeQuickRedirect redirector;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final SimpleDraweeView thumbnailView;

    public HomeSingleBinding(Object bindingComponent, View root, int localFieldCount, SimpleDraweeView thumbnailView, ImageView firstIcon, ImageView secondIcon) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnailView = thumbnailView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
    }

    public static HomeSingleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The boolean travels to the proxy as a Byte, 1 for true and 0 for false, with no instance
        // because the method is static.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0)}, null, redirector, true, 4929);
        if (proxy.isSupported) {
            return (HomeSingleBinding) proxy.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeSingleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates the single-video layout through ViewDataBinding. The result is cast to this
        // type, so the layout must map to a subclass of it.
        return (HomeSingleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_video_layer_single_video_feed, root, attachToRoot, bindingComponent);
    }
}
