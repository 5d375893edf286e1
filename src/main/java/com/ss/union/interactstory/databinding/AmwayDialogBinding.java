/*
 * Holds the views of the is_amway_dialog_layout layout as public final fields and creates
 * instances by inflating that layout. The one-argument inflate first asks PatchProxy whether it
 * handles the call. When it does, its result is cast and returned; otherwise the call falls
 * through to the two-argument inflate with the default binding component.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class AmwayDialogBinding extends ViewDataBinding {
    /**
     * Read by PatchProxy.proxy in inflate; that static call passes null as the instance.
     */
    public static ChangeQuickRedirect quickRedirect;
    public final TextView titleText;
    public final TextView cancelText;
    public final TextView confirmText;
    public final ImageView iconImage;
    public final View divider;
    public final TextView messageText;

    public AmwayDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView cancelText, TextView confirmText, ImageView iconImage, View divider, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.iconImage = iconImage;
        this.divider = divider;
        this.messageText = messageText;
    }

    public static AmwayDialogBinding inflate(LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, quickRedirect, true, 3900);
        return proxyResult.isSupported ? (AmwayDialogBinding)proxyResult.result : inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AmwayDialogBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToParent false, so the caller must place the returned
        // root view itself.
        return (AmwayDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_amway_dialog_layout, null, false, component);
    }
}
