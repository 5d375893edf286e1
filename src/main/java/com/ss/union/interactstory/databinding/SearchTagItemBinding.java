/*
 * Typed holder for one search tag entry, exposing its TextView; the inflate methods build it from
 * is_fragment_search_tag_item and cast the library's result to this type.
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

public abstract class SearchTagItemBinding extends ViewDataBinding {
    public static ChangeQuickRedirect patchRedirect;

    public final TextView tagText;

public SearchTagItemBinding(Object _bindingComponent, View _root,int _localFieldCount
        , TextView tagText) {
        super(_bindingComponent, _root, _localFieldCount);
this.tagText = tagText;
        }
public static SearchTagItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
// If PatchProxy reports the call as supported, its result is the binding. Otherwise inflation goes
// through the overload with DataBindingUtil's default component, with attachToRoot passed as byte
// 1 or 0.
PatchProxyResult res = PatchProxy.proxy(new Object[]{inflater, root, attachToRoot?(byte)1:(byte)0}, null, patchRedirect, true, 4499);
                    if (res.isSupported) {
                                            return (SearchTagItemBinding)res.result;
                                        }return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@Deprecated
    public static SearchTagItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
// The cast fails at run time if the binding registered for this layout is not a
// SearchTagItemBinding.
return (SearchTagItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_fragment_search_tag_item, root, attachToRoot, component);
}
}
