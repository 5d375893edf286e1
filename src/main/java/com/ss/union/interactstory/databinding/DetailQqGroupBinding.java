/*
 * Declares the holder for the QQ group item layout, which exposes its two text views as final
 * fields and inflates that layout. DetailQqGroupBindingImpl fills the fields and handles
 * rebinding. The one-argument inflate lets the PatchProxy hook answer first, then falls through to
 * the deprecated overload with the default binding component.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class DetailQqGroupBinding extends ViewDataBinding {
    public static ChangeQuickRedirect quickRedirect;
    public final TextView groupNumber;
    public final TextView qqGroupName;

    public DetailQqGroupBinding(Object bindingComponent, View view, int localFieldCount, TextView groupNumber, TextView qqGroupName) {
        super(bindingComponent, view, localFieldCount);
        this.groupNumber = groupNumber;
        this.qqGroupName = qqGroupName;
    }

    public static DetailQqGroupBinding inflate(LayoutInflater layoutInflater) {
        // When the hook reports isSupported, its result is cast and returned as the binding, and
        // no layout is inflated here.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, quickRedirect, true, 4566);
        if (proxy.isSupported) {
            return (DetailQqGroupBinding) proxy.result;
        }
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DetailQqGroupBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates with a null parent and without attaching, so the root's layout attributes are
        // not resolved against any container. The caller must add the returned root view itself.
        return (DetailQqGroupBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.is_item_detail_qq_group, null, false, bindingComponent);
    }
}
