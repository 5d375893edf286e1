/*
 * Exposes the footerText view and the ConstraintLayout root of the
 * is_fragment_home_item_anli_inner_footer layout and inflates that layout into a binding. As in
 * the other item bindings, the three-argument inflate asks PatchProxy.proxy first. It falls back
 * to the four-argument inflate, which calls ViewDataBinding.inflateInternal with the layout
 * resource.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class HomeItemAnliInnerFooterBinding extends ViewDataBinding {
    /**
     * Static, so all callers of the three-argument inflate share this value.
     */
    public static ChangeQuickRedirect quickRedirect;

    public final TextView footerText;

    public final ConstraintLayout rootLayout;

    /**
     * Both view arguments are stored as given. HomeItemAnliInnerFooterBindingImpl passes the root
     * in as rootLayout.
     */
    public HomeItemAnliInnerFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView footerText, ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerText = footerText;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static HomeItemAnliInnerFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot becomes Byte 1 or 0 so it fits the Object[] argument array. The target is
        // null because inflate is static.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 4389);
        if (result.isSupported) {
            // On a supported result the cast value is returned and no layout is inflated.
            return (HomeItemAnliInnerFooterBinding) result.result;
        }
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeItemAnliInnerFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the footer layout and attaches it to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.is_fragment_home_item_anli_inner_footer, root, attachToRoot, component);
    }
}
