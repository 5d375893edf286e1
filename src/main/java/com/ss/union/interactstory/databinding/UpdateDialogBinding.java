/*
 * Declares the view fields of the update dialog layout: a channel name, content and confirm texts,
 * a close icon, and two nested containers. It provides static inflate methods that return the
 * concrete binding built from is_update_dialog_layout. The fields are final and assigned once in
 * the constructor, so they always refer to the views mapped at inflation.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.widget.round2.RoundLinearLayout;

public abstract class UpdateDialogBinding extends ViewDataBinding {
    /**
     * Consulted by the three-argument inflate. A supported proxy result is returned as the
     * binding.
     */
    public static ChangeQuickRedirect redirector;
    public final TextView channelNameTv;
    public final ImageView closeIv;
    public final TextView confirmTv;
    public final TextView contentTv;
    /**
     * A FrameLayout container inside the dialog's root, distinct from the binding's root view.
     */
    public final FrameLayout rootFrame;
    /**
     * A RoundLinearLayout container for the dialog's content.
     */
    public final RoundLinearLayout rootLayout;

    public UpdateDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView channelNameTv, ImageView closeIv, TextView confirmTv, TextView contentTv, FrameLayout rootFrame, RoundLinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.channelNameTv = channelNameTv;
        this.closeIv = closeIv;
        this.confirmTv = confirmTv;
        this.contentTv = contentTv;
        this.rootFrame = rootFrame;
        this.rootLayout = rootLayout;
    }

    public static UpdateDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The static proxy call passes null for the instance and true for the static flag, and
        // boxes attachToRoot as a Byte.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, Byte.valueOf(attachToRoot ? (byte) 1 : (byte) 0)}, null, redirector, true, 4919);
        if (proxy.isSupported) {
            return (UpdateDialogBinding) proxy.result;
        }
        // Uses DataBindingUtil's default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UpdateDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates is_update_dialog_layout and returns its binding. The cast
        // assumes that binding extends this class.
        return (UpdateDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_update_dialog_layout, root, attachToRoot, bindingComponent);
    }
}
