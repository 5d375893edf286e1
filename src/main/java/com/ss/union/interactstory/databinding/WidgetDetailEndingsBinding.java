/*
 * Abstract binding for the is_widget_detail_endings layout, exposing its single RecyclerView. The
 * three-argument inflate gives PatchProxy the first chance to produce the binding and otherwise
 * inflates through the deprecated overload with the default binding component.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class WidgetDetailEndingsBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The only view the layout binds; the constructor stores it after passing the base arguments
     * up.
     */
    public final RecyclerView recyclerView;

    public WidgetDetailEndingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static WidgetDetailEndingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot travels in the argument array as a Byte, 1 for true and 0 for false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 4949);
        if (proxyResult.isSupported) {
            return (WidgetDetailEndingsBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidgetDetailEndingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Returns the binding that inflateInternal creates for the layout, cast to this abstract
        // type; with attachToRoot true the view is also added to root.
        return (WidgetDetailEndingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_widget_detail_endings, root, attachToRoot, component);
    }
}
