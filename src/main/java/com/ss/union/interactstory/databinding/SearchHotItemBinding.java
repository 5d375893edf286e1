/*
 * Typed holder for one hot-search entry, exposing its single TextView; the inflate methods build
 * it from is_fragment_search_hot_item.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class SearchHotItemBinding extends ViewDataBinding {
    public static ChangeQuickRedirect patchRedirect;

    public final TextView text;

/**
 * Stores the text view found by a subclass; SearchHotItemBindingImpl passes a local field count of
 * 0 because the layout observes nothing.
 */
public SearchHotItemBinding(Object _bindingComponent, View _root,int _localFieldCount
        , TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
this.text = text;
        }
public static SearchHotItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
// A supported PatchProxy result is returned directly; otherwise inflation falls through to the
// overload that uses DataBindingUtil's default component.
PatchProxyResult res = PatchProxy.proxy(new Object[]{inflater, root, attachToRoot?(byte)1:(byte)0}, null, patchRedirect, true, 4486);
                    if (res.isSupported) {
                                            return (SearchHotItemBinding)res.result;
                                        }return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@Deprecated
    public static SearchHotItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
// The binding for the inflated layout is cast to this type; in SearchHotItemBindingImpl the text
// view is that layout's root.
return (SearchHotItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_fragment_search_hot_item, root, attachToRoot, component);
}
}
