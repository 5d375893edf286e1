/*
 * Declares the binding for is_home_fragment_tablayout_item, holding one TextView as tabTitle.
 * Neither factory takes a parent ViewGroup. The one-argument form may return a PatchProxy.proxy
 * result and otherwise passes DataBindingUtil's default component to the two-argument form.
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

public abstract class TabLayoutItemBinding extends ViewDataBinding {
    public static ChangeQuickRedirect quickRedirect;

    @androidx.annotation.NonNull
    public final TextView  tabTitle;
    public TabLayoutItemBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final TextView  tvTabTitle
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabTitle = tvTabTitle;
    }

    @androidx.annotation.NonNull
    public static TabLayoutItemBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater) {
        // Only the inflater goes into the proxy's argument array; a supported result is cast and
        // returned directly.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, quickRedirect, true, 4522);
        if (proxyResult.isSupported) {
            return (TabLayoutItemBinding) proxyResult.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static TabLayoutItemBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater, @androidx.annotation.Nullable final Object component) {
        // A null parent with false means the view is inflated detached, and its root's layout
        // parameters are not resolved against a parent; the caller must add it to a container
        // itself.
        return (TabLayoutItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_home_fragment_tablayout_item, null, false, component);
    }
}
