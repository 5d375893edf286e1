/*
 * Abstract binding for the custom activity dialog layout, holding five final view references: an
 * action text, a close image, an icon SimpleDraweeView, a subtitle and a title. Subclasses such as
 * GameDialogBinding pass the views into the constructor. The static inflate() methods build a
 * binding from R.layout.is_dialog_custom_activity through ViewDataBinding.inflateInternal unless
 * the proxy returns one first.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;

public abstract class CustomActivityDialogBinding extends ViewDataBinding {
    public static ChangeQuickRedirect redirector;
    public final TextView actionView;
    public final ImageView closeView;
    public final SimpleDraweeView iconView;
    public final TextView subtitleView;
    public final TextView titleView;

    /**
     * Arguments arrive in field order: action, close, icon, subtitle, title. The int is passed
     * straight to ViewDataBinding.
     */
    public CustomActivityDialogBinding(Object obj, View view, int i, TextView textView, ImageView imageView, SimpleDraweeView simpleDraweeView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.actionView = textView;
        this.closeView = imageView;
        this.iconView = simpleDraweeView;
        this.subtitleView = textView2;
        this.titleView = textView3;
    }

    public static CustomActivityDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is packed as a Byte, 1 for true and 0 for false, before it goes to the
        // proxy.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, Byte.valueOf(attachToParent ? (byte) 1 : 0)}, null, redirector, true, 4155);
        // When the proxy reports isSupported, its result is returned as the binding and no layout
        // is inflated.
        if (proxy.isSupported) {
            return (CustomActivityDialogBinding) proxy.result;
        }
        // Otherwise inflation goes through the four-argument overload with the default binding
        // component.
        return inflate(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomActivityDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (CustomActivityDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.is_dialog_custom_activity, viewGroup, attachToParent, obj);
    }
}
