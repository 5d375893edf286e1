/*
 * Declares the typed holder for the search card layout, whose only bound view is a RecyclerView.
 * Callers obtain it through inflate, which lets PatchProxy answer first and otherwise inflates
 * with the default binding component; the generated subclass passes the list view to the
 * constructor.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class FragmentSearchCardBinding extends ViewDataBinding {

    /**
     * Static hook read by PatchProxy.proxy in inflate.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentSearchCardBinding(Object obj, View view, int i2, RecyclerView recyclerView) {
        super(obj, view, i2);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentSearchCardBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The boolean travels as byte 1 or 0 in the proxy's argument array; a supported result is
        // returned in place of inflating.
        PatchProxyResult of = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4479);
        if (of.isSupported) {
            return (FragmentSearchCardBinding) of.result;
        }
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchCardBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Inflates R.layout.is_fragment_search_card into viewGroup, attaching only when z is true.
        return (FragmentSearchCardBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.is_fragment_search_card, viewGroup, z, obj);
    }
}
