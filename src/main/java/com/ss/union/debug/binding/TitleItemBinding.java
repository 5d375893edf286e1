/*
 * Declares the binding type for the title row: it exposes the row's title TextView and inflates
 * the row layout through the data binding library.
 */
package com.ss.union.debug.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.debug.R;

abstract public class TitleItemBinding extends ViewDataBinding {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Set once in the constructor from the view that the concrete binding resolves.
     */
    public final TextView titleView;

    public TitleItemBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

    public static TitleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte, 1 or 0, in the proxy's argument array. A supported proxy
        // result replaces the inflation.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater,root,new Byte(attachToRoot?(byte)1:(byte)0)}, null, quickRedirect, true, 401);
        if (result.isSupported) {
            return (TitleItemBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TitleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal returns whatever binding data binding creates for this layout, cast to
        // this type.
        return (TitleItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_item_debug_title, root, attachToRoot, component);
    }
}
