/*
 * Declares the typed holder for the search hot layout, exposing its RecyclerView. Unlike the other
 * inflate methods in this document, this one takes no parent, so the layout is always inflated
 * detached: with a null parent and attach set to false.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class FragmentSearchHotBinding extends ViewDataBinding {

    /**
     * Static hook read by PatchProxy.proxy in inflate.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentSearchHotBinding(Object obj, View view, int i2, RecyclerView recyclerView) {
        super(obj, view, i2);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentSearchHotBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A supported proxy result is returned as is; otherwise the default binding component is
        // used.
        PatchProxyResult of = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 4483);
        if (of.isSupported) {
            return (FragmentSearchHotBinding) of.result;
        }
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSearchHotBinding inflate(@NonNull LayoutInflater layoutInflater, Object obj) {
        // The parent is null and attachToParent false, so the caller must add the returned root
        // view itself.
        return (FragmentSearchHotBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.is_fragment_search_hot, null, false, obj);
    }
}
