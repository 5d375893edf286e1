/*
 * Declares the binding for is_home_rank_card_item_fragment_layout, exposing one RecyclerView as
 * rankingList. Inflation goes through the three-argument inflate, which may return a
 * PatchProxy.proxy result and otherwise forwards to the four-argument form with DataBindingUtil's
 * default component.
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

public abstract class RankCardFragmentBinding extends ViewDataBinding {
    public static ChangeQuickRedirect quickRedirect;

    @androidx.annotation.NonNull
    public final RecyclerView  rankingList;
    public RankCardFragmentBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final RecyclerView  rvRanking
     ) {
        // Only the RecyclerView is public; RankCardFragmentBindingImpl keeps the root LinearLayout
        // in a private field.
        super(_bindingComponent, _root, _localFieldCount);
        this.rankingList = rvRanking;
    }

    @androidx.annotation.NonNull
    public static RankCardFragmentBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater, @androidx.annotation.Nullable final ViewGroup root, final boolean attachToRoot) {
        // The inflater, the nullable root and attachToRoot (boxed as a Byte of 1 or 0) make up the
        // Object array handed to the proxy.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 4531
        );
        if (proxyResult.isSupported) {
            return (RankCardFragmentBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static RankCardFragmentBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater, @androidx.annotation.Nullable final ViewGroup root, final boolean attachToRoot, @androidx.annotation.Nullable final Object component) {
        // With a null root the view is inflated detached even if attachToRoot is true, because
        // LayoutInflater has no parent to attach to.
        return (RankCardFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_home_rank_card_item_fragment_layout, root, attachToRoot, component);
    }
}
