/*
 * Declares the typed holder for the profile books layout: a content container, a books list, a
 * footer text, a loading wheel, and the included network-error layout as its own binding. The
 * generated subclass fills the fields through the constructor. Callers obtain instances through
 * inflate, which defers to PatchProxy first and otherwise inflates with the default binding
 * component.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.ProgressWheel;

public abstract class FragmentProfileBooksBinding extends ViewDataBinding {

    /**
     * Static hook consulted by PatchProxy.proxy in inflate before the normal inflation path runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final NetworkErrorBinding networkErrorLayout;

    @NonNull
    public final ProgressWheel loadingWheel;

    @NonNull
    public final RecyclerView booksRecycler;

    @NonNull
    public final TextView footerText;

    public FragmentProfileBooksBinding(Object obj, View view, int i2, LinearLayout linearLayout, NetworkErrorBinding networkErrorBinding, ProgressWheel progressWheel, RecyclerView recyclerView, TextView textView) {
        super(obj, view, i2);
        this.contentLayout = linearLayout;
        this.networkErrorLayout = networkErrorBinding;
        // The network-error include is registered as a child binding right after its field is set,
        // so the subclass can forward rebinds and lifecycle calls to it.
        setContainedBinding(this.networkErrorLayout);
        this.loadingWheel = progressWheel;
        this.booksRecycler = recyclerView;
        this.footerText = textView;
    }

    @NonNull
    public static FragmentProfileBooksBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // z is packed as byte 1 or 0 for the proxy's argument array; when the proxy reports
        // support, its result is returned unchanged.
        PatchProxyResult of = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4469);
        if (of.isSupported) {
            return (FragmentProfileBooksBinding) of.result;
        }
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProfileBooksBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Inflates R.layout.is_fragment_profile_books into viewGroup, attaching only when z is
        // true, and casts the binding built from it.
        return (FragmentProfileBooksBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.is_fragment_profile_books, viewGroup, z, obj);
    }
}
