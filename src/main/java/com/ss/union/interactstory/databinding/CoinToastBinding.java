/*
 * Gives typed access to the icon, title and message views of the coin exchange toast layout. The
 * one-argument inflate uses the default binding component and delegates to the two-argument form.
 * That form inflates the layout without a parent and without attaching it, so the caller must
 * place the root view.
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

public abstract class CoinToastBinding extends ViewDataBinding {
    public static ChangeQuickRedirect quickRedirect;

    public final ImageView iconView;
    public final TextView messageView;
    public final TextView titleView;

    public CoinToastBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, TextView messageView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.messageView = messageView;
        this.titleView = titleView;
    }

    public static CoinToastBinding inflate(LayoutInflater inflater) {
        // When PatchProxy reports the call as supported, its result is returned as the binding and
        // no inflation happens here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, quickRedirect, true, 4914);
        if (result.isSupported) {
            return (CoinToastBinding) result.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CoinToastBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The null parent with false means layout params from a parent are not applied, and the
        // returned binding's root is unattached.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.is_toast_exchange_coin_success,
                null,
                false,
                bindingComponent);
    }
}
