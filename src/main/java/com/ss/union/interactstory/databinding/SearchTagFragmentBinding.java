/*
 * Typed holder for the search tag fragment, exposing a single RecyclerView of tags; the static
 * inflate methods create it from is_fragment_search_tag.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class SearchTagFragmentBinding extends ViewDataBinding {
    public static ChangeQuickRedirect patchRedirect;

    public final RecyclerView tagList;

public SearchTagFragmentBinding(Object _bindingComponent, View _root,int _localFieldCount
        , RecyclerView tagList) {
        super(_bindingComponent, _root, _localFieldCount);
this.tagList = tagList;
        }
public static SearchTagFragmentBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
// A supported PatchProxy result is returned as the binding. Otherwise the four-argument overload
// inflates with the default component, passing attachToRoot as byte 1 or 0.
PatchProxyResult res = PatchProxy.proxy(new Object[]{inflater, root, attachToRoot?(byte)1:(byte)0}, null, patchRedirect, true, 4493);
                    if (res.isSupported) {
                                            return (SearchTagFragmentBinding)res.result;
                                        }return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@Deprecated
    public static SearchTagFragmentBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
// When attachToRoot is false, the parent supplies only layout parameters, and the caller must add
// the root view itself.
return (SearchTagFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_fragment_search_tag, root, attachToRoot, component);
}
}
